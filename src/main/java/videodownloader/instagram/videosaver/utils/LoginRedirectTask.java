/*
 * Runnable whose step chooses between opening one of three login activities, picking which one to
 * open, or forwarding two booleans to a DownloadObjectCallback. Step 3 runs two LitePal counts,
 * then posts a new task with step 0, 1 or 2 through AppResources.ResourceHolder to do the launch.
 * The context field must be a Context for steps 0 to 3 and a DownloadObjectCallback for any other
 * step, or the cast throws.
 */
package videodownloader.instagram.videosaver.utils;

import android.content.Context;

import com.android.model.LoginUserModel;

import org.litepal.LitePal;

import app.resources.AppResources;
import app.task.DownloadObjectCallback;

import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginIncognitoActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;

public final class LoginRedirectTask implements Runnable {
    public final int step;
    public final Object context;
    /**
     * newTask and clearStack are passed to c_2.w for launches; in the default step they are the
     * two values handed to onResult.
     */
    public final boolean newTask;
    public final boolean clearStack;

    public LoginRedirectTask(int step, Object context, boolean newTask, boolean clearStack) {
        this.step = step;
        this.context = context;
        this.newTask = newTask;
        this.clearStack = clearStack;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                Context context = (Context) this.context;
                boolean newTask = this.newTask;
                boolean clearStack = this.clearStack;
                com.bumptech.glide.c_2.w(context, newTask, clearStack, LoginActivity.class);
                break;
            }
            case 1: {
                Context context = (Context) this.context;
                boolean newTask = this.newTask;
                boolean clearStack = this.clearStack;
                com.bumptech.glide.c_2.w(context, newTask, clearStack, LoginSecondActivity.class);
                break;
            }
            case 2: {
                Context context = (Context) this.context;
                boolean newTask = this.newTask;
                boolean clearStack = this.clearStack;
                com.bumptech.glide.c_2.w(context, newTask, clearStack, LoginIncognitoActivity.class);
                break;
            }
            case 3: {
                // Picks the first free login slot. With no "main" LoginUserModel row it opens
                // LoginActivity; otherwise, with no "login_second" row, LoginSecondActivity;
                // otherwise LoginIncognitoActivity. For example, one "main" row and zero
                // "login_second" rows posts step 1.
                int count = LitePal.where("processName=?", "main").count(LoginUserModel.class);

                Context context = (Context) this.context;
                boolean newTask = this.newTask;
                boolean clearStack = this.clearStack;

                if (count == 0) {
                    AppResources.ResourceHolder.post(
                            new LoginRedirectTask(0, context, newTask, clearStack)
                    );
                } else {
                    count = LitePal.where("processName=?", "login_second").count(LoginUserModel.class);

                    if (count == 0) {
                        AppResources.ResourceHolder.post(
                                new LoginRedirectTask(1, context, newTask, clearStack)
                        );
                    } else {
                        AppResources.ResourceHolder.post(
                                new LoginRedirectTask(2, context, newTask, clearStack)
                        );
                    }
                }
                break;
            }
            default: {
                // The fields are reused here: context carries the callback and the two booleans
                // are its result values.
                DownloadObjectCallback callback = (DownloadObjectCallback) this.context;
                boolean newTask = this.newTask;
                boolean clearStack = this.clearStack;
                callback.onResult(newTask, clearStack);
                break;
            }
        }
    }
}
