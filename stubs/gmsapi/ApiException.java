// Stand-in for Play services' ApiException: a failed call with its Status.
package gmsapi;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(final Status status) {
        // A null message shows as null here; Play services' ApiException puts an empty string.
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
