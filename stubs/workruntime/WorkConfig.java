// Stand-in for WorkManager's Configuration.
package workruntime;

public class WorkConfig {
}
