/*
 * Keeps one executor, fixed at construction, for callers to hand consent page work to.
 */
package app.consent;

import java.util.concurrent.Executor;

/** Where consent page actions are dispatched from. */
public final class ActionDispatcher {
    public final Executor executor;

    public ActionDispatcher(Executor executor) {
        this.executor = executor;
    }
}
