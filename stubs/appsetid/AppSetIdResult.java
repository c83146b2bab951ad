// Stand-in for Play services' parcelled AppSet id result: the id, then its scope.
package appsetid;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdResult implements Parcelable {
    public static final Parcelable.Creator<AppSetIdResult> CREATOR = new Parcelable.Creator<AppSetIdResult>() {
        @Override
        public AppSetIdResult createFromParcel(final Parcel in) {
            return new AppSetIdResult(in.readString(), in.readInt());
        }

        @Override
        public AppSetIdResult[] newArray(final int size) {
            return new AppSetIdResult[size];
        }
    };

    public final String id;
    public final int scope;

    public AppSetIdResult(final String id, final int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeInt(scope);
    }
}
