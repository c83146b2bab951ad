// Stand-in for Play services' TaskApiCall.Builder: callback is what the call runs.
package gmstask;

public final class TaskBuilder {
    public Object callback;

    public TaskBuilder(final int kind) {
    }
}
