package app.work;

import continuation.Completion;

import coroutines.ContinuationBase;

public final class WorkerContinuationD extends ContinuationBase {
    public Object result;
    public int label;
    public WorkerContinuationD(final Completion instance) {
        super(instance); 
    }

    @Override 
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return WorkerTags.execute(null, null, this);
    }
}
