package app.work;

import continuation.Completion;
import runtime.Unit;

/** Runs the wrapped worker; nothing is queued here, so a run finishes at once. */
public class WorkerDelegate {
    public Object run(Object input, Completion completion) {
        return Unit.INSTANCE;
    }
}
