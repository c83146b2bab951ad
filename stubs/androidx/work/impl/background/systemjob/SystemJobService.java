// Stand-in for WorkManager's SystemJobService: no work is scheduled here, so no job has work left.
package androidx.work.impl.background.systemjob;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class SystemJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    /**
     * False means the system never reschedules a stopped job, whatever its work.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
