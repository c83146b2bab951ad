// Stand-in for Play services' SafeParcel writer of a service request.
package safeparcel;

import android.os.Parcel;

import gms.broker.GetServiceRequest;

public final class ParcelableWriter {
    public static void write(final GetServiceRequest request, final Parcel dest, final int flags) {
        // Writes only serviceId, with no SafeParcel header or other fields.
        dest.writeInt(request.serviceId);
    }
}
