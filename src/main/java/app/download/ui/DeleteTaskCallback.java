/*
 * Shows, dismisses and follows up a "deleting" status dialog around a delete request, acting as
 * the ProgressListener handed to a loader. The field kind picks which adapter the weak adapterRef
 * holds: 0 for a DownloadHistoryAdapter, any other value for a ShowAdapter. onStart builds and
 * stores the dialog in progressDialog, and onSuccess and onError dismiss that same dialog. For the
 * ShowAdapter, onSuccess also restores the play position and resets the progress of the page on
 * screen, and onError restores the play position. onStart has to run first, since it is the only
 * place progressDialog is set.
 */
package app.download.ui;

import com.android.model.DownloadObjectModel;

import java.lang.ref.WeakReference;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.ShowActivity;
import app.dialog2.StatusDialog;
import app.resources.AppResources;
import androidx.fragment.app.FragmentActivity;
import app.util.CommonHelper;
import app.adapter.RecyclerAdapter;
import app.request.ProgressListener;

public final class DeleteTaskCallback implements ProgressListener {
    /**
     * 0 selects the DownloadHistoryAdapter branches and any other value the ShowAdapter branches.
     * adapterRef must hold the matching type, or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * Weak, so this callback does not keep the adapter alive; once it is collected, get() returns
     * null and the branches that need it do nothing. It must be assigned before any callback runs,
     * because every branch except onError for kind 0 calls get() on it.
     */
    public WeakReference adapterRef;
    /**
     * Set only by onStart. It stays null when the activity is not alive or building the dialog
     * threw, and the dismiss steps skip a null dialog.
     */
    public StatusDialog progressDialog;

    public DeleteTaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
        // If the adapter has been collected, no dialog is built and progressDialog keeps its
        // previous value.
        switch (this.kind) {
            case 0:
                DownloadHistoryAdapter downloadHistoryAdapter = (DownloadHistoryAdapter) this.adapterRef.get();
                if (downloadHistoryAdapter != null) {
                    FragmentActivity hostActivity = downloadHistoryAdapter.activity;
                    String string = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog phDialog = null;
                    try {
                        // A dialog is built only when CommonHelper.isActivityAlive accepts the
                        // host. If the constructor or show() throws, the exception is printed and
                        // phDialog stays null, so nothing is stored.
                        StatusDialog profileDialog = CommonHelper.isActivityAlive(hostActivity) ? new StatusDialog(hostActivity) : null;
                        if (profileDialog != null) {
                            profileDialog.setTitleText(string);
                            profileDialog.setCancelable(false);
                            profileDialog.show();
                        }
                        phDialog = profileDialog;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.progressDialog = phDialog;
                    if (phDialog != null) {
                        // The dialog is shown non-cancelable and then made cancelable once it is
                        // stored, so the user can close it while the delete runs.
                        phDialog.setCancelable(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same steps as kind 0, but the host is the ShowAdapter's ShowActivity.
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (showAdapter != null) {
                    ShowActivity showActivity = showAdapter.activity;
                    String string2 = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog phDialog2 = null;
                    try {
                        StatusDialog phDialog3 = CommonHelper.isActivityAlive(showActivity) ? new StatusDialog(showActivity) : null;
                        if (phDialog3 != null) {
                            phDialog3.setTitleText(string2);
                            phDialog3.setCancelable(false);
                            phDialog3.show();
                        }
                        phDialog2 = phDialog3;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.progressDialog = phDialog2;
                    if (phDialog2 != null) {
                        phDialog2.setCancelable(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadObjectModel downloadObjectModel = (DownloadObjectModel) obj;
                // For kind 0 the dialog is dismissed only while the adapter is still reachable;
                // once it is collected, the dialog is left as it is.
                if (((DownloadHistoryAdapter) this.adapterRef.get()) != null) {
                    StatusDialog statusDialog = this.progressDialog;
                    if (statusDialog != null) {
                        try {
                            statusDialog.dismiss();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                DownloadObjectModel deletedModel = (DownloadObjectModel) obj;
                // Everything after the cast runs inside a catch-all that prints and swallows any
                // exception.
                try {
                    ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                    if (showAdapter != null) {
                        StatusDialog statusDialog2 = this.progressDialog;
                        if (statusDialog2 != null) {
                            try {
                                statusDialog2.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter is marked refreshing and restorePlayPosition runs before the
                        // activity checks, so both happen even when the activity is finishing.
                        showAdapter.refreshing = true;
                        ShowAdapter.restorePlayPosition(showAdapter);
                        ShowActivity showActivity = showAdapter.activity;
                        if (showActivity == null || showActivity.isFinishing()) {
                            return;
                        }
                        // Reset the progress of the page currently shown, if that position is valid
                        int position = showActivity.currentPosition;
                        RecyclerAdapter recyclerAdapter = showActivity.pagerAdapter;
                        if (recyclerAdapter != null) {
                            int itemCount = recyclerAdapter.getItemCount();
                            // The current page index is kept only when it lies inside the pager's
                            // items. For example, itemCount 3 with position 3 gives -1 and nothing
                            // is reset, while position 1 is kept. A missing pager also gives -1.
                            position = (itemCount <= 0 || position < 0 || position >= itemCount) ? -1 : position;
                        } else {
                            position = -1;
                        }
                        if (position != -1) {
                            // The item is read from the ShowAdapter at the pager's index. Its
                            // percent is set to 0 and updateItemControls redraws that position's
                            // controls; a null item is skipped.
                            DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) showAdapter.getItem(position);
                            if (downloadObjectModel2 != null) {
                                downloadObjectModel2.setPrecent(0);
                                showAdapter.updateItemControls(downloadObjectModel2, position);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onError(int code, String message) {
        switch (this.kind) {
            case 0:
                // For kind 0 the dialog is dismissed without looking at adapterRef.
                StatusDialog statusDialog = this.progressDialog;
                if (statusDialog != null) {
                    try {
                        statusDialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                StatusDialog statusDialog2 = this.progressDialog;
                if (statusDialog2 != null) {
                    try {
                        statusDialog2.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After the dismiss, the play position is restored only while the ShowAdapter is
                // still reachable.
                ShowAdapter showAdapter = (ShowAdapter) this.adapterRef.get();
                if (showAdapter != null) {
                    ShowAdapter.restorePlayPosition(showAdapter);
                    return;
                }
                return;
        }
    }
}
