// Stand-in for Play Billing's immutable list: an unmodifiable copy.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class ImmutableList {
    public final List<?> items;

    private ImmutableList(List<?> items) {
        this.items = items;
    }

    public static ImmutableList copyOf(List<?> list) {
        return new ImmutableList(List.copyOf(list));
    }
}
