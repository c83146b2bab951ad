/*
 * Runnable for a refresh of the Setting screen chosen by kind. Only kind 6 acts, writing the
 * purchase offer's formatted price into priceText, so billingClient.details must already hold a
 * ProductInfo.
 */
package tasks;

import com.dalrovex.ruler.activity.Setting;

import support.ProductInfo;

/** Setting's UI-thread refreshes, chosen by kind; kind 6 shows the pro product's price. */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Setting setting;

    public RefreshRunnable(int kind, Setting setting) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public void run() {
        if (kind == 6) {
            setting.priceText.setText(((ProductInfo) setting.billingClient.details).getPurchaseOffer().formattedPrice);
        }
    }
}
