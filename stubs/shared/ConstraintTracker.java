// Stand-in for WorkManager's ConstraintTracker.
package shared;

public class ConstraintTracker {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
