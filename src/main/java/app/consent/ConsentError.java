/*
 * An unchecked exception that carries an int code; toFormError copies the code and the message
 * into an immutable record for callers.
 */
package app.consent;

/** A consent failure with its error code. */
public final class ConsentError extends RuntimeException {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public ConsentError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * Only the code and the message go into the record; any cause is not carried over.
     */
    public FormError toFormError() {
        return new FormError(code, getMessage());
    }

    /** The error as handed to a form's caller. */
    public record FormError(int code, String message) {
    }
}
