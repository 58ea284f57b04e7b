// Stand-in for the Cast SDK's internal binder callback, under the name the app's code imports;
// reached only by library code that the app does not run.
package castclient;

import android.os.Binder;

import tasks.TaskCompletion;

public class ResultCallback extends Binder {
    public final int kind;
    public final TaskCompletion completion;

    public ResultCallback(int kind, TaskCompletion completion) {
        this.kind = kind;
        this.completion = completion;
    }
}
