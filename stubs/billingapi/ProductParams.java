// Stand-in for Play Billing's QueryProductDetailsParams.Product (the app's one in-app product).
package billingapi;

public final class ProductParams {
}
