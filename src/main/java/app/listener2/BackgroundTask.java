/*
 * Each instance carries one job number plus two untyped inputs, and run() performs that job on
 * whatever thread executes it. The constructors only store these three fields. The jobs fall into
 * two groups. Some query LitePal, check files or read the downloader's own SQLite database, then
 * wrap the outcome in a follow-up Runnable for AppResources.ResourceHolder.post. Others act right
 * away on views, dialogs or callbacks passed in as target. Apart from app-wide holders such as
 * PrefsHolder, ConfigHolder and AppResources, instances share no state.
 */
package app.listener2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.DownloadActionListener;
import app.download.ui.ItemListCallback;
import app.download.ui.ListCallback;
import app.download.ui.RecentSubAdapter;
import analytics.AnalyticsReporter;
import app.purchase.BillingDialog;
import app.purchase.BillingDialogClickListener;
import app.purchase.PendingPurchase;
import callback.BooleanConsumer;
import events.CountEventCallback;
import app.task.DownloadObjectCallback;
import app.callback.ResultCallback;
import app.dialog.BatchTask;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.chooser.ChooserDialog;
import app.loader.UiTask;
import app.util.CommonHelper;
import format.DateFormats;
import decoration.ItemDecorator;
import app.dialog3.DownloadDialog;
import app.task.DownloadDispatcher;
import download.ConfigHolder;
import download.DownloadLocation;
import download.DownloadManager;
import download.DelayedCallTask;
import files.FileUtils;
import androidx.fragment.app.FragmentActivity;
import login.LoginResultListener;
import callback.ProgressCallback;
import message.MessageType;
import loading.NotifyHolder;
import app.download.tasks.MultiDownloadTask;
import app.channel.PrefsHolder;
import priority.Priority;
import app.ui.callbacks.MultiCallback;
import app.adapter.RecyclerAdapter;
import app.listener.ActivityRegistry;
import app.report.DownloadRequestHolder;
import app.resources.AppResources;
import ui.adapters.SelectionAdapter;
import transport.DownloadRequest;
import app.service.DownloadService;
import app.helper.ResourceHelper;
import app.log.LogTag;
import app.download.task.DispatchTask;
import toast.ToastUtils;
import app.typeface.TypefaceHolder;
import app.dialog2.TipsDialog;
import app.dialog2.StatusDialog;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.LoginUserModel;
import com.android.model.SaveLocationModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.android.gms.internal.consent_sdk.s_2;
import com.vallavik.core.common.httprequest.FlaggedCallbackNotifier;
import com.vallavik.core.folderpicker.ui.DirectoryFragment;
import com.vallavik.core.folderpicker.ui.FilePickerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import org.litepal.LitePal;

import videodownloader.instagram.videosaver.MainActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.utils.IntCallbackTask;
import videodownloader.instagram.videosaver.utils.LoginRedirectTask;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.conver.InstagramDownloadHelper;

/**
 * Runs one of many unrelated jobs chosen by taskType. Each case casts target and argument to its
 * own types, so the pair given to a constructor must match the case or run() throws
 * ClassCastException. Cases ending in AppResources.ResourceHolder.post hand their result on to a
 * separate task instead of calling back directly.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the case in run(). Any value without its own case, including negatives, falls to the
     * default branch, which treats target as a TypefaceHolder.
     */
    public final int taskType;
    /**
     * Primary object for the chosen case, such as the activity, dialog, manager, model or link
     * string it works on.
     */
    public final Object target;
    /**
     * Secondary input, usually the list, callback or model the case reads. For case 1 it is the
     * latch that is counted down after sending.
     */
    public final Object argument;

    /**
     * The caller must pair target and argument with exactly the types that the chosen taskType
     * casts them to.
     */
    public BackgroundTask(Object target, Object argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Gives the same field values as the first constructor; only the parameter order differs.
     */
    public BackgroundTask(ArrayList argument, Object target, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes taskType to 10 (the billing dialog case). holder is not stored, so only the callback
     * and the purchase list reach run().
     */
    public BackgroundTask(MultiCallback target, c1.c_2 holder, ArrayList argument) {
        this.taskType = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Several cases catch and print their own exceptions. Cast failures and exceptions from cases
     * without a try block escape to whatever runs this task.
     */
    @Override
    public final void run() {
        switch (this.taskType) {
            // Turns profile posts into download models. Posts for which the helper returns null
            // are dropped, so downloadModels can be shorter than postItems. A null postItems gives
            // an empty list, and DispatchTask 10 is still posted with both lists.
            case 0: {
                final UserProfileActivity activity = (UserProfileActivity) this.target;
                final List postItems = (ArrayList) this.argument;
                final LogTag log = UserProfileActivity.BADGE_LOG_TAG;
                // getClass() throws NullPointerException when activity is null, so a null target
                // fails here, before any post is converted.
                activity.getClass();
                final ArrayList downloadModels = new ArrayList();
                if (postItems != null) {
                    for (final V2_ItemPostModel downloadModel : (List<V2_ItemPostModel>) postItems) {
                        final DownloadModel item = InstagramDownloadHelper.createItemPostDownload(downloadModel.getSourceLink(), downloadModel);
                        if (item == null) {
                            continue;
                        }
                        final DownloadUserModel downloadUser2 = item.getDownloadUser();
                        if (downloadUser2 != null) {
                            // fill in author details missing from the post with the profile's own
                            if (kotlin.reflect.f.i(downloadUser2.getAutherIcon())) {
                                downloadUser2.setAutherIcon(activity.userIconUrl);
                            }
                            if (kotlin.reflect.f.i(downloadUser2.getAutherUserName())) {
                                downloadUser2.setAutherUserName(activity.userUsername);
                            }
                            if (kotlin.reflect.f.i(downloadUser2.getAutherName())) {
                                downloadUser2.setAutherName(activity.userFullName);
                            }
                            if (kotlin.reflect.f.i(downloadUser2.getAutherId())) {
                                downloadUser2.setAutherId(activity.userId);
                            }
                        }
                        downloadModels.add(item);
                    }
                }
                AppResources.ResourceHolder.post(new DispatchTask(10, activity, downloadModels, postItems));
                break;
            }
            // Re-sends the holder's request at Priority.HIGHEST through the DownloadService
            // dispatcher.
            case 1: {
                final DownloadRequestHolder requestHolder = (DownloadRequestHolder) this.target;
                requestHolder.getClass();
                // Catching everything here lets the countDown below run even when the cast or the
                // send throws. Without it, a thread waiting on the latch would block.
                try {
                    DownloadRequest request = (DownloadRequest) requestHolder.wrapper.request;
                    request = request.withPriority(Priority.HIGHEST);
                    DownloadService service = DownloadService.getInstance();
                    service.dispatcher.send(request, 1);
                } catch (Exception ex2) {
                }
                ((CountDownLatch) this.argument).countDown();
                break;
            }
            // Shows argument as the error text in the holder's root view and passes null for both
            // other parameters.
            case 2:
                ((NotifyHolder) this.target).rootView.showErrorState((String) this.argument, null, null);
                break;
            // Starts a download of the chosen items. First every item's selected and remove flags
            // are cleared. Then the model obtained from the listener's data is given this list as
            // its items and passed to ConfigHolder.instance.download, with the auto flag taken
            // from the dialog. A null or empty list downloads nothing, and exceptions are printed
            // and dropped.
            case 3: {
                final List list = (ArrayList) this.argument;
                final DownloadActionListener downloadActionListener = (DownloadActionListener) this.target;
                try {
                    if (list != null) {
                        for (final DownloadObjectModel objectModel : (List<DownloadObjectModel>) list) {
                            objectModel.setSelected(false);
                            objectModel.setRemove(false);
                        }
                    }
                    final DownloadDialog downloadDialog = (DownloadDialog) downloadActionListener.owner;
                    final DownloadModel data = (DownloadModel) downloadActionListener.data;
                    downloadDialog.getClass();
                    if (list != null && list.size() > 0) {
                        final DownloadModel copy = (DownloadModel) com.bumptech.glide.d_2.g(data);
                        copy.setDownloadItemModels(list);
                        ConfigHolder.instance.download(copy, true, downloadDialog.isAuto);
                    }
                } catch (Exception ex4) {
                    ex4.printStackTrace();
                }
                break;
            }
            // Saves up to two login users, target first and then argument, each only when
            // non-null. Event 402 is reported with argument even when argument is null.
            case 4: {
                final LoginUserModel loginUserModel = (LoginUserModel) this.target;
                if (loginUserModel != null) {
                    LoginSessionManager.saveLoginUser(loginUserModel);
                }
                final LoginUserModel loginUserModel2 = (LoginUserModel) this.argument;
                if (loginUserModel2 != null) {
                    LoginSessionManager.saveLoginUser(loginUserModel2);
                }
                AnalyticsReporter.report(402, loginUserModel2);
                break;
            }
            // Hands the list to the callback on the current thread. If the callback throws, the
            // exception is printed and does not leave run().
            case 5: {
                final ListCallback listCallback = (ListCallback) this.target;
                final ArrayList downloadModels2 = (ArrayList) this.argument;
                try {
                    listCallback.onItemsLoaded(downloadModels2);
                } catch (Exception ex5) {
                    ex5.printStackTrace();
                }
                break;
            }
            // Same as case 5, but for an ItemListCallback.
            case 6: {
                final ItemListCallback itemListCallback = (ItemListCallback) this.target;
                final ArrayList downloadModels3 = (ArrayList) this.argument;
                try {
                    itemListCallback.onResult(downloadModels3);
                } catch (Exception ex6) {
                    ex6.printStackTrace();
                }
                break;
            }
            // Builds the folder picker's recent-files list. It uses a RecentSubAdapter over
            // argument, click handling through DownloadActionListener kind 5, a vertical
            // LinearLayoutManager, and the fragment's emptyView registered as the empty view. It
            // touches views, so it has to run on the main thread.
            case 7: {
                final DirectoryFragment directoryFragment = (DirectoryFragment) this.target;
                directoryFragment.getClass();
                RecyclerAdapter adapter = new RecentSubAdapter(R.layout.item_file, 2, (List) this.argument);
                adapter.onItemClickListener = new DownloadActionListener(directoryFragment, adapter, 5);
                directoryFragment.recyclerView.setLayoutManager(new LinearLayoutManager(directoryFragment.recyclerView.getContext()));
                directoryFragment.recyclerView.setAdapter(adapter);
                directoryFragment.recyclerView.setEmptyView(directoryFragment.emptyView);
                break;
            }
            // Replaces the navigation adapter's list with argument; like case 7, it changes UI
            // state.
            case 8:
                ((FilePickerActivity) this.target).navigationAdapter.setList((ArrayList) this.argument);
                break;
            // Tests whether the chosen path is writable and posts MultiDownloadTask with that flag
            // and the path. File.canWrite returns false for a path that does not exist, so a
            // missing folder is reported as not writable.
            case 9: {
                final int recentDays = FilePickerActivity.RESULT_CANCELED;
                final FilePickerActivity filePickerActivity = (FilePickerActivity) this.target;
                filePickerActivity.getClass();
                final String s = (String) this.argument;
                final File file = new File(s);
                final boolean canWrite = file.canWrite();
                AppResources.ResourceHolder.post(new MultiDownloadTask(filePickerActivity, canWrite, s));
                break;
            }
            // Closes the status dialog held by the MultiCallback. If a top activity exists and is
            // not destroyed, it then opens a BillingDialog; otherwise no dialog is shown at all.
            // With an empty purchase list the dialog opens without an adapter on billRecycler.
            case 10: {
                final MultiCallback multiCallback = (MultiCallback) this.target;
                final int flag = MainActivity.DEFAULT_FLAG;
                ((StatusDialog) multiCallback.target).dismiss();
                final ArrayList purchases = (ArrayList) this.argument;
                final ResourceHelper resourceHelper = AppResources.ResourceHolder;
                final Activity topActivity = ResourceHelper.getTopActivity();
                if (topActivity != null && !topActivity.isDestroyed()) {
                    final BillingDialog dialog = new BillingDialog(topActivity);
                    if (purchases.size() > 0) {
                        final SelectionAdapter selectionAdapter = new SelectionAdapter(R.layout.item_bill, 4, purchases);
                        Pattern.compile("^([\\s\\S]*[)\uff09])\\s\\([\\s\\S]*\\)$");
                        // Stays -1 when no purchase is valid. With valid flags [false, true,
                        // true], the loop stops at the first match and selects position 1.
                        selectionAdapter.selectedPosition = -1;
                        // preselect the first purchase flagged in the list
                        for (int i = 0; i < purchases.size(); ++i) {
                            if (((PendingPurchase) purchases.get(i)).valid) {
                                selectionAdapter.selectedPosition = i;
                                break;
                            }
                        }
                        selectionAdapter.setAdapterAnimation(new ItemDecorator(9));
                        dialog.purchases = selectionAdapter;
                        dialog.billRecycler.setLayoutManager(new LinearLayoutManager(topActivity));
                        dialog.billRecycler.setAdapter(dialog.purchases);
                    }
                    // The ok and close buttons share BillingDialogClickListener, told apart by
                    // kinds 0 and 1. Restore uses SettingClickListener2 kind 1.
                    dialog.okButton.setOnClickListener(new BillingDialogClickListener(dialog, 0));
                    dialog.restoreButton.setOnClickListener(new SettingClickListener2(1));
                    dialog.closeButton.setOnClickListener(new BillingDialogClickListener(dialog, 1));
                    dialog.show();
                    break;
                }
                break;
            }
            // Counts stored LoginUserModel rows and posts the count through IntCallbackTask kind
            // 0. A failing query is reported as 0, so the callback cannot tell an error from an
            // empty table.
            case 11: {
                ((LoginSessionManager) this.target).getClass();
                int itemCount;
                try {
                    itemCount = LitePal.count(LoginUserModel.class);
                } catch (Exception ex7) {
                    ex7.printStackTrace();
                    itemCount = 0;
                }
                AppResources.ResourceHolder.post(new IntCallbackTask((CountEventCallback) this.argument, itemCount, 0));
                break;
            }
            // Looks up the selected user off the caller's path and posts DispatchTask 14 with the
            // manager, the listener and that user, so the listener is answered from the posted
            // task.
            case 12: {
                final LoginSessionManager loginSessionManager = (LoginSessionManager) this.target;
                final LoginUserModel loginUser = loginSessionManager.findSelectedUser();
                AppResources.ResourceHolder.post(new DispatchTask(14, loginSessionManager, (LoginResultListener) this.argument, loginUser));
                break;
            }
            // Looks up the first DownloadObjectModel with this downloadObjectId and posts
            // LoginRedirectTask kind 4 with found and fileExists. No row gives false for both. If
            // the query throws, nothing is posted and the callback is never called.
            case 13: {
                // LitePal.where takes the condition first and then its bind values in the same
                // array.
                final String[] array = {"downloadObjectId=?", (String) this.target};
                final DownloadObjectCallback downloadObjectCallback = (DownloadObjectCallback) this.argument;
                try {
                    final DownloadObjectModel objectModel2 = LitePal.where(array).findFirst(DownloadObjectModel.class);
                    boolean fileExists;
                    boolean found;
                    if (objectModel2 != null) {
                        fileExists = FileUtils.fileExists(objectModel2.getSaveFilePath());
                        found = true;
                    } else {
                        fileExists = false;
                        found = false;
                    }
                    AppResources.ResourceHolder.post(new LoginRedirectTask(4, downloadObjectCallback, found, fileExists));
                } catch (Exception ex8) {
                    ex8.printStackTrace();
                }
                break;
            }
            case 14:
            case 27: {
                final String s2 = (String) this.target;
                int downloadingCount;
                boolean downloaded = false;
                // The result is true when the link should be downloaded. It is false when the link
                // does not parse, when the newest stored download already holds every item, or on
                // any error. Kind 27 asks, without a toast, whether the link is downloaded.
                try {
                    final Uri uri = InstagramLinkUtils.parseInstagramUri(s2);
                    if (uri != null) {
                        // Rows are matched on scheme, host and path only, so a query string or
                        // fragment on the pasted link does not affect the match. When several rows
                        // match, the newest by addTime is used.
                        final DownloadModel downloadModel2 = LitePal.where("url=?", uri.getScheme() + "://" + uri.getHost() + uri.getPath()).order("addTime desc").findFirst(DownloadModel.class);
                        boolean b4 = true;
                        if (downloadModel2 != null) {
                            final int itemCount = LitePal.where("downloadId=?", downloadModel2.getDownloadId()).count(DownloadObjectModel.class);
                            // The expected total is the cover count when the cover-image
                            // preference is on, otherwise the plain item count. For example, an
                            // expected 3 with 3 stored objects counts as downloaded, while only 2
                            // stored means the link is downloaded again.
                            if ((PrefsHolder.prefs.getBoolean2("IS_DOWNLOAD_VIDEO_COVER_IMAGE", false) ? downloadModel2.getDownloadItemCoverCount() : downloadModel2.getDownloadItemCount()) <= itemCount) {
                                b4 = false;
                                downloaded = true;
                                if (this.taskType == 14) ToastUtils.show(R.string.already_downloaded);
                            }
                        }
                        downloadingCount = (b4 ? 1 : 0);
                    } else {
                        downloadingCount = 0;
                    }
                } catch (Exception ex9) {
                    ex9.printStackTrace();
                    downloadingCount = 0;
                }
                // Kind 14 passes downloadingCount != 0 and kind 27 passes downloaded. These are
                // not simple opposites, because an unparsable link or an exception gives false for
                // both.
                AppResources.ResourceHolder.post(new BatchTask((BooleanConsumer) this.argument, this.taskType == 14 ? downloadingCount != 0 : downloaded, 5));
                break;
            }
            // Posts the value of s_2.e() through IntCallbackTask kind 1. If that call throws,
            // nothing is posted.
            case 15: {
                final CountEventCallback countEventCallback = (CountEventCallback) this.argument;
                ((s_2) this.target).getClass();
                try {
                    final int itemCount = s_2.e();
                    AppResources.ResourceHolder.post(new IntCallbackTask(countEventCallback, itemCount, 1));
                } catch (Exception ex10) {
                    ex10.printStackTrace();
                }
                break;
            }
            // Persists a download. It stamps addTime, then upserts the model by downloadId, the
            // author by autherId, and each item by object, download and author ids together.
            // Running it again with the same ids therefore updates the rows instead of adding
            // duplicates. Any exception stops the remaining saves and skips the report with event
            // 200.
            case 16: {
                final DownloadModel downloadModel3 = (DownloadModel) this.argument;
                ((s_2) this.target).getClass();
                try {
                    final SimpleDateFormat dateFormat = DateFormats.dateFormat;
                    downloadModel3.setAddTime(System.currentTimeMillis());
                    final String[] array2 = {"downloadId=?", downloadModel3.getDownloadId()};
                    downloadModel3.saveOrUpdate(array2);
                    final DownloadUserModel downloadUser = downloadModel3.getDownloadUser();
                    try {
                        final String[] array3 = {"autherId=?", downloadUser.getAutherId()};
                        final DownloadUserModel downloadUserModel = LitePal.where(array3).findFirst(DownloadUserModel.class);
                        // keep the "viewed" flag of an already stored author
                        if (downloadUserModel != null && downloadUserModel.isView()) {
                            downloadUser.setView(true);
                        }
                    } catch (Exception ex11) {
                        ex11.printStackTrace();
                    }
                    // The lookup above must come before this save. Otherwise the stored row would
                    // already be overwritten by the incoming author and its viewed flag lost.
                    downloadUser.saveOrUpdate("autherId=?", downloadUser.getAutherId());
                    final Iterator<DownloadObjectModel> iterator2 = downloadModel3.getDownloadItemModels().iterator();
                    while (iterator2.hasNext()) {
                        final DownloadObjectModel objectModel3 = iterator2.next();
                        objectModel3.setAddTime(System.currentTimeMillis());
                        // Items get their own addTime. The three-part key keeps the same object id
                        // under a different download or author as a separate row.
                        final String[] whereArgs = new String[]{"downloadObjectId=? and downloadId=? and autherId=?", objectModel3.getDownloadObjectId(), downloadModel3.getDownloadId(), downloadUser.getAutherId()};
                        objectModel3.saveOrUpdate(whereArgs);
                    }
                    // downloadingCount is set only on the in-memory model, after its row was
                    // saved, and only when the value is positive.
                    final int itemCount = s_2.e();
                    if (itemCount > 0) {
                        downloadModel3.setDownloadingCount(itemCount);
                    }
                    downloadModel3.setRemove(false);
                    AnalyticsReporter.report(200, downloadModel3);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            // Checks storage before a download. Both the download location and the folder holding
            // filedownloader.db must pass s_2.g for the result to be true; the result is then
            // posted through FlaggedCallbackNotifier kind 2. With no context the result is false
            // and no toast appears. A failed check or an exception shows storage_space_enough and
            // gives false.
            case 17: {
                final BooleanConsumer booleanConsumer = (BooleanConsumer) this.argument;
                final s_2 s_3 = (s_2) this.target;
                s_3.getClass();
                int itemCount = 0;
                try {
                    final Context context = (Context) AppResources.ResourceHolder.context;
                    if (context != null) {
                        final String location = (String) DownloadLocation.location.activities;
                        s_2.d(location);
                        final File file2 = new File(location);
                        final File file3 = context.getDatabasePath("filedownloader.db").getParentFile();
                        // both the download folder and the database folder need free space
                        if (s_2.g(file2) && s_2.g(file3)) {
                            itemCount = 1;
                        } else {
                            ToastUtils.show(R.string.storage_space_enough);
                        }
                    }
                } catch (Exception ex12) {
                    ex12.printStackTrace();
                    ToastUtils.show(R.string.storage_space_enough);
                }
                AppResources.ResourceHolder.post(new FlaggedCallbackNotifier(booleanConsumer, itemCount != 0, 2));
                break;
            }
            // Collects a Uri for each item's saved path, skipping nulls, and posts UiTask with the
            // activity, the items, the Uris and the model. A null or empty item list still posts,
            // with an empty Uri list.
            case 18: {
                final DownloadModel downloadModel4 = (DownloadModel) this.target;
                final List<DownloadObjectModel> downloadItemModels = downloadModel4.getDownloadItemModels();
                final ArrayList uris = new ArrayList<Uri>();
                if (downloadItemModels != null && downloadItemModels.size() > 0) {
                    for (final DownloadObjectModel downloadObjectModel : downloadItemModels) {
                        final Uri fileUri = com.bumptech.glide.c_2.h(downloadObjectModel.getSaveFilePath());
                        if (fileUri != null) {
                            uris.add(fileUri);
                        }
                    }
                }
                AppResources.ResourceHolder.post(new UiTask((Activity) this.argument, downloadItemModels, uris, downloadModel4));
                break;
            }
            case 19:
                com.bumptech.glide.c_2.I((Activity) this.target, (String) this.argument);
                break;
            // Gathers Uris like case 18, but across every item of every DownloadModel in argument.
            // It then posts DispatchTask 15 with the FragmentActivity, the models and the Uris.
            case 20: {
                final ArrayList uris2 = new ArrayList<Uri>();
                final ArrayList models = (ArrayList) this.argument;
                if (models != null && models.size() > 0) {
                    final Iterator iterator5 = models.iterator();
                    while (iterator5.hasNext()) {
                        final Iterator<DownloadObjectModel> iterator6 = ((DownloadModel) iterator5.next()).getDownloadItemModels().iterator();
                        while (iterator6.hasNext()) {
                            final Uri fileUri = com.bumptech.glide.c_2.h(iterator6.next().getSaveFilePath());
                            if (fileUri != null) {
                                uris2.add(fileUri);
                            }
                        }
                    }
                }
                AppResources.ResourceHolder.post(new DispatchTask(15, (FragmentActivity) this.target, models, uris2));
                break;
            }
            // Fills the chooser's list of save locations and preselects the first one whose
            // isSelected is true, or none (-1). If the dialog has no RecyclerView, nothing
            // happens.
            case 21: {
                final ChooserDialog chooserDialog = (ChooserDialog) this.target;
                final RecyclerView recycler = chooserDialog.recyclerView;
                if (recycler != null) {
                    final ArrayList models2 = (ArrayList) this.argument;
                    final SelectionAdapter selectionAdapter2 = new SelectionAdapter(R.layout.item_savetype, 2, models2);
                    selectionAdapter2.selectedPosition = -1;
                    for (int j = 0; j < models2.size(); ++j) {
                        if (((SaveLocationModel) models2.get(j)).isSelected()) {
                            selectionAdapter2.selectedPosition = j;
                            break;
                        }
                    }
                    selectionAdapter2.setAdapterAnimation(new ItemDecorator(9));
                    chooserDialog.adapter = selectionAdapter2;
                    chooserDialog.recyclerView.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
                    chooserDialog.recyclerView.setAdapter((SelectionAdapter) chooserDialog.adapter);
                    break;
                }
                break;
            }
            // Starts this one model through the manager's singleListener at once, with both flags
            // true.
            case 22:
                ((DownloadManager) this.target).singleListener.startDownload((DownloadModel) this.argument, true, true);
                break;
            // Calls prepare on ConfigHolder, then hands the models to the dispatcher. When e_2.o()
            // is true and IS_USE_MOBILE_DATA is stored as false, it first shows a TipsDialog whose
            // continue button passes the same list on. That preference defaults to true, so with
            // no stored value the models go straight through. If no live activity exists for the
            // dialog, the models are not dispatched.
            case 23: {
                final DownloadManager downloadManager = (DownloadManager) this.target;
                downloadManager.getClass();
                final ArrayList models3 = (ArrayList) this.argument;
                models3.size();
                final DownloadDispatcher dispatcher = downloadManager.listListener;
                dispatcher.getClass();
                ConfigHolder.instance.prepare();
                if (com.bumptech.glide.e_2.o()) {
                    // on mobile data ask first unless the user allowed it
                    if (!PrefsHolder.prefs.getBoolean2("IS_USE_MOBILE_DATA", true)) {
                        try {
                            final ResourceHelper resourceHelper2 = AppResources.ResourceHolder;
                            final FragmentActivity topActivity = ResourceHelper.getTopActivity();
                            if (CommonHelper.isActivityAlive(topActivity)) {
                                final TipsDialog tipsDialog = new TipsDialog(topActivity);
                                tipsDialog.setTitle(R.string.reminder);
                                tipsDialog.setHtmlContent(resourceHelper2.getString(R.string.mobile_data_download_tips2), MessageType.INTERNAL);
                                tipsDialog.setOkButton(R.string.continue_download, new MultiActionClickListener(0, dispatcher, models3, tipsDialog));
                                tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 1));
                                tipsDialog.show();
                            }
                        } catch (Exception ex13) {
                            ex13.printStackTrace();
                        }
                    } else {
                        dispatcher.handleSharedUrls(models3);
                    }
                } else {
                    dispatcher.handleSharedUrls(models3);
                }
                break;
            }
            // Reports an item's progress. A positive stored percent is used as is; otherwise the
            // percent is read by path from the downloader's own table. Values that are zero,
            // negative or missing end as 0. fileExists is checked separately and is false if that
            // check throws.
            case 24: {
                final DownloadObjectModel downloadObjectModel2 = (DownloadObjectModel) this.target;
                final ProgressCallback progressCallback = (ProgressCallback) this.argument;
                int downloadingCount = downloadObjectModel2.getPrecent();
                if (downloadingCount <= 0) {
                    // read the progress from the downloader's own database
                    try {
                        final File databasePath = ((Context) AppResources.ResourceHolder.context).getDatabasePath("filedownloader.db");
                        if (databasePath != null && databasePath.exists()) {
                            try {
                                // Flag 1 is SQLiteDatabase.OPEN_READONLY, so this lookup does not
                                // write to the downloader's database.
                                final SQLiteDatabase db = SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, 1);
                                // Concatenating with "" turns a null path into the text "null"
                                // instead of passing null as a bind value.
                                final String[] whereArgs = new String[]{"" + downloadObjectModel2.getSaveFilePath()};
                                final Cursor cursor = db.query("filedownloader", new String[]{"sofar", "total"}, "path=?", whereArgs, null, null, null);
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    // The value is computed in float and then truncated. For
                                    // example, sofar 333 with total 1000 gives 33.3, which becomes
                                    // 33.
                                    downloadingCount = (int) (cursor.getLong(cursor.getColumnIndex("sofar")) * 1.0f / cursor.getLong(cursor.getColumnIndex("total")) * 1.0f * 100.0f);
                                }
                                cursor.close();
                                db.close();
                            } catch (Exception ex16) {
                                ex16.printStackTrace();
                            }
                        }
                    } catch (Exception ex17) {
                        ex17.printStackTrace();
                    }
                }
                if (downloadingCount <= 0) {
                    downloadingCount = 0;
                }
                boolean fileExists = false;
                try {
                    fileExists = FileUtils.fileExists(downloadObjectModel2.getSaveFilePath());
                } catch (Exception ex18) {
                    ex18.printStackTrace();
                }
                AppResources.ResourceHolder.post(new DelayedCallTask(progressCallback, fileExists, downloadingCount));
                break;
            }
            // Passes the registry's activities field, cast to String, straight to the callback.
            case 25: {
                final ActivityRegistry activityRegistry = (ActivityRegistry) this.target;
                ((ResultCallback) this.argument).onResult((String) activityRegistry.activities);
                break;
            }
            // Every taskType without its own case lands here, so target must be a TypefaceHolder
            // and argument a Typeface.
            default:
                ((TypefaceHolder) this.target).onTypeface((Typeface) this.argument);
                break;
        }
    }

}
