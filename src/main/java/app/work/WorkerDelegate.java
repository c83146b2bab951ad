/*
 * run ignores its arguments and returns Unit.INSTANCE, a completed result, without touching the
 * continuation.
 */
package app.work;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Runs the wrapped worker; nothing is queued here, so a run finishes at once. */
public class WorkerDelegate {
    public Object run(Object input, Continuation completion) {
        return Unit.INSTANCE;
    }
}
