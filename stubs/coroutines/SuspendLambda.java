// Stand-in for Kotlin's SuspendLambda.
package coroutines;

import continuation.Completion;

public abstract class SuspendLambda extends ContinuationBase {
    public SuspendLambda(int arity, Completion completion) {
        super(completion);
    }

    public abstract Completion create(Completion completion, Object value);
}
