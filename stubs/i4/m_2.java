// Stand-in for Firebase Crashlytics's internal controller as the shrunk build used it (its report sends), under the name
// the app's code imports; reached only by library code that the app does not run. Nothing is sent here.
package i4;

import tasks.TaskImpl;

public final class m_2 {
    public final Reports m = new Reports();
    public final Executors e = new Executors();

    public static TaskImpl a(m_2 controller) {
        TaskImpl task = new TaskImpl();
        task.setResult(null);
        return task;
    }

    /** The report manager. */
    public static final class Reports {
        public TaskImpl t(Object sessionId, Object executor) {
            TaskImpl task = new TaskImpl();
            task.setResult(null);
            return task;
        }
    }

    /** The controller's executors; a is the background one. */
    public static final class Executors {
        public Object a;
    }
}
