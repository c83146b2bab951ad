/*
 * Resume state for ConstraintTrackingWorker.runWorker: it records the resume value and re-enters
 * runWorker with this object as the continuation.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker; 
     
    public WorkerContinuationA(final ConstraintTrackingWorker worker, final ContinuationImpl instance) {
        super(instance); 
        this.worker = worker;
    }
 
    @Override 
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower state bits, marking the re-entry as a
        // resumption.
        this.label |= 0x80000000;
        return ConstraintTrackingWorker.runWorker(this.worker, null, null, null, this);
    }
}
