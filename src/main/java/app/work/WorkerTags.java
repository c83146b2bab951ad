/*
 * Builds the worker wrapper's log tag once, at class load, through Logger.tag. execute ignores its
 * arguments and returns Unit.INSTANCE without suspending.
 */
package app.work;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import workcore.Logger;

/** The worker wrapper's log tag and its awaiting step, which here finishes at once. */
public final class WorkerTags {
    public static final String TAG = Logger.tag("WorkerWrapper");

    public static Object execute(Object future, Object worker, Continuation completion) {
        return Unit.INSTANCE;
    }
}
