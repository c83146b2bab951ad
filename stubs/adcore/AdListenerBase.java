// Stand-in for Play services' ad listener / full-screen content callback.
package adcore;

public abstract class AdListenerBase {
    public void onAdClosed() {
        run();
    }

    public void onAdOpened() {
    }

    public void run() {
    }
}
