/*
 * Resume state for WorkerTags.execute, re-entered with null arguments and this continuation after
 * it stores the resume value and sets the top bit of label.
 */
package app.work;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public WorkerContinuationD(final Continuation instance) {
        super(instance); 
    }

    @Override 
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return WorkerTags.execute(null, null, this);
    }
}
