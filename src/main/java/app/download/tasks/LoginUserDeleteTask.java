/*
 * Removes a stored login record for one user under the controller's lock, then reports back
 * through a second instance of this task. Kind 0 deletes, counts the remaining LoginUserModel
 * rows, stores that count on the user and posts kind 1. Any other kind passes the user to the
 * callback, cast as RequestCallback.
 */
package app.download.tasks;

import com.android.model.LoginUserModel;

import org.litepal.LitePal;

import analytics.AnalyticsReporter;
import app.resources.AppResources;
import app.request.RequestCallback;

public final class LoginUserDeleteTask implements Runnable {
    public final int kind;
    public final DownloadController host;
    public final LoginUserModel user;

    public LoginUserDeleteTask(DownloadController host, LoginUserModel loginData, int kind) {
        this.kind = kind;
        this.host = host;
        this.user = loginData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DownloadController host = this.host;
                LoginUserModel user = this.user;
                synchronized (host.lock) {
                    // When kotlin.reflect.f.i returns true for the process name, rows for this
                    // autherId with a null or empty processName are deleted; otherwise only rows
                    // with that exact processName go.
                    if (kotlin.reflect.f.i(user.getProcessName())) {
                        LitePal.deleteAll(LoginUserModel.class, new String[]{"autherId=? and (processName IS NULL or processName='')", user.getAutherId()});
                    } else {
                        LitePal.deleteAll(LoginUserModel.class, new String[]{"autherId=? and processName=?", user.getAutherId(), user.getProcessName()});
                    }
                    int count = LitePal.count(LoginUserModel.class);
                    user.clearSavedState();
                    user.setAllCount(count);
                    AnalyticsReporter.report(401, user);
                    AppResources.ResourceHolder.post(new LoginUserDeleteTask(host, user, 1));
                }
            }
            return;
            default: {
                ((RequestCallback) host.callback).onSuccess(user);
            }
            return;
        }
    }
}
