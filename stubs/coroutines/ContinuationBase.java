// Stand-in for Kotlin's ContinuationImpl: a step of a suspend function, resumed with invokeSuspend.
package coroutines;

import continuation.Completion;

public abstract class ContinuationBase implements Completion {
    public final Completion completion;

    public ContinuationBase(Completion completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
