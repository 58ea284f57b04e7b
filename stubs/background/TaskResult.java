// Stand-in for Firebase Crashlytics's internal report with its session id, under the name the app's code imports; reached
// only by library code that the app does not run.
package background;

public final class TaskResult {
}
