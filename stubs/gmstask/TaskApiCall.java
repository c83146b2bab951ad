// Stand-in for Play services' TaskApiCall: a call, the features it needs, and its method key.
package gmstask;

import gmscommon.Feature;

public final class TaskApiCall {
    public TaskApiCall(final TaskBuilder builder, final Feature[] features, final boolean autoResolve, final int methodKey) {
    }
}
