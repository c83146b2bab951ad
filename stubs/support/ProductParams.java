// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: the product to buy.
package support;

import core.ProductParamsBuilder;

public final class ProductParams {
    public ProductParams(ProductParamsBuilder builder) {
    }
}
