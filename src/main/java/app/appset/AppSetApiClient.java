/*
 * Requests an app-set ID. getAppSetIdInfo first checks that the remote service meets a minimum
 * version, then schedules an API call whose callback is built from this client, and returns a task
 * for the caller to wait on. The shared API descriptor is created once in the static initializer
 * and passed to the GoogleApi superclass with no options and default settings.
 */
package app.appset;

import gmscommon.Availability;
import gmscommon.ClientFactory;
import gmscommon.Feature;

import gmsclient.ApiFactory;

import gmsapi.ApiException;
import gmsapi.ApiSettings;
import gmsapi.GoogleApi;
import gmsapi.NoOptions;

import gmstask.TaskApiCall;
import gmstask.TaskBuilder;

import appsetid.AppSetApi;
import appsetid.AppSetFeatures;

import app.billing.Prefs;

import shared.Api;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

public final class AppSetApiClient extends GoogleApi implements AppSetApi {
    public static final Api API; 
    public final Availability client;
    public final Context context; 

    static { 
        ClientFactory clientFactory = new ClientFactory(4);
        ApiFactory apiFactory = new ApiFactory(1);
        API = new Api("AppSet.API", apiFactory, clientFactory);
    }

    public AppSetApiClient(final Context context, final Availability client) {
        super(context, API, NoOptions.INSTANCE, ApiSettings.DEFAULT);
        this.context = context;
        this.client = client;
    }
    
    @Override
    public final TaskSource getAppSetIdInfo() {
        // A zero result means the service is available at version 212800000 or above, the same
        // value AppSetClient reports as its minimum; any other result skips the call.
        if (this.client.checkAvailability(this.context, 212800000) == 0) {
            final TaskBuilder builder = new TaskBuilder(1);
            final Feature[] features = { AppSetFeatures.DEFAULT_FEATURE };
            builder.callback = new ClientFactory(this);
            return this.runTask(0, new TaskApiCall(builder, features, false, 27601));
        }
        // Unavailability comes back as a task that has already failed with status code 17, so
        // callers always get a task rather than a thrown exception.
        final ApiException exception = new ApiException(new Status(17, null, null, null));
        final TaskSource taskSource = new TaskSource();
        taskSource.setException(exception);
        return taskSource;
    }
}
