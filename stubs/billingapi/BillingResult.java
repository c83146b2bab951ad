// Stand-in for Play Billing's BillingResult: 0 is OK, 1 is cancelled by the user.
package billingapi;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
