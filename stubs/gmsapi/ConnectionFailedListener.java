// Stand-in for Play services' connection-failed listener.
package gmsapi;

public interface ConnectionFailedListener {
}
