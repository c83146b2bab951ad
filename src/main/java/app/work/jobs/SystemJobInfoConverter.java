/*
 * Holds what is needed to describe background work as platform jobs: the work configuration, a
 * component naming SystemJobService in this application, and an enabled flag. Its logging tag is
 * computed once when the class loads.
 */
package app.work.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.WorkConfiguration;
import workcore.Logger;

public final class SystemJobInfoConverter
{
    public static final String TAG;
    public final WorkConfiguration config;
    public final ComponentName component;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context,WorkConfiguration workManagerConfig,boolean isEnabled)
    {
        this.config = workManagerConfig;
        Context applicationContext = context.getApplicationContext();
        // Uses the application context's package, so the component names SystemJobService whatever
        // kind of context was passed in.
        component = new ComponentName(applicationContext,SystemJobService.class);
        this.enabled = isEnabled;
    }

    static
    {
        // Set once in the static initializer, so every instance shares the same tag.
        TAG = Logger.tag("SystemJobInfoConverter");
    }
}
