// Stand-in for Play Billing's ProductDetails of a one-time product: its purchase offer and price.
package support;

public final class ProductInfo {
    /** Set only for subscriptions. */
    public final Object subscriptionOffers = null;
    private final Offer offer;

    public ProductInfo(String formattedPrice, String offerToken) {
        offer = new Offer(formattedPrice, offerToken);
    }

    public Offer getPurchaseOffer() {
        return offer;
    }

    public static final class Offer {
        public final String formattedPrice;
        public final String offerToken;

        Offer(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }
    }
}
