// Stand-in for Google's data transport library's internal schedule step (one event of one transport context), under the
// name the app's code imports; reached only by library code that the app does not run. There is no event store here: the
// step stores nothing.
package common.tasks;

public final class ScheduleTask implements Runnable {
    public final int kind;
    public final Object runtime;
    public final Object request;
    public final Object event;

    public ScheduleTask(int kind, Object runtime, Object request, Object event) {
        this.kind = kind;
        this.runtime = runtime;
        this.request = request;
        this.event = event;
    }

    @Override
    public void run() {
    }
}
