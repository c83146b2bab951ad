/*
 * Connects a billing client and sends every successful purchase list through a new
 * BillingResultHandler built around this controller, both from a live purchase flow and from the
 * query made once the connection is up. startConnection stores the client in billingClient before
 * connecting, so code reached through this object can already see it.
 */
package shared;

import app.billing.BillingResultHandler;
import host.ActivityHost;
import support.BillingImpl;

/** The app's billing helper: connects the billing client and hands purchase lists to BillingResultHandler. */
public final class BillingController {
    public final Object activity;
    public Object host;
    public Object details;
    public Object billingClient;

    public BillingController(ActivityHost activity) {
        this.activity = activity;
    }

    public void startConnection() {
        BillingImpl.Listener listener = (result, purchases) -> {
            // A cancelled or failed purchase flow leaves the stored state as it is.
            if (result.responseCode == 0) {
                new BillingResultHandler(this).onPurchasesUpdated(purchases);
            }
        };
        BillingImpl client = new BillingImpl(listener);
        billingClient = client;
        // The owned purchases decide pro_version; with none, the product's price is asked for.
        client.startConnection(() -> client.queryPurchases(listener));
    }
}
