/*
 * Host callbacks that BillingTask calls on the activity's UI thread.
 */
package app.billing;

public interface BillingActions {
    void onPriceLoaded();
    void onPurchaseUpdated();
    void onError();
    void onRefresh();
     
}
