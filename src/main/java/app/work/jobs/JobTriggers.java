/*
 * Static pass-throughs that read, from a job's JobParameters, which content authorities and URIs
 * triggered it. The platform returns null when the job was not started by a content change.
 */
package app.work.jobs;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers
{
    public static String[] getTriggeredContentAuthorities(JobParameters parameters)
    {
        return parameters.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredContentUris(JobParameters parameters)
    {
        return parameters.getTriggeredContentUris();
    }
}
