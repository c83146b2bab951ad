// Stand-in for Play Billing's purchase-flow display options.
package support;

public final class OptionParams {
    public boolean noLoadingScreen;

    public OptionParams(int kind) {
    }
}
