// Stand-in for WorkManager's foreground processor.
package core;

public class ForegroundController {
}
