// Stand-in for Play services' attestation signals: an integrity value, and a token (m0): time, value, key id.
package com.google.android.gms.internal.ads;

public class O4 {
    private final Object integrity;
    private final Object time;
    private final Object token;
    private final Object keyId;

    public O4(Object integrity, Object time, Object token, Object keyId) {
        this.integrity = integrity;
        this.time = time;
        this.token = token;
        this.keyId = keyId;
    }

    public Object n0() {
        return integrity;
    }

    public O4 m0() {
        return this;
    }

    public Object w() {
        return time;
    }

    public Object y() {
        return token;
    }

    public Object z() {
        return keyId;
    }
}
