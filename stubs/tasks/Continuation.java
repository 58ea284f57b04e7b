// Stand-in for Play services' task continuation, under the name the app's code imports.
package tasks;

public interface Continuation {
    Object handleAppSetIdResult(TaskResult taskResult);
}
