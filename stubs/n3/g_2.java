// Stand-in for Play services' task success continuation (a value in, a task out), under the name the app's code imports;
// reached only by library code that the app does not run.
package n3;

import tasks.TaskResult;

public interface g_2 {
    TaskResult l(Object value);
}
