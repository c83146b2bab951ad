// Stand-in for Play services' result holder: the task a remote answer completes.
package tasks;

public final class ResultCallback {
    public final TaskSource taskSource;

    public ResultCallback(final TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
