// Stand-in for Play services' TaskCompletionSource: holds a task's result or its failure.
package tasks;

public final class TaskSource {
    private volatile Object result;
    private volatile Exception exception;

    public void setResult(final Object result) {
        // Overwrites any earlier outcome, where TaskCompletionSource throws once completed.
        this.result = result;
    }

    public void setException(final Exception exception) {
        this.exception = exception;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
