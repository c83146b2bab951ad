// Stand-in for a Play services web view option type, passed through to the web view factory.
package com.google.android.gms.internal.ads;

public class pn {
}
