/*
 * Memoizes another supplier behind a synchronized get, so concurrent callers all see the same
 * value.
 */
package app.consent;

import java.util.function.Supplier;

/** Asks its provider once and then keeps the value. */
public final class CachedProvider implements Supplier<Object> {
    private final Supplier<?> provider;
    private Object value;

    private CachedProvider(Supplier<?> provider) {
        this.provider = provider;
    }

    public static CachedProvider of(Supplier<?> provider) {
        return new CachedProvider(provider);
    }

    @Override
    public synchronized Object get() {
        // A null result is not kept, so the provider is asked again on the next call.
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
