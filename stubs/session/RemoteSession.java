// Stand-in for the Cast SDK's internal remote session (it reports the end of a call), under the name the app's code
// imports; reached only by library code that the app does not run.
package session;

import tasks.TaskResult;

public final class RemoteSession {
    public static void completeCall(RemoteSession session, String call, TaskResult task) {
    }
}
