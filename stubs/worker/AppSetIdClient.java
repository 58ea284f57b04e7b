// Stand-in for the app-set-id service's internal local client, under the name the app's code
// imports; reached only by library code that the app does not run. There is no app set id here.
package worker;

import tasks.TaskResult;

public class AppSetIdClient {
    public TaskResult getTask() {
        TaskResult task = new TaskResult();
        task.setException(new IllegalStateException("App set ID is not available"));
        return task;
    }
}
