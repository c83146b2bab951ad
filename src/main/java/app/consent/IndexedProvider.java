/*
 * A supplier that ignores its constructor arguments and returns itself from get, so each instance
 * is its own value.
 */
package app.consent;

import java.util.function.Supplier;

/** A node of the consent component built from the module and another provider; provides itself. */
public final class IndexedProvider implements Supplier<Object> {
    public IndexedProvider(AppModule module, CachedProvider provider, int index) {
    }

    @Override
    public Object get() {
        return this;
    }
}
