/*
 * Receives the lifecycle of a user-info request (start, success, completion, error) and applies it
 * to one of two screens, chosen by kind. Kind 0 drives AccountIconActivity: on success it turns
 * the user's avatar into a one-item downloadable photo group, registers download listeners for it,
 * and wires the toolbar and the warn, continue and pause buttons. Every other kind drives
 * UserProfileActivity: it fills the header from the user model, builds the four profile tabs when
 * the user's fields pass the check, and then refreshes the profile and loads highlights. The
 * activity is held only through activityRef, which the caller sets, and each callback does nothing
 * once the activity is gone.
 */
package app.listener2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.os.Bundle;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.UserInfoModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import app.adapter.ViewPagerAdapter;
import app.api.RequestFactory;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.resources.AppResources;
import app.helper.ResourceHelper;
import loading.NotifyHolder;
import app.billing.override.AppUtils;
import app.listener.ActivityRegistry;
import download.ConfigHolder;
import download.DownloadLocation;
import download.DownloadManager2;
import videodownloader.instagram.videosaver.AccountIconActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Profile_IGTVFragment;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;
import videodownloader.instagram.videosaver.fragment.Profile_TaggedFragment;

@SuppressWarnings({"rawtypes"})
public final class UserInfoCallback implements RequestFactory {
    // 0 serves AccountIconActivity, and every other value serves UserProfileActivity.
    public final int kind;
    // Must be set before any callback fires, because every method calls get() on it without a null
    // check; when get() returns null, each method returns without effect.
    public WeakReference activityRef;

    public UserInfoCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0 -> {
                AccountIconActivity activity = (AccountIconActivity) this.activityRef.get();
                // Kind 0 also skips an activity that is destroyed but not yet collected, while the
                // profile branch checks only for null.
                if (activity != null && !activity.isDestroyed()) {
                    activity.stateManager.showLoading();
                }
            }
            default -> {
                UserProfileActivity activity2 = (UserProfileActivity) this.activityRef.get();
                if (activity2 != null) {
                    activity2.notifyHolder.showLoading();
                }
            }
        }
    }

    @Override
    public final void onSuccess(UserInfoModel userInfoModel, PublicCookieModel publicCookieModel) {
        switch (this.kind) {
            case 0 -> {
                AccountIconActivity activity = (AccountIconActivity) this.activityRef.get();
                if (activity != null && !activity.isDestroyed()) {
                    activity.stateManager.showContent();
                    String profilePicUrlHd = userInfoModel.getProfilePicUrlHd();
                    String autherUserName = userInfoModel.getUsername();
                    String autherId = userInfoModel.getId();
                    String autherName = userInfoModel.getFullName();
                    // When the f.i check holds for the HD URL, the standard profile picture URL is
                    // used instead.
                    String autherIcon = kotlin.reflect.f.i(profilePicUrlHd) ? userInfoModel.getProfilePicUrl() : profilePicUrlHd;
                    DownloadUserModel downloadUserModel = new DownloadUserModel();
                    downloadUserModel.setAutherUserName(autherUserName);
                    downloadUserModel.setAutherIcon(autherIcon);
                    downloadUserModel.setAutherId(autherId);
                    downloadUserModel.setAutherName(autherName);
                    downloadUserModel.setAutherLink("https://www.instagram.com/" + autherUserName);
                    // 0 is View.VISIBLE.
                    activity.loadingProgressBar.setVisibility(0);
                    if (activity.photoView != null && !activity.isDestroyed()) {
                        ((GlideRequestManager) com.bumptech.glide.Glide.with(activity)).loadString(downloadUserModel.getAutherIcon())
                                .listener(new ViewVisibilityCallback(0, activity)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .into(activity.photoView);
                    }
                    // The preview gets a center crop with corners rounded to 6 dp converted to
                    // pixels, and a light gray placeholder until the image arrives.
                    if (activity.previewImage != null && !activity.isDestroyed()) {
                        GlideRequestBuilder glideRequestBuilder = ((GlideRequestManager) com.bumptech.glide.Glide.with(activity)).loadString(downloadUserModel.getAutherIcon());
                        CenterCrop centerCrop = new CenterCrop();
                        ResourceHelper resourceUtil = AppResources.ResourceHolder;
                        int radius = ResourceHelper.dpToPx(6.0);
                        glideRequestBuilder.transform(centerCrop, new RoundedCorners(radius))
                                .placeholder(resourceUtil.getDrawable(R.drawable.bg_round_gray_light1))
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(activity.previewImage);
                    }
                    ActivityRegistry saveRoot = DownloadLocation.location;
                    String rootFolder = (String) saveRoot.activities;
                    ArrayList<DownloadObjectModel> itemModels = new ArrayList<>();
                    String userId = downloadUserModel.getAutherId();
                    // Ids come from the username and user id: username name and id 42 give
                    // name_42_header, which serves as both the download id and the object id.
                    String headerId = downloadUserModel.getAutherUserName() + "_" + userId + "_header";
                    DownloadObjectModel downloadObjectModel = new DownloadObjectModel();
                    downloadObjectModel.setLink("");
                    downloadObjectModel.setDownloadId(headerId);
                    downloadObjectModel.setDownloadObjectId(headerId);
                    ResourceHelper resources = AppResources.ResourceHolder;
                    downloadObjectModel.setChannel(resources.getString(R.string.photo));
                    downloadObjectModel.setTitle("");
                    downloadObjectModel.setUrl(downloadUserModel.getAutherIcon());
                    downloadObjectModel.setAddTime(new Date().getTime());
                    downloadObjectModel.setAutherId(downloadUserModel.getAutherId());
                    downloadObjectModel.setDisplayLink(downloadUserModel.getAutherIcon());
                    downloadObjectModel.setLink(downloadUserModel.getAutherIcon());
                    downloadObjectModel.setFavCount(0L);
                    downloadObjectModel.setIsVideo(false);
                    downloadObjectModel.setSaveFileRootFolder(rootFolder);
                    // The root folder and file name are joined with no separator added, so root
                    // /r/ gives /r/name_42_header. followed by the getFileType value; the root
                    // must therefore end with a separator.
                    downloadObjectModel.setSaveFilePath((String) saveRoot.activities + headerId + "." + downloadObjectModel.getFileType());
                    itemModels.add(downloadObjectModel);
                    // The group mirrors its single item: one cover, one item, the photo channel
                    // and the same header id, so the group and the item share one id.
                    DownloadModel downloadModel = new DownloadModel();
                    downloadModel.setDownloadId(headerId);
                    downloadModel.setDisplayUrl(downloadUserModel.getAutherIcon());
                    downloadModel.setIsVideo(false);
                    downloadModel.setChannel(resources.getString(R.string.photo));
                    downloadModel.setDownloadItemCoverCount(1);
                    downloadModel.setTitle("");
                    downloadModel.setFavCount(-1L);
                    downloadModel.setDownloadItemCount(1);
                    downloadModel.setAutherId(downloadUserModel.getAutherId());
                    downloadModel.setDownloadUser(downloadUserModel);
                    downloadModel.setAddTime(new Date().getTime());
                    downloadModel.setDownloadItemModels(itemModels);
                    downloadModel.setUrl("");
                    downloadModel.setSaveFileRootFolder(rootFolder);
                    // The activity keeps the group and its only item, and every later step below
                    // works on activity.downloadObject.
                    activity.downloadModel = downloadModel;
                    activity.downloadObject = activity.downloadModel.getDownloadItemModels().get(0);
                    // The kind-0 task listener holds the activity weakly and is registered under
                    // the object id with the INSTAGRAM tag, so progress for the header item
                    // reaches the activity without keeping it alive.
                    DownloadTaskListener defaultDownloadTaskListener = new DownloadTaskListener(0);
                    defaultDownloadTaskListener.owner = new WeakReference<>(activity);
                    DownloadManager2 manager = ConfigHolder.instance;
                    manager.addListener(activity.downloadObject.getDownloadObjectId(), "INSTAGRAM", defaultDownloadTaskListener);
                    DownloadObjectModel downloadObject = activity.downloadObject;
                    // a task that is still running counts as downloading
                    if (manager.isDownloading(downloadObject) && downloadObject.getDownloadState() == -1) {
                        downloadObject.setDownloadState(1);
                    }
                    // A state of -1 leaves the layout as built; any other state, including the 1
                    // just set for a running task, updates the layout before the callbacks are
                    // attached.
                    if (downloadObject.getDownloadState() != -1) {
                        activity.updateLayoutByState(downloadObject);
                    }
                    // After the state is synced, the state callback, toolbar menu and the warn,
                    // continue and pause buttons (AccountIconClickListener kinds 1, 2 and 3) are
                    // all bound to the same object.
                    DownloadManager2.register(downloadObject, new AccountIconStateCallback(activity, downloadObject));
                    activity.bindToolbarMenu(activity.downloadObject);
                    activity.warnLayout.setOnClickListener(new AccountIconClickListener(activity, 1));
                    activity.continueLayout.setOnClickListener(new AccountIconClickListener(activity, 2));
                    activity.pauseLayout.setOnClickListener(new AccountIconClickListener(activity, 3));
                }
            }
            default -> {
                UserProfileActivity activity2 = (UserProfileActivity) this.activityRef.get();
                if (activity2 != null) {
                    activity2.notifyHolder.showContent();
                    activity2.userInfo = userInfoModel;
                    activity2.userFullName = userInfoModel.getFullName();
                    activity2.userIconUrl = userInfoModel.getProfilePicUrlHd();
                    activity2.userId = userInfoModel.getId();
                    activity2.userUsername = userInfoModel.getUsername();
                    activity2.publicCookieModel = publicCookieModel;
                    // When the check holds for the full name, the username is shown in its place.
                    if (kotlin.reflect.f.i(activity2.userFullName)) {
                        activity2.userFullName = activity2.userUsername;
                    }
                    activity2.usernameText.setText(activity2.userUsername);
                    activity2.tv_full_name.setText(activity2.userFullName);
                    activity2.loadUserIcon(activity2.userIconUrl);
                    activity2.setupFavorite();
                    // The tabs are built only when none of the id, username, full name and icon
                    // URL trips the check; otherwise the header stays and no pager adapter is set.
                    if (!kotlin.reflect.f.i(activity2.userId) && !kotlin.reflect.f.i(activity2.userUsername)
                            && !kotlin.reflect.f.i(activity2.userFullName) && !kotlin.reflect.f.i(activity2.userIconUrl)) {
                        activity2.igtvFragment = new Profile_IGTVFragment();
                        activity2.postFragment = new Profile_PostFragment();
                        activity2.storiesFragment = new Profile_StoriesFragment();
                        activity2.taggedFragment = new Profile_TaggedFragment();
                        // One bundle carries the user's values and the cookie model, and all four
                        // fragments receive it.
                        Bundle bundle = new Bundle();
                        bundle.putString("SEND_USER_ID", activity2.userId);
                        bundle.putString("SEND_USER_USERNAME", activity2.userUsername);
                        bundle.putString("SEND_USER_NAME", activity2.userFullName);
                        bundle.putString("SEND_USER_ICON_URL", activity2.userIconUrl);
                        bundle.putParcelable("SEND_PUBLIC_COOKIE_MODEL", publicCookieModel);
                        ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(activity2.getSupportFragmentManager());
                        // Page order fixes the tab indexes: 0 post, 1 IGTV, 2 story, 3 tagged.
                        fragmentAdapter.addPage(R.string.post, activity2.postFragment, bundle);
                        fragmentAdapter.addPage(R.string.igtv, activity2.igtvFragment, bundle);
                        fragmentAdapter.addPage(R.string.story, activity2.storiesFragment, bundle);
                        fragmentAdapter.addPage(R.string.tagged, activity2.taggedFragment, bundle);
                        activity2.currentTab = 0;
                        // The starting tab comes from the SEND_SHOW_POSITION extra and falls back
                        // to 0; a value of 3, for example, opens the tagged tab.
                        activity2.currentTab = activity2.getIntent().getIntExtra("SEND_SHOW_POSITION", activity2.currentTab);
                        activity2.vp_user_content.setAdapter(fragmentAdapter);
                        // The offscreen limit equals the page count, 4 here, so the pager keeps
                        // every tab alive instead of recreating it on a switch.
                        activity2.vp_user_content.setOffscreenPageLimit(fragmentAdapter.pages.size());
                        activity2.vp_user_content.setCurrentItem(activity2.currentTab);
                        activity2.bnve_user_profile.setupWithViewPager(activity2.vp_user_content, true);
                        activity2.bnve_user_profile.c(activity2.currentTab);
                        // The listener is attached after the initial setCurrentItem, so selecting
                        // the starting tab is not reported to it as a page change.
                        activity2.vp_user_content.addOnPageChangeListener(new TabPageChangeListener(activity2, 4));
                    }
                    // These two run whether or not the tabs were built.
                    activity2.refreshProfileIfNeeded();
                    activity2.loadHighlights();
                }
            }
        }
    }

    /**
     * The request ended without a user, as when the cookie request is cancelled: the loading state
     * is closed.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0 -> {
                AccountIconActivity activity = (AccountIconActivity) this.activityRef.get();
                if (activity != null && !activity.isDestroyed()) {
                    activity.stateManager.showContent();
                }
            }
            default -> {
                UserProfileActivity activity2 = (UserProfileActivity) this.activityRef.get();
                if (activity2 != null) {
                    activity2.notifyHolder.showContent();
                }
            }
        }
    }

    @Override
    public final void onError(int i, String str) {
        // Kind 0 sends every code down one route, while the profile branch handles 540, 10001 and
        // 999 itself and sends other codes down the same route with its notifyHolder.
        switch (this.kind) {
            case 0 -> {
                AccountIconActivity activity = (AccountIconActivity) this.activityRef.get();
                if (activity != null && !activity.isDestroyed()) {
                    com.bumptech.glide.c_2.e(i, str, activity.stateManager);
                }
            }
            default -> {
                UserProfileActivity activity2 = (UserProfileActivity) this.activityRef.get();
                if (activity2 != null) {
                    switch (i) {
                        case 540 -> {
                            NotifyHolder loadingStatusUtil = activity2.notifyHolder;
                            // The message is posted as a BackgroundTask of mode 2, and only while
                            // the holder has a root view to show it in.
                            if (loadingStatusUtil.rootView != null) {
                                BackgroundTask constructorParam = new BackgroundTask(loadingStatusUtil, str, 2);
                                AppResources.ResourceHolder.post(constructorParam);
                            }
                        }
                        case 10001 -> {
                            // The login dialog opens, and the error view shows the
                            // account-management label with the message, its click running
                            // UserProfileClickListener kind 1.
                            activity2.showLoginDialog();
                            String title = AppUtils.getAccountManagementLabel();
                            activity2.notifyHolder.showError(title, str, new UserProfileClickListener(activity2, 1));
                        }
                        // The follow button is rebound for the current username with the message
                        // and false.
                        case 999 -> activity2.bindFollowButton(activity2.notifyHolder, str, activity2.userUsername, false);
                        default -> com.bumptech.glide.c_2.e(i, str, activity2.notifyHolder);
                    }
                }
            }
        }
    }
}
