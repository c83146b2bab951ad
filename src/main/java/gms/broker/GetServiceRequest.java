/*
 * An immutable holder of one service id, fixed at construction.
 */
package gms.broker;

/** Asks the broker for one service by its id. */
public final class GetServiceRequest {
    public final int serviceId;

    public GetServiceRequest(final int serviceId) {
        this.serviceId = serviceId;
    }
}
