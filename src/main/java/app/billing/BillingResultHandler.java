/*
 * Turns billing results into stored state and UI callbacks for one BillingController. Each handler
 * writes the "pro_version" preference where needed and posts a BillingTask to the activity's UI
 * thread, whose tag selects the host callback. When no purchases are present it also starts a
 * product-details query, and the answer returns to a fresh handler's onProductDetailsResponse.
 */
package app.billing;

import params.QueryParams;

import data.PointDao;

import shared.BillingController;

import host.ActivityHost;

import support.BillingImpl;
import billingapi.BillingResult;
import support.ProductInfo;
import billingapi.ProductParams;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.B_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class BillingResultHandler {
    public final BillingController owner;

    public BillingResultHandler(final BillingController owner) {
        this.owner = owner;
    }

    public void onProVersionCleared() {
        final BillingController owner = this.owner;
        final Activity activity = (ActivityHost) owner.activity;
        // Prefs.putInt takes the value first and the key second; tag 2 then calls onError.
        Prefs.getInstance(activity).putInt(0, "pro_version");
        activity.runOnUiThread((Runnable) new BillingTask(owner, 2));
    }

    public void onProductDetailsResponse(final BillingResult billingResult, final ArrayList list) {
        final BillingController owner = this.owner;
        // Non-zero response codes are dropped silently. On success an empty list still posts tag 1
        // (onPriceLoaded) but keeps the earlier details.
        if (billingResult.responseCode == 0) {
            if (list.size() > 0) {
                owner.details = (ProductInfo) list.get(0);
            }
            ((ActivityHost) owner.activity).runOnUiThread((Runnable) new BillingTask(owner, 1));
        }
    }

    public void onPurchasesUpdated(final List list) {
        final BillingController owner = this.owner;
        final Activity activity = (ActivityHost) owner.activity;
        if (list.size() > 0) {
            final Purchase purchase = (Purchase) list.get(0);
            // Only the first purchase is inspected: a() of 1 stores 0 and posts tag 5, a() of 0
            // stores 1 and posts tag 6, and any other value changes nothing.
            if (purchase.a() == 1) {
                Prefs.getInstance(activity).putInt(0, "pro_version");
                activity.runOnUiThread((Runnable) new BillingTask(owner, 5));
            }
            else if (purchase.a() == 0) {
                Prefs.getInstance(activity).putInt(1, "pro_version");
                activity.runOnUiThread((Runnable) new BillingTask(owner, 6));
            }
        }
        else {
            Prefs.getInstance(activity).putInt(1, "pro_version");
            final ArrayList<ProductParams> list2 = new ArrayList<>();
            list2.add(new ProductParams());
            final QueryParams queryParams = new QueryParams(9, false);
            if (list2.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            final HashSet set = new HashSet();
            // Every product is counted as "inapp", so the set holds one type and the mixed-type
            // check passes.
            for (final ProductParams productParams : list2) {
                set.add("inapp");
            }
            if (set.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryParams.products = B_2.l((List)list2);
            if (queryParams.products == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            else {
                // The query reports back to a new handler for the same owner, and tag 7
                // (onPurchaseUpdated) is posted at once without waiting for that answer.
                final PointDao detailsParams = new PointDao(0);
                detailsParams.value = (B_2)queryParams.products;
                ((BillingImpl) owner.billingClient).queryProductDetails(detailsParams, new BillingResultHandler(owner));
                activity.runOnUiThread((Runnable)new BillingTask(owner, 7));
            }
        }
    }
}
