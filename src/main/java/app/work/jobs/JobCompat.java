/*
 * Static pass-throughs to two platform APIs: one creates a LoudnessCodecController that delivers
 * its callbacks through DirectExecutor, and one sets a trace tag on a JobInfo.Builder. Both APIs
 * exist only on recent Android releases, so callers must check the SDK level before calling.
 */
package app.work.jobs;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;

import com.google.android.gms.internal.ads.DirectExecutor;

public abstract class JobCompat
{
    public static LoudnessCodecController createLoudnessCodecController(int playerSessionId, LoudnessCodecController.OnLoudnessCodecUpdateListener callback)
    {
        return LoudnessCodecController.create(playerSessionId,DirectExecutor.INSTANCE,callback);
    }

    public static void setJobTraceTag(JobInfo.Builder builder,String string)
    {
        builder.setTraceTag(string);
    }
}
