/*
 * An activity lifecycle listener that holds the consent component's AppModule. Every callback is
 * empty, so registering it changes no behaviour; it is only held by the application until it is
 * removed.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Registered on the application while a form is shown; the dismiss action unregisters it. */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppModule appModule;

    public FormLifecycleCallbacks(AppModule appModule) {
        this.appModule = appModule;
    }

    /**
     * The interface requires all seven of these callbacks; each one here returns at once.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
