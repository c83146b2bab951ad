/*
 * Resume state for WorkerDelegate.run. It stores the resume value in result, sets the top bit of
 * label to flag the resumption, and calls run again with a null first argument and this
 * continuation.
 */
package app.work;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkerDelegate delegate;

    public WorkerContinuationC(final WorkerDelegate delegate, final Continuation instance) {
        super(instance); 
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.delegate.run(null, this);
    }
}
