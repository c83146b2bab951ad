// Stand-in for Kotlin's Result.throwOnFailure.
package util;

public final class RoomExecutor {
    /** A failed result: what a continuation is resumed with when the step before it threw. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    // T is inferred as RuntimeException, so a checked exception passes through as it was thrown.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void throwOnFailure(Object value) throws T {
        if (value instanceof Failure failure) {
            throw (T) failure.exception;
        }
    }
}
