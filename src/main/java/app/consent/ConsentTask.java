/*
 * A Runnable that ignores its constructor arguments; run returns at once and does nothing.
 */
package app.consent;

/** The configure_app_assets work (kind 1); this app gives the consent page no assets. */
public final class ConsentTask implements Runnable {
    public ConsentTask(ConsentController controller, int kind) {
    }

    @Override
    public void run() {
    }
}
