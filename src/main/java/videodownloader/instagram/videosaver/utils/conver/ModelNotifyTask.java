/*
 * Runnable that passes a LoginUserModel to a RequestCallback's onSuccess when it runs, so the
 * login helpers can deliver results through an executor; a null callback is skipped.
 */
package videodownloader.instagram.videosaver.utils.conver;

import com.android.model.LoginUserModel;

public final class ModelNotifyTask implements Runnable {
    public final int mode;

    public final app.request.RequestCallback callback;

    public final LoginUserModel user;

    public ModelNotifyTask(app.request.RequestCallback callback, LoginUserModel user, int mode) {
        this.callback = callback;
        this.user = user;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode make the same onSuccess call, so mode does not change the
        // outcome.
        switch (this.mode) {

            case 0: {
                if (callback != null) {
                    callback.onSuccess(this.user);
                }
            }
            break;
            default: {
                if (callback != null) {
                    callback.onSuccess(this.user);
                }
            }
            break;
        }
    }
}
