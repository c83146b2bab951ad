/*
 * A Runnable posted to the UI thread that calls one BillingActions method on the controller's
 * host, chosen by the tag it was built with. The host must implement BillingActions, or the cast
 * fails when the task runs.
 */
package app.billing;

import shared.BillingController;

import host.ActivityHost;

public final class BillingTask implements Runnable {
    public final BillingController owner;
    public final int tag;

    public BillingTask(final BillingController owner, final int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int tag = this.tag;
        final BillingController owner = this.owner;
        // Tag 1 calls onPriceLoaded, tag 2 calls onError, and tags 0 and 3 to 7 call
        // onPurchaseUpdated. Any other tag, such as 8, calls onPurchaseUpdated followed by
        // onRefresh.
        switch (tag) {
            case 0:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                return;
            case 1:
                ((BillingActions) (ActivityHost) owner.host).onPriceLoaded();
                return;
            case 2:
                ((BillingActions) (ActivityHost) owner.host).onError();
                return;
            case 3:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                return;
            case 4:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                return;
            case 5:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                return;
            case 6:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                return;
            case 7:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                return;
            default:
                ((BillingActions) (ActivityHost) owner.host).onPurchaseUpdated();
                ((BillingActions) (ActivityHost) owner.host).onRefresh();
                return;
        }
    }
}
