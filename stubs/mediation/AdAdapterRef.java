// Stand-in for the ads mediation interstitial listener.
package mediation;

public interface AdAdapterRef {
}
