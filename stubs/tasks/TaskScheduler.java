// Stand-in for WorkManager's task executor.
package tasks;

public class TaskScheduler {
}
