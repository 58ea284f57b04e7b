// Stand-in for Play services' internal whenAll listener (completes one task once the given number of tasks have ended),
// under the name the app's code imports; reached only by library code that the app does not run.
package tasks;

import listeners.FailureListener;

public final class WhenAllListener implements OnSuccessListener, FailureListener, CancelListener {
    private final int total;
    private final TaskImpl combined;
    private int ended;
    private Exception failure;

    public WhenAllListener(int total, TaskImpl combined) {
        this.total = total;
        this.combined = combined;
    }

    @Override
    public void onSuccess(Object result) {
        ended(null);
    }

    @Override
    public void onFailure(Exception e) {
        ended(e);
    }

    @Override
    public void onCanceled() {
        ended(null);
    }

    private synchronized void ended(Exception e) {
        if (e != null) {
            failure = e;
        }
        if (++ended == total) {
            if (failure != null) {
                combined.setException(failure);
            } else {
                combined.setResult(null);
            }
        }
    }
}
