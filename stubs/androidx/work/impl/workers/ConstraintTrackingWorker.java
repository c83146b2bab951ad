// Stand-in for WorkManager's ConstraintTrackingWorker: its suspend steps finish at once.
package androidx.work.impl.workers;

import continuation.Completion;
import runtime.Unit;

public class ConstraintTrackingWorker {
    public static Object b(ConstraintTrackingWorker worker, Object delegate, Object constraints, Object workSpec, Completion completion) {
        return Unit.INSTANCE;
    }

    public static Object c(ConstraintTrackingWorker worker, Completion completion) {
        return Unit.INSTANCE;
    }
}
