/*
 * Turns the add-link lifecycle (start, model ready, error, finish) of a DownloadManager into UI: a
 * cancelable checking-URL status dialog while work runs, the download dialog once a model is
 * ready, and a prompt, an info dialog or a toast on error. The mode picks the behaviour. Mode 0
 * shows and closes the status dialog only when the manager's singleItem is set, and reports
 * analytics events 100 and 101 otherwise; other modes always manage the dialog. The manager is
 * reached through managerRef, and the current status dialog is kept in dialog between calls.
 */
package download;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;

import java.lang.ref.WeakReference;

import analytics.AnalyticsReporter;
import app.callback.AddLinkCallback;
import androidx.fragment.app.FragmentActivity;
import app.core.BaseDialog;
import app.dialog2.StatusDialog;
import app.helper.ResourceHelper;
import app.resources.AppResources;
import toast.ToastUtils;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.R;

public final class DownloadCallback implements AddLinkCallback {
    // 0 serves the list dispatcher, any other value the single-item one
    public final int mode;
    /**
     * Weak reference to the owning DownloadManager, so this callback does not keep the manager
     * reachable. It must be set before any callback fires, because every path except the default
     * branch of onFinished calls get() on it. Each path does nothing for the manager once get()
     * returns null.
     */
    public WeakReference managerRef;
    /**
     * Status dialog opened by onStart and closed by onFinished or onError; it is null when none is
     * showing or when creating it failed.
     */
    public StatusDialog dialog;

    public DownloadCallback(int mode) {
        this.mode = mode;
    }

    @Override 
    public final void onFinished(AddDownloadLinkModel model) {
        switch (this.mode) {
            case 0:
                DownloadManager manager;
                manager = (DownloadManager) this.managerRef.get();
                if (manager != null && manager.singleItem) {
                    BaseDialog dialog = this.dialog;
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } else {
                    break;
                }
                break;
            default:
                BaseDialog dialog2 = this.dialog;
                if (dialog2 != null) {
                    try {
                        dialog2.dismiss();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
        }
    }

    @Override 
    public final void onModelReady(DownloadModel downloadModel, boolean flag) {
        switch (this.mode) {
            case 0:
                DownloadManager manager = (DownloadManager) this.managerRef.get();
                if (manager != null) {
                    DownloadManager.showDownloadDialog(manager, downloadModel, flag);
                    break;
                } else {
                    break;
                }
            default:
                DownloadManager manager2 = (DownloadManager) this.managerRef.get();
                if (manager2 != null) {
                    DownloadManager.showDownloadDialog(manager2, downloadModel, flag);
                    break;
                } else {
                    break;
                }
        }
    }

    @Override 
    public final void onError(int code, String message, AddDownloadLinkModel model) {
        switch (this.mode) {
            case 0:
                DownloadManager manager = (DownloadManager) this.managerRef.get();
                if (manager == null) {
                    break;
                } else {
                    // A single-item request closes the status dialog. For several items, event
                    // 101 is posted on the event bus instead.
                    if (manager.singleItem) {
                        BaseDialog dialog = this.dialog;
                        if (dialog != null) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AnalyticsReporter.report(101, model);
                    }
                    if (code == 999) {
                        DownloadManager.showProgress(manager, message, true);
                        break;
                    } else if (code == 10001) {
                        DownloadManager.showInfo(manager, true);
                        break;
                    } else {
                        ToastUtils.show(message);
                        break;
                    }
                }
            // Other modes show the error UI first and close the status dialog afterwards. They
            // pass onlyOnce = false, so every error can open a new prompt.
            default:
                DownloadManager manager2 = (DownloadManager) this.managerRef.get();
                if (manager2 != null) {
                    if (code == 999) {
                        DownloadManager.showProgress(manager2, message, false);
                    } else if (code == 10001) {
                        DownloadManager.showInfo(manager2, false);
                    } else {
                        ToastUtils.show(message);
                    }
                    BaseDialog dialog2 = this.dialog;
                    if (dialog2 != null) {
                        try {
                            dialog2.dismiss();
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override 
    public final void onStart(AddDownloadLinkModel addDownloadLinkModel) {
        switch (this.mode) {
            case 0:
                DownloadManager manager = (DownloadManager) this.managerRef.get();
                if (manager != null) {
                    if (manager.singleItem) {
                        ResourceHelper resourceHelper = AppResources.ResourceHolder;
                        FragmentActivity hostActivity = ResourceHelper.getTopActivity();
                        if (hostActivity != null) {
                            BaseDialog dialog = this.dialog;
                            if (dialog != null) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String text = AppResources.ResourceHolder.getString(R.string.checking_url);
                            // The field is cleared before the new dialog is built. If the activity
                            // is no longer alive, or show() throws, dialog stays null and is not
                            // left pointing at the dismissed one.
                            this.dialog = null;
                            try {
                                if (CommonHelper.isActivityAlive(hostActivity)) {
                                    StatusDialog statusDialog = new StatusDialog(hostActivity);
                                    statusDialog.setTitleText(text);
                                    statusDialog.setCancelable(true);
                                    statusDialog.show();
                                    this.dialog = statusDialog;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AnalyticsReporter.report(100, addDownloadLinkModel);
                    }
                }
                return;
            default:
                // Unlike mode 0, this branch does not look at managerRef or singleItem; it only
                // needs a top activity.
                ResourceHelper resourceHelper2 = AppResources.ResourceHolder;
                FragmentActivity hostActivity2 = ResourceHelper.getTopActivity();
                if (hostActivity2 != null) {
                    BaseDialog dialog2 = this.dialog;
                    if (dialog2 != null) {
                        try {
                            dialog2.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String text2 = AppResources.ResourceHolder.getString(R.string.checking_url);
                    this.dialog = null;
                    try {
                        if (CommonHelper.isActivityAlive(hostActivity2)) {
                            StatusDialog statusDialog2 = new StatusDialog(hostActivity2);
                            statusDialog2.setTitleText(text2);
                            statusDialog2.setCancelable(true);
                            statusDialog2.show();
                            this.dialog = statusDialog2;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
