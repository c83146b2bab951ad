/*
 * Holds one application, fixed at construction, which AppProvider hands out from get.
 */
package app.consent;

import android.app.Application;

/** The consent component's root: the application it serves. */
public final class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
