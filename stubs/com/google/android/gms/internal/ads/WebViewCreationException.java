// Stand-in for Play services' web view creation failure.
package com.google.android.gms.internal.ads;

public class WebViewCreationException extends Exception {
}
