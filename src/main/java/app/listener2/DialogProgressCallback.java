/*
 * Shows a non-cancelable status dialog titled with the deleting string while a request runs, and
 * dismisses it when the request ends. onStart gets the owner from ownerRef according to mode: 0 is
 * a DownloadActivity, 1 is a History_PostFragment and any other value is a Main_HomeFragment. It
 * builds the dialog only when the host activity is alive and stores it in progressDialog. onError
 * and onSuccess then dismiss that stored dialog the same way in every mode, so onStart must run
 * first for anything to be dismissed. ownerRef must be set before onStart, or its get call throws.
 */
package app.listener2;

import java.lang.ref.WeakReference;

import androidx.fragment.app.FragmentActivity;
import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import app.resources.AppResources;
import app.request.ProgressListener;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;

public final class DialogProgressCallback implements ProgressListener {
    /**
     * Set by onStart and read by onError and onSuccess. It stays null when the owner was
     * collected, the host was not alive or building the dialog threw, and then nothing is
     * dismissed.
     */
    public StatusDialog progressDialog;
    /**
     * Holding the owner weakly lets a finished screen be collected while the request is still
     * pending. The referent's type must match mode, because onStart casts it without a check.
     */
    public WeakReference ownerRef;
    /**
     * Chooses the owner type that onStart casts ownerRef to: 0, 1, or any other value.
     */
    public final int mode;

    public DialogProgressCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onError(int code, String msg) {
        // The three branches are identical: code and msg are ignored and only the dialog from
        // onStart is dismissed. An exception from dismiss is printed and not rethrown, so the
        // request side never sees it.
        switch (this.mode) {
            case 0:
                BaseDialog progress_dialog = this.progressDialog;
                if (progress_dialog != null) {
                    try {
                        progress_dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                BaseDialog progress_dialog2 = this.progressDialog;
                if (progress_dialog2 != null) {
                    try {
                        progress_dialog2.dismiss();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                BaseDialog progress_dialog3 = this.progressDialog;
                if (progress_dialog3 != null) {
                    try {
                        progress_dialog3.dismiss();
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Ends the same way as onError. The result object is ignored, and progressDialog is not
        // cleared, so a second call dismisses the same dialog again.
        switch (this.mode) {
            case 0:
                BaseDialog progress_dialog = this.progressDialog;
                if (progress_dialog != null) {
                    try {
                        progress_dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                BaseDialog progress_dialog2 = this.progressDialog;
                if (progress_dialog2 != null) {
                    try {
                        progress_dialog2.dismiss();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                BaseDialog progress_dialog3 = this.progressDialog;
                if (progress_dialog3 != null) {
                    try {
                        progress_dialog3.dismiss();
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                // A cleared reference means the activity was collected, so no dialog is shown and
                // progressDialog keeps whatever value it had before.
                DownloadActivity downloadActivity = (DownloadActivity) this.ownerRef.get();
                if (downloadActivity != null) {
                    StatusDialog statusDialog = null;
                    String msg = AppResources.ResourceHolder.getString(R.string.deleting);
                    try {
                        // The dialog is built only for an alive activity. Otherwise statusDialog
                        // stays null, and that null is what gets stored below.
                        if (CommonHelper.isActivityAlive(downloadActivity)) {
                            statusDialog = new StatusDialog(downloadActivity);
                            statusDialog.setTitleText(msg);
                            statusDialog.setCancelable(false);
                            statusDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building or showing throws, null is stored, so onError and onSuccess
                        // skip dismissing a dialog that may never have appeared.
                        statusDialog = null;
                    }
                    this.progressDialog = statusDialog;
                    return;
                }
                return;
            case 1:
                History_PostFragment hostFragment = (History_PostFragment) this.ownerRef.get();
                if (hostFragment != null) {
                    StatusDialog statusDialog2 = null;
                    // getActivity returns null for a detached fragment. That value goes straight
                    // to the alive check, which decides whether a dialog is built.
                    FragmentActivity host = hostFragment.getActivity();
                    String msg2 = AppResources.ResourceHolder.getString(R.string.deleting);
                    try {
                        if (CommonHelper.isActivityAlive(host)) {
                            statusDialog2 = new StatusDialog(host);
                            statusDialog2.setTitleText(msg2);
                            statusDialog2.setCancelable(false);
                            statusDialog2.show();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        statusDialog2 = null;
                    }
                    this.progressDialog = statusDialog2;
                    return;
                }
                return;
            default:
                // Every mode other than 0 and 1 lands here, so for those modes the referent must
                // be a Main_HomeFragment.
                Main_HomeFragment hostFragment2 = (Main_HomeFragment) this.ownerRef.get();
                if (hostFragment2 != null) {
                    StatusDialog statusDialog3 = null;
                    FragmentActivity host2 = hostFragment2.getActivity();
                    String msg3 = AppResources.ResourceHolder.getString(R.string.deleting);
                    try {
                        if (CommonHelper.isActivityAlive(host2)) {
                            statusDialog3 = new StatusDialog(host2);
                            statusDialog3.setTitleText(msg3);
                            statusDialog3.setCancelable(false);
                            statusDialog3.show();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        statusDialog3 = null;
                    }
                    this.progressDialog = statusDialog3;
                    return;
                }
                return;
        }
    }
}
