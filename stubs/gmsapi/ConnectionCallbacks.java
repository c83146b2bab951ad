// Stand-in for Play services' connection callbacks.
package gmsapi;

public interface ConnectionCallbacks {
}
