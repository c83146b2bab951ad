// Stand-in for Play services' ResolvableApiException: a failure whose Status carries a resolution.
package gmsapi;

import com.google.android.gms.common.api.Status;

public final class ResolvableException extends ApiException {
    public ResolvableException(final Status status) {
        super(status);
    }
}
