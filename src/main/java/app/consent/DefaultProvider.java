/*
 * A shared, stateless supplier that builds a fresh BackgroundExecutor on every get, so two calls
 * return two different executors.
 */
package app.consent;

import java.util.function.Supplier;

/** Provides the background executor. */
public final class DefaultProvider implements Supplier<Object> {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override
    public Object get() {
        return new BackgroundExecutor();
    }
}
