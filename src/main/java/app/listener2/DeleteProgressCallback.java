/*
 * Shows a non-cancellable (or, for kind 2, cancellable) "deleting" StatusDialog while a delete
 * runs and closes it when the delete reports back. onStart reads the owner from activityRef,
 * casting it by kind, attaches the dialog to that owner's activity if it is alive, and stores it
 * in progressDialog. onSuccess and onError read that field and dismiss the dialog, and kind 0's
 * onSuccess also reloads the history fragments from page 1. activityRef must be assigned before
 * onStart, because every onStart branch calls get() on it. If onStart left progressDialog null,
 * the later callbacks just skip the dismiss.
 */
package app.listener2;

import com.android.model.DownloadModel;

import java.lang.ref.WeakReference;

import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;
import app.request.ProgressListener;
import app.resources.AppResources;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.RecentUserActivity;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;
import app.download.ui.DownloadListAdapter;

// Shows a "deleting" dialog while a delete runs; kind selects the owner type held in activityRef
public final class DeleteProgressCallback implements ProgressListener {

    /**
     * Picks the owner type: 0 is HistoryActivity, 1 RecentUserActivity, 2 DownloadListAdapter, 3
     * Favorite_TagFragment, and any other value Favorite_UserFragment; a mismatched owner in
     * activityRef makes the cast in onStart throw ClassCastException.
     */
    public final int kind;
    /**
     * Being weak, it does not stop the owner from being collected during the delete; get() then
     * returns null and the branches that test it skip their work.
     */
    public WeakReference activityRef;
    /**
     * Written only by onStart; it stays null when the owner is gone, its activity is not alive, or
     * building or showing the dialog threw.
     */
    public StatusDialog progressDialog;

    /**
     * Only kind is set here; the caller must assign activityRef afterwards and before onStart
     * runs.
     */
    public DeleteProgressCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onError(int i, String str) {
        // The error code and message are ignored; every kind only closes the dialog, since there
        // is nothing to refresh after a failed delete.
        switch (this.kind) {
            case 0:
                BaseDialog baseDialog = this.progressDialog;
                if (baseDialog != null) {
                    // A throwing dismiss is printed and swallowed so the exception never leaves
                    // the callback.
                    try {
                        baseDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HistoryActivity historyActivity = (HistoryActivity) this.activityRef.get();
                return;
            case 1:
                BaseDialog baseDialog2 = this.progressDialog;
                if (baseDialog2 != null) {
                    try {
                        baseDialog2.dismiss();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                BaseDialog baseDialog3 = this.progressDialog;
                if (baseDialog3 != null) {
                    try {
                        baseDialog3.dismiss();
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                BaseDialog baseDialog4 = this.progressDialog;
                if (baseDialog4 != null) {
                    try {
                        baseDialog4.dismiss();
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                BaseDialog baseDialog5 = this.progressDialog;
                if (baseDialog5 != null) {
                    try {
                        baseDialog5.dismiss();
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Each kind first closes the dialog; only kind 0 does more, and kind 2 closes it only
        // while its adapter is still reachable.
        switch (this.kind) {
            case 0:
                // The dialog is closed before the owner is checked, so it goes away even when the
                // activity was collected or is no longer alive.
                BaseDialog baseDialog = this.progressDialog;
                if (baseDialog != null) {
                    try {
                        baseDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HistoryActivity historyActivity = (HistoryActivity) this.activityRef.get();
                // With the activity collected or not alive, no fragment is touched and only the
                // dialog has closed.
                if (historyActivity != null) {
                    int defaultTab = HistoryActivity.DEFAULT_TAB;
                    if (CommonHelper.isActivityAlive(historyActivity)) {
                        History_PostFragment postFragment = historyActivity.postFragment;
                        if (postFragment != null) {
                            // currentPage is reset before loadData, so each list is fetched again
                            // from its first page rather than from the page it had reached.
                            postFragment.currentPage = 1;
                            postFragment.loadData();
                        }
                        // Each fragment is checked on its own, so a null post fragment does not
                        // stop the video or photo fragments from reloading.
                        History_VideoFragment videoFragment = historyActivity.videoFragment;
                        if (videoFragment != null) {
                            videoFragment.currentPage = 1;
                            videoFragment.loadData();
                        }
                        History_PhotoFragment photoFragment = historyActivity.photoFragment;
                        if (photoFragment != null) {
                            photoFragment.currentPage = 1;
                            photoFragment.loadData();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BaseDialog baseDialog4 = this.progressDialog;
                if (baseDialog4 != null) {
                    try {
                        baseDialog4.dismiss();
                        return;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                DownloadModel downloadModel = (DownloadModel) obj;
                // When get() returns null here, the branch returns without touching
                // progressDialog, so the dialog is not dismissed in that case.
                if (((DownloadListAdapter) this.activityRef.get()) != null) {
                    BaseDialog baseDialog5 = this.progressDialog;
                    if (baseDialog5 != null) {
                        try {
                            baseDialog5.dismiss();
                            return;
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 3:
                BaseDialog baseDialog6 = this.progressDialog;
                if (baseDialog6 != null) {
                    try {
                        baseDialog6.dismiss();
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                BaseDialog baseDialog7 = this.progressDialog;
                if (baseDialog7 != null) {
                    try {
                        baseDialog7.dismiss();
                        return;
                    } catch (Exception e7) {
                        e7.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        // Every branch follows the same steps: resolve the owner, load the "deleting" text, build
        // and show the dialog if the host is alive, then store it.
        switch (this.kind) {
            case 0:
                HistoryActivity historyActivity = (HistoryActivity) this.activityRef.get();
                // A collected owner means no dialog is built and progressDialog keeps whatever
                // value it already had.
                if (historyActivity != null) {
                    String message = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog = null;
                    try {
                        // The liveness check comes before construction, so a dying activity leaves
                        // dialog null instead of showing a window on it.
                        if (CommonHelper.isActivityAlive(historyActivity)) {
                            dialog = new StatusDialog(historyActivity);
                            dialog.setTitleText(message);
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog = null;
                    }
                    // Overwrites any earlier dialog reference; an earlier dialog that is still
                    // showing is no longer reachable from here.
                    this.progressDialog = dialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RecentUserActivity recentUserActivity = (RecentUserActivity) this.activityRef.get();
                if (recentUserActivity != null) {
                    String message2 = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog2 = null;
                    try {
                        if (CommonHelper.isActivityAlive(recentUserActivity)) {
                            dialog2 = new StatusDialog(recentUserActivity);
                            dialog2.setTitleText(message2);
                            dialog2.setCancelable(false);
                            dialog2.show();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        dialog2 = null;
                    }
                    this.progressDialog = dialog2;
                    return;
                }
                return;
            case 2:
                DownloadListAdapter downloadListAdapter = (DownloadListAdapter) this.activityRef.get();
                if (downloadListAdapter != null) {
                    // An adapter is not an activity, so the dialog is attached to the FragmentActivity
                    // it holds. The fragment kinds likewise use the FragmentActivity returned by h().
                    FragmentActivity hostActivity = downloadListAdapter.activity;
                    String message3 = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog3 = null;
                    try {
                        if (CommonHelper.isActivityAlive(hostActivity)) {
                            dialog3 = new StatusDialog(hostActivity);
                            dialog3.setTitleText(message3);
                            dialog3.setCancelable(false);
                            dialog3.show();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        dialog3 = null;
                    }
                    // This is the only kind that makes its dialog cancelable after showing it, so
                    // the user can back out of the adapter's delete dialog while the others stay
                    // fixed on screen.
                    this.progressDialog = dialog3;
                    if (dialog3 != null) {
                        dialog3.setCancelable(true);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Favorite_TagFragment tagFragment = (Favorite_TagFragment) this.activityRef.get();
                if (tagFragment != null) {
                    // getActivity() returns null for a detached fragment, and that value goes
                    // straight into isActivityAlive and, if accepted, into the dialog constructor.
                    FragmentActivity hostActivity2 = tagFragment.getActivity();
                    String message4 = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog4 = null;
                    try {
                        if (CommonHelper.isActivityAlive(hostActivity2)) {
                            dialog4 = new StatusDialog(hostActivity2);
                            dialog4.setTitleText(message4);
                            dialog4.setCancelable(false);
                            dialog4.show();
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        dialog4 = null;
                    }
                    this.progressDialog = dialog4;
                    return;
                }
                return;
            default:
                // The default branch takes every kind outside 0 to 3, so any unexpected kind is
                // cast as a Favorite_UserFragment.
                Favorite_UserFragment fragment = (Favorite_UserFragment) this.activityRef.get();
                if (fragment != null) {
                    FragmentActivity hostActivity3 = fragment.getActivity();
                    String message5 = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog5 = null;
                    try {
                        if (CommonHelper.isActivityAlive(hostActivity3)) {
                            dialog5 = new StatusDialog(hostActivity3);
                            dialog5.setTitleText(message5);
                            dialog5.setCancelable(false);
                            dialog5.show();
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        dialog5 = null;
                    }
                    this.progressDialog = dialog5;
                    return;
                }
                return;
        }
    }
}
