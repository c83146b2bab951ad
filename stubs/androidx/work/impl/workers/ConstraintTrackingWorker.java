// Stand-in for WorkManager's ConstraintTrackingWorker: its suspend steps finish at once.
package androidx.work.impl.workers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both steps return Unit at once and ignore every argument, unlike WorkManager, whose steps run
 * the delegated worker.
 */
public class ConstraintTrackingWorker {
    public static Object runWorker(ConstraintTrackingWorker worker, Object delegate, Object constraints, Object workSpec, Continuation completion) {
        return Unit.INSTANCE;
    }

    public static Object setupAndRunConstraintTrackingWork(ConstraintTrackingWorker worker, Continuation completion) {
        return Unit.INSTANCE;
    }
}
