/*
 * Serves as the single callback object that UserProfileActivity hands to menus, download counters,
 * login changes, retry and dismiss hooks, with kind choosing the behaviour where an interface
 * method is shared. accept with kinds 0 and 1 feeds a DownloadModel's downloading count to the
 * badge, while 7, 8 and other kinds reload the profile for activity.userUsername, the default only
 * for a non-null, selected LoginUserModel. run with kind 4 asks for media permission and passes
 * along a kind-5 instance; other kinds act on the current tab and then show the download button.
 * onItemSelected, onRetry, onCountChanged and onDismiss ignore kind and act on the activity
 * directly.
 */
package app.listener2;

import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.ads.DismissListener;
import app.base.BaseDownloadActivity;
import app.tls.AppConfig;
import app.ui.menu.MenuItemClickListener;
import app.util.filter.Callback;
import action.Listener;
import app.refresh.ChangeCallback;
import events.CountEventCallback;
import executor.TaskExecutor;
import app.log.LogTag;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.android.model.LoginUserModel;

import java.util.ArrayList;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Profile_IGTVFragment;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;
import videodownloader.instagram.videosaver.fragment.Profile_TaggedFragment;

// kind selects which of the activity's callbacks this instance serves
public final class UserProfileCallbacks implements Callback, CountEventCallback, DismissListener, Listener, MenuItemClickListener, ChangeCallback {

    /**
     * Values the code tests: 0, 1, 7 and 8 in accept, 4 in run; every other value takes the
     * default branch of whichever method is called.
     */
    public final int kind;
    /**
     * Held strongly for the instance's lifetime, and every method dereferences it without a null
     * test.
     */
    public final UserProfileActivity activity;

    public UserProfileCallbacks(UserProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Selecting the current tab again scrolls its list back to the top.
    @Override
    public void onItemSelected(MenuItem item) {
        LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
        UserProfileActivity activity = this.activity;
        // The getClass() result is discarded; its only effect is a NullPointerException here when
        // activity is null.
        activity.getClass();
        switch (item.getItemId()) {
            case R.id.user_profile_igtv: {
                Profile_IGTVFragment igtvFragment = activity.igtvFragment;
                if (igtvFragment != null) {
                    RecyclerView recyclerView = igtvFragment.recyclerView;
                    // A missing fragment or an unbuilt RecyclerView leaves the tab as it is; break
                    // here leaves the switch and ends the method just like the other cases'
                    // returns.
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        break;
                    }
                }
                break;
            }
            case R.id.user_profile_posts: {
                Profile_PostFragment postFragment = activity.postFragment;
                if (postFragment != null) {
                    RecyclerView recyclerView = postFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            }
            case R.id.user_profile_stories: {
                Profile_StoriesFragment fragment = activity.storiesFragment;
                if (fragment != null) {
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            }
            case R.id.user_profile_tagged: {
                Profile_TaggedFragment fragment = activity.taggedFragment;
                if (fragment != null) {
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                        return;
                    }
                    return;
                }
                return;
            }
            // Menu ids other than the four profile tabs are ignored.
            default:
                return;
        }
    }

    @Override
    public void accept(Object o) {
        // Kinds 0 and 1 behave the same, as do 7 and 8.
        switch (this.kind) {
            case 0: {
                DownloadModel model = (DownloadModel) o;
                LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
                UserProfileActivity activity = this.activity;
                activity.getClass();
                // The badge shows the model's count directly; for example, three downloads in
                // progress give updateDownloadBadge(3).
                activity.updateDownloadBadge(model.getDownloadingCount());
                return;
            }
            case 1: {
                DownloadModel model = (DownloadModel) o;
                LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
                UserProfileActivity activity = this.activity;
                activity.getClass();
                activity.updateDownloadBadge(model.getDownloadingCount());
                return;
            }
            case 7: {
                UserProfileActivity activity = this.activity;
                LoginUserModel model = (LoginUserModel) o;
                // Kinds 7 and 8 reload regardless of the model's content; the cast still throws
                // ClassCastException if o is not a LoginUserModel.
                activity.loadUserInfo(activity.userUsername);
                return;
            }
            case 8: {
                UserProfileActivity activity = this.activity;
                LoginUserModel model = (LoginUserModel) o;
                activity.loadUserInfo(activity.userUsername);
                return;
            }
            default: {
                UserProfileActivity activity = this.activity;
                LoginUserModel model = (LoginUserModel) o;
                LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
                activity.getClass();
                // A null model or one that is not selected is ignored, so only a selection
                // triggers the reload.
                if (model != null && model.isSelected()) {
                    activity.loadUserInfo(activity.userUsername);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onRetry() {
        UserProfileActivity activity = this.activity;
        // Reloads the same user as before, matching what accept does for kinds 7 and 8.
        activity.loadUserInfo(activity.userUsername);
    }

    @Override
    public void onCountChanged(int i) {
        LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
        // Takes the count as given, whereas accept's kinds 0 and 1 read it from a DownloadModel.
        activity.updateDownloadBadge(i);
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kind 4 does no work itself. It hands requestMediaPermission a fresh kind-5 instance, and kind 5
            // has no case here, so its onAction runs the default branch below.
            case 4: {
                LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
                UserProfileActivity activity = this.activity;
                activity.getClass();
                activity.requestMediaPermission(new app.listener2.UserProfileCallbacks(activity, 5));
                return;
            }
            default: {
                UserProfileActivity activity = this.activity;
                int tab = activity.currentTab;
                // Tab 0 is the posts tab and tab 2 the stories tab; any other tab goes straight to
                // showDownloadButton.
                if (tab == 0) {
                    ArrayList list = activity.postFragment.loadedItems;
                    if (list != null) {
                        int mode = TaskExecutor.poolSize;
                        // The loaded post list is handed to a BackgroundTask on
                        // TaskExecutor.instance instead of being processed on this thread; a null
                        // list queues nothing.
                        TaskExecutor.instance.execute(new BackgroundTask(activity, list, 0));
                    }
                } else if (tab == 2) {
                    try {
                        Profile_StoriesFragment fragment = activity.storiesFragment;
                        DownloadModel model;
                        if (fragment != null) {
                            model = fragment.firstDownloadModel;
                        } else {
                            model = null;
                        }
                        if (model != null) {
                            DownloadUserModel downloadUser = model.getDownloadUser();
                            if (downloadUser != null) {
                                // The profile's icon URL is written into the model's user before
                                // handing it on, so the model carries the activity's userIconUrl.
                                downloadUser.setAutherIcon(activity.userIconUrl);
                            }
                            activity.handleDownloadModel(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every tab, including when no task was queued and no model was handled.
                activity.showDownloadButton();
                return;
            }
        }
    }

    @Override
    public final void onDismiss() {
        LogTag logTag = UserProfileActivity.BADGE_LOG_TAG;
        BaseDownloadActivity activity = this.activity;
        activity.getClass();
        // The AppConfig flag is switched off and the badge hidden before
        // AdFreeTimer.launchDownloadActivity opens the next screen from this activity.
        AppConfig.setEnabled(false);
        activity.hideBadge(UserProfileActivity.BADGE_LOG_TAG);
        AdFreeTimerHolder.adFreeTimer.getClass();
        AdFreeTimer.launchDownloadActivity(activity);
    }
}
