// Stand-in for Play Billing's BillingClient: connects at once, lists one product from its own
// catalogue and answers unpaid; only a test's reportPurchase() makes it report a purchase.
package support;

import android.app.Activity;

import app.billing.BillingResultHandler;
import billingapi.BillingResult;
import com.android.billingclient.api.Purchase;
import data.PointDao;

import java.util.ArrayList;
import java.util.List;

public final class BillingImpl {
    /** Gets purchase lists: after a purchase flow, and when the owned purchases are asked for. */
    public interface Listener {
        void onPurchasesUpdated(BillingResult result, List purchases);
    }

    // The catalogue: one one-time product, "pro_version", at $1.99.
    private static final ProductInfo PRODUCT = new ProductInfo("$1.99", "pro_version");
    private final Listener listener;
    private final ArrayList<Purchase> owned = new ArrayList<>();

    public BillingImpl(Listener listener) {
        this.listener = listener;
    }

    public void startConnection(Runnable onConnected) {
        // Never reports a disconnect or setup failure, which the real client can.
        onConnected.run();
    }

    public void queryPurchases(Listener callback) {
        callback.onPurchasesUpdated(new BillingResult(0), new ArrayList<>(owned));
    }

    public void queryProductDetails(PointDao params, BillingResultHandler callback) {
        // Params are ignored, so the same product comes back for any query, where Play Billing
        // returns only the products asked for.
        callback.onProductDetailsResponse(new BillingResult(0), new ArrayList<>(List.of(PRODUCT)));
    }

    public void launchBillingFlow(Activity activity, BillingParams params) {
        // Nothing is paid here: the flow ends as cancelled by the user (1), with no purchases.
        listener.onPurchasesUpdated(new BillingResult(1), null);
    }

    /** For tests only: reports the product as bought. */
    public void reportPurchase() {
        owned.add(new Purchase(1));
        listener.onPurchasesUpdated(new BillingResult(0), new ArrayList<>(owned));
    }
}
