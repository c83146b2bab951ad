/*
 * Resume state for ConstraintTrackingWorker.setupAndRunConstraintTrackingWork, re-entered with
 * this object when the suspended call continues. billingState and worker start unset; they are
 * public fields for other code to fill.
 */
package app.work;

import workcore.BillingState;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuationB extends ContinuationImpl {
    public Object argument;
    public int label;
    public final ConstraintTrackingWorker worker2; 
    public BillingState billingState;
    public ConstraintTrackingWorker worker;
        
    public WorkerContinuationB(final ConstraintTrackingWorker worker, final ContinuationImpl instance) {
        super(instance); 
        this.worker2 = worker;
    }
 
    @Override 
    public final Object invokeSuspend(final Object argument) {
        this.argument = argument;
        // The top bit of label flags a resumption; the lower bits keep the state.
        this.label |= 0x80000000;
        return ConstraintTrackingWorker.setupAndRunConstraintTrackingWork(this.worker2, this);
    }
}
