/*
 * Executes every task on a new thread of its own, so tasks never queue and may run at the same
 * time.
 */
package app.consent;

import java.util.concurrent.Executor;

/** Runs each task on a thread of its own. */
public final class BackgroundExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
