/*
 * Runs small startup and cleanup steps picked by kind. Kinds 0 and 1 are the delayed follow-ups
 * posted after the batch loops in ActionRunnable and BatchTask. Each clears its pending map on the
 * shared download manager and then refreshes its running state. Any kind other than 0, 1 or 2
 * makes sure a stored placeholder login user exists.
 */
package app.dialog;

import com.android.model.LoginUserModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.concurrent.ConcurrentHashMap;

import download.ConfigHolder;
import download.DownloadManager2;

import org.litepal.LitePal;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class StartupTask implements Runnable {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DownloadManager2 obj1 = ConfigHolder.instance;
                ConcurrentHashMap obj2 = obj1.pendingUrls;
                // The map may be null, so it is cleared only when present, while
                // refreshRunningState runs in both cases.
                if (obj2 != null) {
                    obj2.clear();
                }
                obj1.refreshRunningState();
                break;
            }
            case 1: {
                DownloadManager2 obj0 = ConfigHolder.instance;
                // Kind 1 clears the pending model map, while kind 0 clears the pending URL map.
                ConcurrentHashMap obj1 = obj0.pendingModels;
                if (obj1 != null) {
                    obj1.clear();
                }
                obj0.refreshRunningState();
                break;
            }
            case 2:
                // Kind 2 only reads a static field and does nothing else.
                int v1 = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            default:
                LoginUserModel obj0 = LitePal.where("autherId=?", "blank_account").findFirst(LoginUserModel.class);
                // A placeholder user is created only when none with the blank_account id is
                // stored, so repeated runs do not make duplicates.
                if(obj0 == null) {
                    obj0 = new LoginUserModel();
                    obj0.setAutherIcon("");
                    obj0.setAutherId("blank_account");
                    obj0.setAutherLink("");
                    obj0.setAutherName("Blank Account");
                    obj0.setAutherUserName("Blank Account");
                    obj0.setChannel("INSTAGRAM");
                    // The placeholder is marked selected only if the login table is empty, so an
                    // existing selection stays as it is.
                    if (LitePal.count(LoginUserModel.class) <= 0) {
                        obj0.setSelected(true);
                    }
                    LoginSessionManager.saveLoginUser(obj0);
                }
        }
    }
}
