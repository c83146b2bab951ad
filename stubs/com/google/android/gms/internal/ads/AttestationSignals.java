// Stand-in for Play services' attestation signals: an integrity value, and a token: time, value, key id.
package com.google.android.gms.internal.ads;

public class AttestationSignals {
    private final Object integrity;
    private final Object time;
    private final Object token;
    private final Object keyId;

    public AttestationSignals(Object integrity, Object time, Object token, Object keyId) {
        this.integrity = integrity;
        this.time = time;
        this.token = token;
        this.keyId = keyId;
    }

    public Object integrity() {
        return integrity;
    }

    public AttestationSignals token() {
        return this;
    }

    public Object time() {
        return time;
    }

    public Object value() {
        return token;
    }

    public Object keyId() {
        return keyId;
    }
}
