/*
 * An empty final class with no fields or methods.
 */
package gms.broker;

public final class ClientSettings {
}
