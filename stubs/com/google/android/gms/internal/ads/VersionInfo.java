// Stand-in for Play services' version info: the SDK version and the Play services version.
package com.google.android.gms.internal.ads;

public class VersionInfo {
    public Object sdkVersion;
    public Object gmsVersion;
}
