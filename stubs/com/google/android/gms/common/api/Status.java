// Stand-in for Play services' Status: o = status code (0 success), p = message, q = resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(final Parcel in) {
            return new Status(in.readInt(), in.readString(), PendingIntent.readPendingIntentOrNullFromParcel(in), null);
        }

        @Override
        public Status[] newArray(final int size) {
            return new Status[size];
        }
    };

    public final int o;
    public final String p;
    public final PendingIntent q;

    public Status(final int code, final String message, final PendingIntent resolution, final Object connectionResult) {
        this.o = code;
        this.p = message;
        this.q = resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(o);
        dest.writeString(p);
        PendingIntent.writePendingIntentOrNullToParcel(q, dest);
    }
}
