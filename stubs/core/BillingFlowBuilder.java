// Stand-in for Play Billing's BillingFlowParams builder.
package core;

import support.BillingParams;

public final class BillingFlowBuilder {
    public Object options;
    public Object productParams;

    public BillingFlowBuilder(int kind, boolean flag) {
    }

    /**
     * Ignores the set options and product fields, unlike Play Billing, whose builder checks and
     * keeps them.
     */
    public BillingParams build() {
        return new BillingParams();
    }
}
