/*
 * Shows a blocking progress dialog while history items are deleted, then removes it when the
 * operation ends. It serves either the photo or the video history screen, chosen by mode. The
 * caller sets fragmentRef to the screen. The request machinery then calls onStart before the work
 * and onSuccess or onError after it. onStart stores the dialog it built in progressDialog, and
 * that field is the only state the two finishing callbacks read.
 */
package app.fragment.callback;

import java.lang.ref.WeakReference;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

import app.request.ProgressListener;
import app.dialog2.StatusDialog;
import androidx.fragment.app.FragmentActivity;
import app.util.CommonHelper;
import app.resources.AppResources;

public final class DeletingDialogListener implements ProgressListener {
    // 0 = photo history, otherwise video history
    public final int mode;
    /**
     * The constructor does not set this. When mode is 0 it must hold a History_PhotoFragment, and
     * otherwise a History_VideoFragment. It must be assigned before onStart, which dereferences it
     * without a null check and casts its referent. Because the reference is weak, the fragment can
     * be collected, and onStart then does nothing.
     */
    public WeakReference fragmentRef;
    /**
     * Stays null when the fragment is gone, the activity is not alive, or building the dialog
     * threw, so the finishing callbacks then skip dismissal.
     */
    public StatusDialog progressDialog;
    
    public DeletingDialogListener(int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void onStart() {
        // Both branches do the same work and differ only in the fragment type they cast the
        // referent to.
        switch (this.mode) {
            case 0: {
                History_PhotoFragment fragment = (History_PhotoFragment) this.fragmentRef.get();
                if (fragment != null) {
                    FragmentActivity activity = fragment.getActivity();
                    String message = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog;
                    try {
                        if (CommonHelper.isActivityAlive(activity)) {
                            dialog = new StatusDialog(activity);
                            dialog.setTitleText(message);
                            // Non-cancelable, so the user cannot close the dialog before onSuccess
                            // or onError arrives.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            dialog = null;
                        }
                    } catch (Exception e) {
                        // A failure while creating or showing the dialog is logged and treated
                        // like a dead activity, which leaves progressDialog null.
                        e.printStackTrace();
                        dialog = null;
                    }
                    this.progressDialog = dialog;
                }
                break;
            }
            default: {
                History_VideoFragment fragment = (History_VideoFragment) this.fragmentRef.get();
                if (fragment != null) {
                    FragmentActivity activity = fragment.getActivity();
                    String message = AppResources.ResourceHolder.getString(R.string.deleting);
                    StatusDialog dialog;
                    try {
                        if (CommonHelper.isActivityAlive(activity)) {
                            dialog = new StatusDialog(activity);
                            dialog.setTitleText(message);
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            dialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog = null;
                    }
                    this.progressDialog = dialog;
                }
                break;
            }
        }
    }
    
    @Override
    public final void onSuccess(Object o) {
        // Every mode takes the same path, and an exception thrown by dismiss is logged and
        // swallowed.
        switch (this.mode) {
            case 0:
            default:
                if (this.progressDialog != null) {
                    try {
                        this.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    
    @Override
    public final void onError(int errorCode, String errorMessage) {
        // Behaves like onSuccess: the error code and message are ignored, and only the dialog is
        // closed.
        switch (this.mode) {
            case 0:
            default:
                if (this.progressDialog != null) {
                    try {
                        this.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
