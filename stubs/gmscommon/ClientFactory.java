// Stand-in for Play services' client builder of an API (by kind, or bound to the API that calls it).
package gmscommon;

public final class ClientFactory {
    public ClientFactory(final int kind) {
    }

    public ClientFactory(final Object api) {
    }
}
