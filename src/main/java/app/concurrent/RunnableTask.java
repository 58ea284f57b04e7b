package app.concurrent;

/**
 * Runs a prepare step on the download executor; a failure is printed and does not stop the
 * executor.
 */
public final class RunnableTask implements Runnable {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
