/*
 * Wraps an AppModule and returns its application on every get; the kind argument is accepted but
 * not stored.
 */
package app.consent;

import java.util.function.Supplier;

/** Provides the module's application (kind 0, the only kind built). */
public final class AppProvider implements Supplier<Object> {
    private final AppModule module;

    public AppProvider(AppModule module, int kind) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.application;
    }
}
