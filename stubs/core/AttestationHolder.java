// Stand-in for Play services' holder of the attestation signals, if any.
package core;

import optional.Maybe;

public class AttestationHolder {
    public Maybe attestation;
}
