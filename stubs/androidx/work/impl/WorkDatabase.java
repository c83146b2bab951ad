// Stand-in for WorkManager's database.
package androidx.work.impl;

public class WorkDatabase {
}
