package app.work;

import continuation.Completion;

import coroutines.ContinuationBase;

public final class WorkerContinuationC extends ContinuationBase {
    public Object result;
    public int label;
    public final WorkerDelegate delegate;

    public WorkerContinuationC(final WorkerDelegate delegate, final Completion instance) {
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
