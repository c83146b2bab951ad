// Stand-in for Play services' AdRequest, built from its builder.
package ads;

public final class AdRequestHolder {
    /**
     * The builder is ignored here, unlike AdRequest, which copies the builder's settings.
     */
    public AdRequestHolder(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class Builder {
    }
}
