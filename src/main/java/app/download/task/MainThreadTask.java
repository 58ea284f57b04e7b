/*
 * Runs one follow-up step chosen by type, and each step reads target, data, extra and flag in its
 * own way. Types 0 and 1 forward a RequestObserver's error to BaseRepository.notifyError. Types 3,
 * 4 and 5 pick the selected items of an adapter's list and pass the result on in a BackgroundTask.
 * Type 6 shares files or URLs from an activity, and types 2, 8 and the default branch apply a
 * loaded page to a list screen. Some steps chain: 7 turns a feed into DownloadModels and posts
 * type 8, and 9 prepares profile posts and posts type 10, which the default branch handles. The
 * constructor used decides which field holds which value, so the type must match the constructor
 * and its argument order.
 */
package app.download.task;

import android.app.Activity;
import android.content.Intent;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.instagram.FeedModel;
import com.android.model.instagram.NodePostModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.android.model.instagram.v3.V3_ProfilePostsModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.reflect.f;

import app.listener2.BackgroundTask;
import app.listener2.SavedMenuHandler;

import org.litepal.LitePal;

import app.download.ui.DownloadActionListener;
import app.download.ui.ItemListCallback;
import app.download.ui.ListCallback;
import app.download.ui.PostAdapter;
import app.download.ui.PostGridAdapter;
import app.download.ui.SelectableListAdapter;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SlidMenu_MySavedActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Main_FeedFragment;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.utils.conver.InstagramDownloadHelper;

import app.fragment.callback.PostProfileCallback;

import app.adapter.RecyclerAdapter;
import callback.ActivityCallback;
import app.util.CommonHelper;
import androidx.fragment.app.FragmentActivity;
import app.resources.AppResources;
import app.analytics.AnalyticsHolder;
import app.channel.PrefsStore;
import app.ads.InterstitialStateHolder;
import io.reactivex.rxjava3.core.Observer;

public final class MainThreadTask implements Runnable {

    /**
     * The object the step acts on. Depending on type, it is a RequestObserver, an adapter, an
     * activity or a fragment.
     */
    public final Object target;

    /**
     * The second payload. Depending on type, it is a Throwable, a listener, a page token, a list
     * to share or a page of items.
     */
    public final Object extra;

    /**
     * The first payload. Depending on type, it is an ActivityCallback, an item list, a page token
     * or a response model.
     */
    public final Object data;

    /**
     * Its meaning depends on type. In the page steps, true keeps the refresh indicator on and
     * disables load-more. In 3, 4 and 5 it switches the selection filter, and in 6 it chooses
     * video over image. In 0 and 1 it is passed to notifyError.
     */
    public final boolean flag;

    /**
     * Selects the branch in run. Type 10, and any value outside 0 to 9, reaches the default
     * branch.
     */
    public final int type;

    /**
     * first goes to data and second goes to extra. For example, the type-8 task posted by case 7
     * gets the token as data and the list as extra.
     */
    public MainThreadTask(int type, Object target, Object first, Object second, boolean flag) {
        this.type = type;

        this.target = target;

        this.data = first;

        this.extra = second;

        this.flag = flag;

    }

    @Override
    public final void run() {

        switch (this.type) {

            case 0:

                ((CachingRepository) ((RequestObserver) this.target).owner).getClass();

                // getClass() above only null-checks the observer's owner. The report goes to the
                // static notifyError with the flag, callback and error stored by the Observer
                // constructor.
                BaseRepository.notifyError(this.flag, (ActivityCallback) this.data, (Throwable) this.extra);

                break;

            case 1:

                ((CachingRepository) ((RequestObserver) this.target).owner).getClass();

                // Same as case 0. RequestObserver posts 0 or 1 according to its own type.
                BaseRepository.notifyError(this.flag, (ActivityCallback) this.data, (Throwable) this.extra);

                break;

            case 2: {

                // Applies a page to the saved-items screen: data is the page token and extra is
                // the new items.
                SlidMenu_MySavedActivity slidMenu_MySavedActivity = (SlidMenu_MySavedActivity) this.target;

                slidMenu_MySavedActivity.recyclerView.setVisibility(0);

                slidMenu_MySavedActivity.paginator.showContent();

                String str = (String) this.data;

                ArrayList list = (ArrayList) this.extra;

                // When f.i accepts the token, the items replace the adapter's list; otherwise they
                // are appended to it.
                if (f.i(str)) {

                    slidMenu_MySavedActivity.savedAdapter.setList(list);

                } else {

                    slidMenu_MySavedActivity.savedAdapter.addData(list);

                }

                // The pending load-more is marked complete for every applied page, whatever the
                // flag.
                slidMenu_MySavedActivity.savedAdapter.getLoadMoreModule().loadMoreComplete();

                boolean z = this.flag;

                boolean loadMoreEnabled;

                // A flag of true keeps refreshing and disables load-more, while false stops
                // refreshing and enables load-more, so the two states are always opposite.
                if (z) {

                    slidMenu_MySavedActivity.refreshLayout.setRefreshing(true);

                    loadMoreEnabled = false;

                } else {

                    slidMenu_MySavedActivity.refreshLayout.setRefreshing(false);

                    loadMoreEnabled = true;

                }

                slidMenu_MySavedActivity.savedAdapter.getLoadMoreModule().setEnableLoadMore(loadMoreEnabled);

                // When selection mode has every item selected, the handler is invoked after the
                // new items arrive. A null handler is skipped.
                if (slidMenu_MySavedActivity.getPresenter().isInSelectionMode() && slidMenu_MySavedActivity.getPresenter().isAllSelected()) {

                    SavedMenuHandler savedMenuHandler = slidMenu_MySavedActivity.loadCallback;

                    if (savedMenuHandler != null) {

                        savedMenuHandler.invoke();

                    }

                }

                // The download button is shown only when f.i accepts nextMaxId, the button is
                // hidden and no selection is in progress.
                if (f.i(slidMenu_MySavedActivity.nextMaxId) && !slidMenu_MySavedActivity.fabDownload.isShown() && !slidMenu_MySavedActivity.getPresenter().isInSelectionMode()) {

                    slidMenu_MySavedActivity.fabDownload.show();

                }

                RecyclerAdapter recyclerAdapter = slidMenu_MySavedActivity.savedAdapter;

                if (recyclerAdapter != null) {

                    List list2 = recyclerAdapter.getData();

                    // Ads load only when the adapter holds at least one item. A null or empty list
                    // loads none.
                    if (list2 != null && list2.size() > 0) {

                        InterstitialStateHolder.interstitialState.loadInterstitial();

                        slidMenu_MySavedActivity.loadNativeAd();

                    }

                }

                break;

            }

            case 3: {

                SelectableListAdapter selectableListAdapter = (SelectableListAdapter) this.target;

                selectableListAdapter.getClass();

                ArrayList arrayList = null;

                // target is only null-checked. data is the full item list, and extra is the
                // listener that receives the filtered result.
                ArrayList arrayList2 = (ArrayList) this.data;

                try {

                    ArrayList selected = new ArrayList();

                    // With flag true every selected item is kept. With false, a selected item is
                    // kept only when no stored DownloadObjectModel has its downloadObjectId.
                    if (arrayList2.size() > 0) {

                        Iterator it = arrayList2.iterator();

                        while (it.hasNext()) {

                            DownloadObjectModel downloadObjectModel = (DownloadObjectModel) it.next();

                            if (downloadObjectModel.isSelected()) {

                                if (this.flag) {

                                    selected.add(downloadObjectModel);

                                } else {

                                    String downloadObjectId = downloadObjectModel.getDownloadObjectId();

                                    Pattern pattern = InstagramLinkUtils.httpUrlPattern;

                                    // Items already stored locally are skipped
                                    boolean exists;

                                    try {

                                        // Runs one LitePal query per selected item. A query that
                                        // throws counts as not stored, so the item is kept.
                                        exists = (DownloadObjectModel) LitePal.where(new String[]{"downloadObjectId=?", downloadObjectId}).findFirst(DownloadObjectModel.class) != null;

                                    } catch (Exception e2) {

                                        e2.printStackTrace();

                                        exists = false;

                                    }

                                    if (!exists) {

                                        selected.add(downloadObjectModel);

                                    }

                                }

                            }

                        }

                    }

                    // If anything above throws, arrayList stays null and the BackgroundTask
                    // receives null.
                    arrayList = selected;

                } catch (Exception e3) {

                    e3.printStackTrace();

                }

                // The result is passed on with code 3, whether or not filtering succeeded.
                AppResources.ResourceHolder.post(new BackgroundTask(arrayList, (DownloadActionListener) this.extra, 3));

                break;

            }

            case 4: {

                ArrayList arrayList3 = (ArrayList) this.data;

                PostGridAdapter postGridAdapter = (PostGridAdapter) this.target;

                postGridAdapter.getClass();

                ArrayList arrayList4 = null;

                try {

                    ArrayList selected = new ArrayList();

                    if (arrayList3.size() > 0) {

                        Iterator it2 = arrayList3.iterator();

                        while (it2.hasNext()) {

                            DownloadObjectModel downloadObjectModel3 = (DownloadObjectModel) it2.next();

                            if (downloadObjectModel3.isSelected()) {

                                // The flag works the opposite way from case 3: true applies the
                                // stored-item check and false keeps every selected item.
                                if (this.flag) {

                                    String downloadObjectId2 = downloadObjectModel3.getDownloadObjectId();

                                    Pattern pattern2 = InstagramLinkUtils.httpUrlPattern;

                                    // Items already stored locally are skipped
                                    boolean exists;

                                    try {

                                        // Same lookup as in case 3: one query per item, and a
                                        // failing query keeps the item.
                                        exists = (DownloadObjectModel) LitePal.where(new String[]{"downloadObjectId=?", downloadObjectId2}).findFirst(DownloadObjectModel.class) != null;

                                    } catch (Exception e4) {

                                        e4.printStackTrace();

                                        exists = false;

                                    }

                                    if (!exists) {

                                        selected.add(downloadObjectModel3);

                                    }

                                } else {

                                    selected.add(downloadObjectModel3);

                                }

                            }

                        }

                    }

                    // A failure anywhere leaves arrayList4 null, and null is then posted with code
                    // 5.
                    arrayList4 = selected;

                } catch (Exception e5) {

                    e5.printStackTrace();

                }

                AppResources.ResourceHolder.post(new BackgroundTask((ListCallback) this.extra, arrayList4, 5));

                break;

            }

            case 5: {

                PostAdapter postAdapter = (PostAdapter) this.target;

                postAdapter.getClass();

                ArrayList arrayList6 = null;

                ArrayList arrayList5 = (ArrayList) this.data;

                try {

                    ArrayList selected = new ArrayList();

                    if (arrayList5.size() > 0) {

                        Iterator it3 = arrayList5.iterator();

                        while (it3.hasNext()) {

                            V2_ItemPostModel v2_ItemPostModel = (V2_ItemPostModel) it3.next();

                            if (v2_ItemPostModel.isSelected()) {

                                // With flag true, a selected post is kept only when f.i accepts
                                // what checkLinkStatus returns for its source link. With false,
                                // every selected post is kept.
                                if (this.flag) {

                                    if (f.i(InstagramLinkUtils.checkLinkStatus(v2_ItemPostModel.getSourceLink()))) {

                                        selected.add(v2_ItemPostModel);

                                    }

                                } else {

                                    selected.add(v2_ItemPostModel);

                                }

                            }

                        }

                    }

                    arrayList6 = selected;

                } catch (Exception e6) {

                    e6.printStackTrace();

                }

                // Posted with code 6 and the item-list callback. The list is null if the loop
                // threw.
                AppResources.ResourceHolder.post(new BackgroundTask((ItemListCallback) this.extra, arrayList6, 6));

                break;

            }

            case 6: {

                // target is read as the host activity. extra holds what is shared, and data holds
                // the models whose URLs are used otherwise.
                FragmentActivity hostActivity = (FragmentActivity) this.target;

                try {

                    // If the host activity is not alive, or the check itself throws, the step ends
                    // without sharing anything.
                    if (!CommonHelper.isActivityAlive(hostActivity)) {

                        break;

                    }

                } catch (Exception e7) {

                    e7.printStackTrace();

                    break;

                }

                ArrayList arrayList7 = (ArrayList) this.extra;

                List list3 = (ArrayList) this.data;

                try {

                    // The URL path runs only when data has items and extra is empty. For example,
                    // with extra empty and two models in data, two URLs go to c_2.J. With three
                    // entries in extra, a chooser opens. When both are empty, nothing happens.
                    if (list3 == null || arrayList7.size() != 0 || list3.size() <= 0) {

                        if (arrayList7.size() > 0) {

                            // The entries in extra are sent as one multi-item share, and flag
                            // chooses the video or image MIME type.
                            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");

                            if (this.flag) {

                                intent.setType("video/*");

                            } else {

                                intent.setType("image/*");

                            }

                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList7);

                            intent.addFlags(1);

                            // The chooser is started through CommonHelper, titled with the
                            // share_to string.
                            CommonHelper.startActivitySafelyOrLog(hostActivity, Intent.createChooser(intent, AppResources.ResourceHolder.getString(R.string.share_to)));

                        }

                    } else if (list3.size() > 0) {

                        ArrayList arrayList8 = new ArrayList();

                        Iterator it4 = list3.iterator();

                        while (it4.hasNext()) {

                            DownloadObjectModel downloadObjectModel5 = (DownloadObjectModel) it4.next();

                            // Null models are skipped, so the URL list can be shorter than data.
                            if (downloadObjectModel5 != null) {

                                arrayList8.add(downloadObjectModel5.getUrl());

                            }

                        }

                        com.bumptech.glide.c_2.J(hostActivity, arrayList8);

                    }

                } catch (Exception e7) {

                    // Any failure while sharing, including a null extra, is printed and then
                    // ignored.
                    e7.printStackTrace();

                }

                break;

            }

            case 7: {

                Main_FeedFragment main_FeedFragment = (Main_FeedFragment) this.target;

                // Builds download entries from the feed's timeline edges. A null node, or a null
                // result from createPostDownload, is dropped.
                ArrayList arrayList9 = new ArrayList();

                FeedModel feedModel = (FeedModel) this.data;

                // This case has no catch, so a null anywhere in this getter chain propagates out
                // of run.
                Iterator<NodePostModel> it5 = feedModel.getData().getUser().getEdgeWebFeedTimeline().getEdges().iterator();

                while (it5.hasNext()) {

                    NodePostModel.NodeBean node = it5.next().getNode();

                    DownloadModel downloadModel = null;

                    if (node != null) {

                        downloadModel = InstagramDownloadHelper.createPostDownload(node.getSourceLink(), node);

                    }

                    if (downloadModel != null) {

                        arrayList9.add(downloadModel);

                    }

                }

                // Passes the converted page to case 8: the token from extra becomes data, and the
                // list becomes extra.
                AppResources.ResourceHolder.post(new MainThreadTask(8, main_FeedFragment, (String) this.extra, arrayList9, this.flag));

                break;

            }

            case 8: {

                Main_FeedFragment main_FeedFragment2 = (Main_FeedFragment) this.target;

                main_FeedFragment2.setViewVisibility(0, main_FeedFragment2.browserButton);

                main_FeedFragment2.setViewVisibility(0, main_FeedFragment2.contentLayout);

                main_FeedFragment2.emptyViewHelper.showContent();

                String str2 = (String) this.data;

                ArrayList list4 = (ArrayList) this.extra;

                // The analytics event is logged only on the first load whose token f.i accepts,
                // and isFirstLoad is then cleared so it is logged once.
                if (f.i(str2)) {

                    if (main_FeedFragment2.isFirstLoad) {

                        PrefsStore analyticsWrapper = AnalyticsHolder.store;

                        try {

                            // A null analytics object skips the event. An exception while logging
                            // is printed and ignored.
                            if ((FirebaseAnalytics) analyticsWrapper.backing != null) {

                                ((FirebaseAnalytics) analyticsWrapper.backing).a("feed_show");

                            }

                        } catch (Exception e8) {

                            e8.printStackTrace();

                        }

                        main_FeedFragment2.isFirstLoad = false;

                    }

                    // A token that f.i accepts replaces the feed list, and any other token appends
                    // to it.
                    main_FeedFragment2.feedAdapter.setList(list4);

                } else {

                    main_FeedFragment2.feedAdapter.addData(list4);

                }

                main_FeedFragment2.feedAdapter.getLoadMoreModule().loadMoreComplete();

                boolean z2 = this.flag;

                boolean loadMoreEnabled;

                // Same refresh and load-more rule as case 2.
                if (z2) {

                    main_FeedFragment2.refreshLayout.setRefreshing(true);

                    loadMoreEnabled = false;

                } else {

                    main_FeedFragment2.refreshLayout.setRefreshing(false);

                    loadMoreEnabled = true;

                }

                main_FeedFragment2.feedAdapter.getLoadMoreModule().setEnableLoadMore(loadMoreEnabled);

                RecyclerAdapter recyclerAdapter2 = main_FeedFragment2.feedAdapter;

                if (recyclerAdapter2 != null) {

                    List list5 = recyclerAdapter2.getData();

                    // As in case 2, ads load only when the feed holds at least one item.
                    if (list5 != null && list5.size() > 0) {

                        InterstitialStateHolder.interstitialState.loadInterstitial();

                        main_FeedFragment2.loadNativeAd();

                    }

                }

                break;

            }

            case 9: {

                Profile_PostFragment profile_PostFragment2 = (Profile_PostFragment) this.target;

                V3_ProfilePostsModel v3_ProfilePostsModel = (V3_ProfilePostsModel) this.data;

                String str4 = (String) this.extra;

                boolean z3 = this.flag;

                // The posts are prepared, and the type-10 task posted, while the fragment's lock
                // is held. Blocks synchronized on that lock therefore never run at the same time.
                synchronized (profile_PostFragment2.lock) {

                    List<V2_ItemPostModel> edges = v3_ProfilePostsModel.getData().getXdtApiV1FeedTimelineConnection().getEdges();

                    Iterator<V2_ItemPostModel> it6 = edges.iterator();

                    while (it6.hasNext()) {

                        V2_ItemPostModel next = it6.next();

                        // Each post is completed with fillMissingUserInfo before it is handed on.
                        profile_PostFragment2.fillMissingUserInfo(next);

                        // In selection mode with everything selected, each incoming post is marked
                        // selected so that new posts join the selection.
                        if (profile_PostFragment2.actionBarMenu.isInSelectionMode() && profile_PostFragment2.actionBarMenu.isAllSelected()) {

                            next.setSelected(profile_PostFragment2.actionBarMenu.isAllSelected());

                        }

                    }

                    // Type 10 reaches the default branch, which reads str4 as the token and edges
                    // as the list.
                    AppResources.ResourceHolder.post(new MainThreadTask(10, profile_PostFragment2, str4, edges, z3));

                }

                break;

            }

            default: {

                Profile_PostFragment profile_PostFragment = (Profile_PostFragment) this.target;

                // The page is dropped without notice unless the fragment is added and its activity
                // is neither finishing nor destroyed.
                if (profile_PostFragment.isAdded()) {

                    Activity activity = profile_PostFragment.userProfileActivity;

                    if (activity != null && !activity.isFinishing() && !profile_PostFragment.userProfileActivity.isDestroyed()) {

                        profile_PostFragment.recyclerView.setVisibility(0);

                        profile_PostFragment.stateManager.showContent();

                        profile_PostFragment.userProfileActivity.getClass();

                        String str3 = (String) this.data;

                        List list6 = (List) this.extra;

                        // Same token rule as cases 2 and 8: f.i accepting the token means the list
                        // is replaced; otherwise it is appended.
                        if (f.i(str3)) {

                            profile_PostFragment.adapter.setList(list6);

                        } else {

                            profile_PostFragment.adapter.addData(list6);

                        }

                        profile_PostFragment.adapter.getLoadMoreModule().loadMoreComplete();

                        boolean loadMoreEnabled;

                        // Same refresh and load-more rule as cases 2 and 8.
                        if (this.flag) {

                            profile_PostFragment.refreshLayout.setRefreshing(true);

                            loadMoreEnabled = false;

                        } else {

                            profile_PostFragment.refreshLayout.setRefreshing(false);

                            loadMoreEnabled = true;

                        }

                        profile_PostFragment.adapter.getLoadMoreModule().setEnableLoadMore(loadMoreEnabled);

                        // As on the saved screen, the callback runs only when selection mode has
                        // everything selected, and a null callback is skipped.
                        if (profile_PostFragment.actionBarMenu.isInSelectionMode() && profile_PostFragment.actionBarMenu.isAllSelected()) {

                            PostProfileCallback postProfileCallback = profile_PostFragment.itemClickListener;

                            if (postProfileCallback != null) {

                                postProfileCallback.invoke();

                            }

                        }

                        // onPostsLoaded runs after every applied page, even an empty one, unlike
                        // the loadInterstitial calls in cases 2 and 8.
                        UserProfileActivity userProfileActivity = profile_PostFragment.userProfileActivity;

                        if (userProfileActivity != null) {

                            userProfileActivity.refreshProfileIfNeeded();

                        }

                    }

                }

                break;

            }

        }

    }

    /**
     * Used with an adapter as target and a list as data. flag comes next, then extra, and type is
     * last.
     */
    public MainThreadTask(RecyclerAdapter recyclerAdapter, ArrayList list, boolean flag, Object second, int type) {
        this.type = type;

        this.target = recyclerAdapter;

        this.data = list;

        this.flag = flag;

        this.extra = second;

    }

    /**
     * Builds the error report for types 0 and 1: the observer becomes target, the callback goes to
     * data and the error goes to extra.
     */
    public MainThreadTask(Observer observer, boolean flag, ActivityCallback activityCallback, Throwable error, int type) {
        this.type = type;

        this.target = observer;

        this.flag = flag;

        this.data = activityCallback;

        this.extra = error;

    }

}
