/*
 * An immutable pair of a client and a count, both fixed at construction.
 */
package gms.broker;

/** Posted with message 7 when a client's service connects. */
public final class SynchronizedCounter {
    public final GmsClient client;
    public final int count;

    public SynchronizedCounter(final GmsClient client, final int count) {
        this.client = client;
        this.count = count;
    }
}
