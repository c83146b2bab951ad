// Stand-in for Play Billing's ProductDetailsParams builder.
package core;

public final class ProductParamsBuilder {
    public Object productInfo;
    public Object offerToken;

    public ProductParamsBuilder(int kind) {
    }
}
