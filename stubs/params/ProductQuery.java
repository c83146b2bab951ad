// Stand-in for Play Billing's QueryProductDetailsParams: the products whose details are asked for.
package params;

import com.google.android.gms.internal.play_billing.ImmutableList;

public final class ProductQuery {
    public ImmutableList productList;

    public ProductQuery(int kind) {
    }
}
