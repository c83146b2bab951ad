// Stand-in for Play services' API client key.
package gmsclient;

public final class ApiFactory {
    public ApiFactory(final int kind) {
    }
}
