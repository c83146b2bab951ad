// Stand-in for Play services' GoogleApi: with no Play services to run a call on, a task fails with
// status 17 (API unavailable).
package gmsapi;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import gmstask.TaskApiCall;
import shared.Api;
import tasks.TaskSource;

public abstract class GoogleApi {
    public GoogleApi(final Context context, final Api api, final Object options, final ApiSettings settings) {
    }

    /**
     * The method and call are ignored; every task already holds its failure when returned.
     */
    public final TaskSource runTask(final int method, final TaskApiCall call) {
        final TaskSource task = new TaskSource();
        task.setException(new ApiException(new Status(17, null, null, null)));
        return task;
    }
}
