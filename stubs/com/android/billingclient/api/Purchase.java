// Stand-in for Play Billing's Purchase: a() is its state (0 unspecified, 1 purchased, 2 pending).
package com.android.billingclient.api;

public final class Purchase {
    private final int state;

    public Purchase(int state) {
        this.state = state;
    }

    public int a() {
        return state;
    }
}
