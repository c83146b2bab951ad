// Stand-in for Play Billing's QueryProductDetailsParams builder.
package params;

public final class QueryParams {
    public Object products;

    public QueryParams(int kind, boolean flag) {
    }
}
