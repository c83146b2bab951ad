// Stand-in for Play Billing's BillingFlowParams (the stand-in flow reads nothing from it).
package support;

public final class BillingParams {
}
