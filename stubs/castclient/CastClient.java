// Stand-in for the Cast SDK's internal API client, under the name the app's code imports; reached
// only by library code that the app does not run. There is no Cast service here, so every call
// fails.
package castclient;

import apicall.ApiCallBuilder;
import tasks.TaskResult;

public class CastClient {
    public TaskResult runTask(int method, ApiCallBuilder call) {
        TaskResult task = new TaskResult();
        task.setException(new IllegalStateException("Cast services are not available"));
        return task;
    }
}
