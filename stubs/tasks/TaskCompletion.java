// Stand-in for Play services' TaskCompletionSource (not served here), under the name the app's
// code imports: completes the task it holds.
package tasks;

public class TaskCompletion {
    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
