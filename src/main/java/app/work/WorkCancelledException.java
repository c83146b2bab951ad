/*
 * Cancellation exception with no message; stopReason is stored exactly as passed for handlers to
 * read.
 */
package app.work;

import java.util.concurrent.CancellationException;

/**
 * Cancellation that carries the reason the work was stopped.
 */
public final class WorkCancelledException extends CancellationException {
    public final int stopReason;  
    public WorkCancelledException(final int stopReason) {
        this.stopReason = stopReason;
    }
}
