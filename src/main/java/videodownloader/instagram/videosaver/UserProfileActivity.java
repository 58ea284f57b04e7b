/*
 * Shows one user's profile screen: a header with icon, username and full name, a row of highlights
 * loaded a page at a time, and a pager of four content fragments (posts, IGTV, stories, tagged)
 * under a bottom navigation bar. initData reads the user from intent extras and wires up request
 * holders and observers. It then starts the icon load, the user-info request and the favorite
 * check. onAfterInit binds the views and builds the loading/retry holder. Selection mode,
 * select-all and the download button only act on tab 0 (posts fragment) and tab 2 (stories
 * fragment); activity results go to each created fragment before the superclass.
 */
package videodownloader.instagram.videosaver;

import androidx.webkit.internal.ReflectiveHolder;

import contract.SearchFragmentContract;

import app.profile.callbacks.ApiClient;
import app.profile.callbacks.ProfileQueryTask;
import app.profile.callbacks.ProfileRequestTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.model.DownloadModel;
import com.android.model.FavoriteUserModel;
import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.android.model.instagram.UserInfoModel;
import com.android.model.instagram.v3.V3_ProfileHighlightsModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallavik.core.common.view.other.XBottomNavigationBar;

import java.lang.ref.WeakReference;

import app.resources.AppResources;

import app.listener2.UserProfileCallbacks;
import app.listener2.ProfileHighlightsCallback;
import app.listener2.UserProfileClickListener;
import app.listener2.UserInfoCallback;

import app.ads.InterstitialStateHolder;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import app.download.ui.PostGridAdapter;
import app.download.ui.PostAdapter;
import app.download.ui.ProfileHighlightAdapter;

import app.base.BottomSelectionFragment;
import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.fragment.Profile_IGTVFragment;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;
import videodownloader.instagram.videosaver.fragment.Profile_TaggedFragment;
import videodownloader.instagram.videosaver.utils.SessionHolder;
import videodownloader.instagram.videosaver.utils.FavoriteCheckTask;
import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;

import app.fragment.callback.PostProfileCallback;
import app.fragment.callback.StoriesProfileCallback;

import app.log.LogTag;

import app.util.CommonHelper;

import app.click.ClickListener;

import app.instagram.events.TaggedCallback;

import app.core.GlideRequestManager;

import app.tls.AppConfig;

import executor.TaskExecutor;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Callbacks and listeners are built with a reference to this instance plus an integer argument,
 * and a different integer is passed at each registration site.
 */
public class UserProfileActivity extends BottomSelectionFragment implements SearchFragmentContract {

    /**
     * The single tag used by every badge update or hide in updateDownloadBadge.
     */
    public static final LogTag BADGE_LOG_TAG = new LogTag("PROFILE_BADGE_DONWLOAD");

    public ImageView backButton;
    public ImageView userIcon;
    public TextView usernameText;
    public RelativeLayout usernameLayout;
    public RelativeLayout downloadCountLayout;
    public ImageView favoriteIcon;
    public RecyclerView highlightsRecycler;
    public FloatingActionButton downloadFab;

    public TextView tv_full_name;
    public ViewPager vp_user_content;
    public XBottomNavigationBar bnve_user_profile;

    /**
     * Identity of the displayed user, copied from intent extras in initData; volatile makes writes
     * visible to reads on other threads.
     */
    public volatile String userId;
    public volatile String userIconUrl;
    public volatile String userFullName;
    public volatile String userUsername;

    public Profile_PostFragment postFragment;

    public Profile_IGTVFragment igtvFragment;

    public Profile_StoriesFragment storiesFragment;

    public NotifyHolder notifyHolder;
    public Profile_TaggedFragment taggedFragment;
    public volatile boolean loading = false;
    /**
     * Each holder wraps a callback that keeps a weak reference to this screen; loadHighlights and
     * loadUserInfo read back their values as ApiClient.
     */
    public ReflectiveHolder profileHolder;
    public ReflectiveHolder userInfoHolder;

    public PublicCookieModel publicCookieModel;
    public UserInfoModel userInfo;
    public V3_ProfileHighlightsModel highlightsModel;
    public ProfileHighlightAdapter highlightAdapter;

    /**
     * Empty for the first highlights page; loadMore replaces it with the returned end cursor
     * before asking for the next page.
     */
    public String endCursor = "";
    /**
     * Only 0 (posts) and 2 (stories) take part in selection and the download button; other values
     * fall through every tab branch.
     */
    public int currentTab;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // WeakReference so a pending request callback does not keep this activity reachable after
        // it is finished.
        UserInfoCallback userInfoCallback = new UserInfoCallback(1);
        userInfoCallback.activityRef = new WeakReference<>(this);
        userInfoHolder = new ReflectiveHolder(this, userInfoCallback);
        ProfileHighlightsCallback highlightsCallback = new ProfileHighlightsCallback();
        highlightsCallback.activityRef = new WeakReference<>(this);
        // The ApiClient is stored directly in value here, and loadHighlights later casts it back.
        ReflectiveHolder holder = new ReflectiveHolder(21, false);
        holder.value = new ApiClient(this, highlightsCallback);
        profileHolder = holder;

        // Registers separate callback variants for DownloadModel results under request codes 200
        // and 201.
        observeRequest(200, DownloadModel.class, new UserProfileCallbacks(this, 0));
        observeRequest(201, DownloadModel.class, new UserProfileCallbacks(this, 1));

        // getStringExtra returns null for a missing extra, so any of these four fields may be
        // null.
        userId = getIntent().getStringExtra("SEND_USER_ID");
        userIconUrl = getIntent().getStringExtra("SEND_USER_ICON_URL");
        userFullName = getIntent().getStringExtra("SEND_USER_NAME");
        userUsername = getIntent().getStringExtra("SEND_USER_USERNAME");
        
        // When the check on the full name holds, the username is used in its place, so both text
        // views then show the username.
        if (kotlin.reflect.f.i(userFullName)) userFullName = userUsername;

        usernameText.setText(userUsername);
        tv_full_name.setText(userFullName);

        // setupFavorite comes after the four identity fields are assigned, because it checks and
        // copies all of them.
        loadUserIcon(userIconUrl);
        loadUserInfo(userUsername);
        setupFavorite();

        // LoginUserModel results under codes 402, 400 and 401 each get their own callback variant.
        observeRequest(402, LoginUserModel.class, new UserProfileCallbacks(this, 7));
        observeRequest(400, LoginUserModel.class, new UserProfileCallbacks(this, 8));
        observeRequest(401, LoginUserModel.class, new UserProfileCallbacks(this, 9));
    }

    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();

        backButton = (ImageView) findViewById(R.id.iv_back);
        userIcon = (ImageView) findViewById(R.id.iv_user_icon);
        usernameText = (TextView) findViewById(R.id.tv_username);
        usernameLayout = (RelativeLayout) findViewById(R.id.rl_username);
        downloadCountLayout = (RelativeLayout) findViewById(R.id.rl_download_count);
        favoriteIcon = (ImageView) findViewById(R.id.iv_fav_user);
        highlightsRecycler = (RecyclerView) findViewById(R.id.rv_stories_tag);
        downloadFab = (FloatingActionButton) findViewById(R.id.fab_download);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        bnve_user_profile = (XBottomNavigationBar) findViewById(R.id.bnve_user_profile);
        tv_full_name = (TextView) findViewById(R.id.tv_full_name);
        vp_user_content = (ViewPager) findViewById(R.id.vp_user_content);

        // Starts hidden; showDownloadFab and showDownloadFabIfNotSelecting reveal it later, and
        // only on tabs 0 and 2.
        downloadFab.hide();

        // The holder wraps the content layout, and its retry action goes through callback variant
        // 10.
        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.prepare();
        builder.contentView = contentLayout;
        builder.retryListener = new UserProfileCallbacks(this, 10);

        notifyHolder = builder.build();
    }

    public final void setupFavorite() {
        try {
            // If the check holds for any one of the four identity fields, the favorite icon and
            // download count are hidden and no favorite model is built.
            if (kotlin.reflect.f.i(userFullName) || kotlin.reflect.f.i(userIconUrl) || kotlin.reflect.f.i(userId)
                    || kotlin.reflect.f.i(userUsername)) {
                downloadCountLayout.setVisibility(8);
                favoriteIcon.setVisibility(8);
            } else {
                // The tag is reset to false before the background favorite check is submitted.
                favoriteIcon.setTag(false);
                FavoriteUserModel favoriteUserModel = new FavoriteUserModel();
                favoriteUserModel.setAutherIcon(userIconUrl);
                favoriteUserModel.setAutherId(userId);
                favoriteUserModel.setAutherName(userFullName);
                favoriteUserModel.setAutherUserName(userUsername);
                favoriteIcon.setVisibility(View.VISIBLE);
                downloadCountLayout.setVisibility(View.VISIBLE);

                String id = userId;
                TaggedCallback taggedCallback = new TaggedCallback(this, favoriteUserModel, 25);
                int flags = TaskExecutor.poolSize;
                // Runs the favorite check on the shared executor using a copy of the id taken
                // above, reporting to the tagged callback that holds the same model.
                TaskExecutor.instance.execute(new FavoriteCheckTask(id, taggedCallback, 1));

                // The click listener shares this FavoriteUserModel instance with the check
                // callback.
                favoriteIcon.setOnClickListener(new ClickListener(this, favoriteUserModel, 11));
                
                // Counts unfinished downloads asynchronously and reports through callback variant
                // 2.
                DownloadLabelsConfig.labels.countUnfinished(new UserProfileCallbacks(this, 2));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public final void setupListeners() {
        downloadFab.setOnClickListener(new UserProfileClickListener(this, 0));
        usernameLayout.setOnClickListener(new UserProfileClickListener(this, 2));
        userIcon.setOnClickListener(new UserProfileClickListener(this, 3));
        backButton.setOnClickListener(new UserProfileClickListener(this, 4));
        downloadCountLayout.setOnClickListener(new UserProfileClickListener(this, 5));
        // Reselecting a bottom bar item is routed to the onItemSelected method of callback variant
        // 6.
        bnve_user_profile.setOnItemReselectedListener(new UserProfileCallbacks(this, 6)::onItemSelected);
    }

    @Override
    public final void onSelectAllChanged(boolean isChecked) {
        // On posts, select-all needs the fragment's action bar menu to exist. On stories, it needs
        // the fragment's back reference to this activity; without either, the call does nothing.
        if (currentTab == 0) {
            Profile_PostFragment profile_PostFragment = postFragment;
            if (profile_PostFragment != null && profile_PostFragment.actionBarMenu != null) {
                PostAdapter adapter = profile_PostFragment.adapter;
                if (adapter != null) {
                    adapter.selectAll(isChecked);
                }
            }
        } else if (currentTab == 2) {
            Profile_StoriesFragment profile_StoriesFragment = storiesFragment;
            if (profile_StoriesFragment != null && profile_StoriesFragment.userProfileActivity != null) {
                PostGridAdapter adapter = profile_StoriesFragment.adapter;
                if (adapter != null) {
                    adapter.setAllSelected(isChecked);
                }
            }
        }
    }

    @Override
    public final boolean isStartupActivity() {
        // In selection mode, restores the download button and returns true; otherwise it does
        // nothing and returns false.
        if (!getPresenter().isInSelectionMode()) {
            return false;
        }
        showDownloadButton();
        return true;
    }

    @Override
    public final void setSelectionMode(boolean isSelected) {
        if (currentTab == 0) {
            Profile_PostFragment profile_PostFragment = postFragment;
            if (profile_PostFragment != null) {
                // The fragment's item-click callback runs only when selection is switched on, not
                // when it is switched off.
                if (isSelected) {
                    PostProfileCallback postProfileCallback = profile_PostFragment.itemClickListener;
                    if (postProfileCallback != null) {
                        postProfileCallback.invoke();
                    }
                }
                PostAdapter adapter = profile_PostFragment.adapter;
                if (adapter != null) {
                    // The flag is always written, but the list is redrawn only when selection
                    // turns on.
                    adapter.selectionVisible = isSelected;
                    if (isSelected) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (currentTab == 2) {
            Profile_StoriesFragment profile_StoriesFragment = storiesFragment;
            if (profile_StoriesFragment != null) {
                if (isSelected) {
                    StoriesProfileCallback storiesProfileCallback = profile_StoriesFragment.itemClickListener;
                    if (storiesProfileCallback != null) {
                        storiesProfileCallback.invoke();
                    }
                }
                PostGridAdapter adapter = profile_StoriesFragment.adapter;
                if (adapter != null) {
                    adapter.selectionEnabled = isSelected;
                    if (isSelected) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public final void onCloseSelection() {
        showDownloadButton();
    }

    @Override
    public final void loadMore() {
        // Guarded on userInfo, but the page info is read from highlightsModel. With a next page,
        // the cursor is saved and loadHighlights requests the following page; otherwise the
        // adapter's load-more module is told the list has ended.
        if (userInfo != null) {
            V3_ProfileHighlightsModel.PageInfoDTO pageInfo = highlightsModel.getData().getHighlights().getPageInfo();
            if (pageInfo.getHasNextPage()) {
                endCursor = pageInfo.getEnd_cursor();
                loadHighlights();
            } else {
                highlightAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void loadUserInfo(String str) {
        // Skips the request when user info is already loaded, the holder is missing, or the check
        // on the username holds. Otherwise the session's cookie map is fetched and
        // ProfileRequestTask runs with the client and username.
        if (userInfo == null && userInfoHolder != null && !kotlin.reflect.f.i(str)) {
            ApiClient client = (ApiClient) userInfoHolder.value;
            SessionHolder.session.getCookieMap(new ProfileRequestTask(client, str, 1));
        }
    }

    public final void loadUserIcon(String url) {
        // Loads only when the view is bound and the activity is still alive, since Glide.with on a
        // dead activity fails.
        if (userIcon != null && CommonHelper.isActivityAlive(this)) {
            ((GlideRequestManager) com.bumptech.glide.Glide.with(this)).loadString(url)
                    .transform(new CenterCrop(), new CircleCrop())
                    .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header)).dontAnimate()
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(userIcon);
        }
    }

    public final void loadHighlights() {
        ReflectiveHolder holder = profileHolder;
        if (holder != null) {
            String id = userId;
            String cursor = endCursor;
            // The cookie may be null if no public cookie model has been set.
            PublicCookieModel cookie = publicCookieModel == null ? null : publicCookieModel;
            ApiClient client = (ApiClient) holder.value;
            // Sends the current endCursor, so the first call with "" asks for the first page and
            // later calls continue from the saved cursor.
            SessionHolder.session.getCookieMap(new ProfileQueryTask(client, cookie, id, cursor, 2));
        }
    }

    public final void refreshProfileIfNeeded() {
        // Needs the username to fail the check and at least one of id or icon URL to fail it too;
        // then loads an interstitial and a native ad. This runs on every resume.
        if (!kotlin.reflect.f.i(userUsername) && (!kotlin.reflect.f.i(userId) || !kotlin.reflect.f.i(userIconUrl))) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            loadNativeAd();
        }
    }

    public final void showDownloadButton() {
        if (currentTab == 0) {
            Profile_PostFragment profile_PostFragment = postFragment;
            if (profile_PostFragment != null) {
                // Leaving selection re-enables pull-to-refresh. The fragment then shows the FAB
                // and hides the selection bar through its back reference, and it skips both when
                // that reference is null.
                if (profile_PostFragment.refreshLayout != null) {
                    profile_PostFragment.refreshLayout.setEnabled(true);
                }
                UserProfileActivity activity = profile_PostFragment.userProfileActivity;
                if (activity != null) {
                    activity.showDownloadFab();
                    profile_PostFragment.actionBarMenu.hideSelection();
                }
            }
        } else if (currentTab == 2) {
            Profile_StoriesFragment profile_StoriesFragment = storiesFragment;
            if (profile_StoriesFragment != null) {
                if (profile_StoriesFragment.refreshLayout != null) {
                    profile_StoriesFragment.refreshLayout.setEnabled(true);
                }
                UserProfileActivity activity = profile_StoriesFragment.userProfileActivity;
                if (activity != null) {
                    activity.showDownloadFab();
                    profile_StoriesFragment.actionBarMenu.hideSelection();
                }
            }
        }
    }

    public final void updateDownloadBadge(int count) {
        // A positive count shows that number, e.g. 3 shows 3. Zero or a negative count shows -1
        // when AppConfig.enabled is set, and otherwise hides the badge.
        if (count > 0) {
            updateBadgeCount(BADGE_LOG_TAG, (long) count, downloadCountLayout);
        } else if (AppConfig.enabled) {
            updateBadgeCount(BADGE_LOG_TAG, -1L, downloadCountLayout);
        } else {
            hideBadge(BADGE_LOG_TAG);
        }
    }

    public final void showDownloadFab() {
        // Shows the FAB only if it is not already shown and the tab is 0 or 2; the variant below
        // also refuses while selection mode is active.
        if (downloadFab != null && !downloadFab.isShown()) {
            if (currentTab == 0 || currentTab == 2) {
                downloadFab.show();
            }
        }
    }

    public final void showDownloadFabIfNotSelecting() {
        if (downloadFab != null && !getPresenter().isInSelectionMode() && !downloadFab.isShown()) {
            if (currentTab == 0 || currentTab == 2) {
                downloadFab.show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to each created fragment in order (posts, IGTV, stories, tagged),
        // skipping null ones, and then to the superclass.
        Profile_PostFragment profile_PostFragment = postFragment;
        if (profile_PostFragment != null) {
            profile_PostFragment.onActivityResult(requestCode, resultCode, data);
        }
        Profile_IGTVFragment profile_IGTVFragment = igtvFragment;
        if (profile_IGTVFragment != null) {
            profile_IGTVFragment.onActivityResult(requestCode, resultCode, data);
        }
        Profile_StoriesFragment profile_StoriesFragment = storiesFragment;
        if (profile_StoriesFragment != null) {
            profile_StoriesFragment.onActivityResult(requestCode, resultCode, data);
        }
        Profile_TaggedFragment profile_TaggedFragment = taggedFragment;
        if (profile_TaggedFragment != null) {
            profile_TaggedFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        // The superclass resume runs first; then the ad refresh is retried on every return to this
        // screen.
        super.onResume();
        refreshProfileIfNeeded();
    }
}
