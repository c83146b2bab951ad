// Stand-in for Play services' AppSetIdClient.
package appsetid;

import tasks.TaskSource;

public interface AppSetApi {
    TaskSource getAppSetIdInfo();
}
