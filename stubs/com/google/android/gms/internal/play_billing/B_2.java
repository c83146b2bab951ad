// Stand-in for Play Billing's immutable list: an unmodifiable copy.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class B_2 {
    public final List<?> items;

    private B_2(List<?> items) {
        this.items = items;
    }

    public static B_2 l(List<?> list) {
        return new B_2(List.copyOf(list));
    }
}
