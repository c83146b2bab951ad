// Stand-in for WorkManager's ConstraintTrackingWorker: its suspend steps finish at once.
package androidx.work.impl.workers;

import continuation.Completion;
import runtime.Unit;

public class ConstraintTrackingWorker {
    public static Object runWorker(ConstraintTrackingWorker worker, Object delegate, Object constraints, Object workSpec, Completion completion) {
        return Unit.INSTANCE;
    }

    public static Object setupAndRunConstraintTrackingWork(ConstraintTrackingWorker worker, Completion completion) {
        return Unit.INSTANCE;
    }
}
