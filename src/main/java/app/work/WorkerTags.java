package app.work;

import continuation.Completion;
import runtime.Unit;
import workruntime.Logger;

/** The worker wrapper's log tag and its awaiting step, which here finishes at once. */
public final class WorkerTags {
    public static final String TAG = Logger.tag("WorkerWrapper");

    public static Object execute(Object future, Object worker, Completion completion) {
        return Unit.INSTANCE;
    }
}
