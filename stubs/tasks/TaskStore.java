// Stand-in for FileDownloader's internal table of running tasks, under the name the app's code
// imports; reached only by library code that the app does not run.
package tasks;

import android.util.SparseArray;

public class TaskStore {
    public final SparseArray tasks = new SparseArray();
}
