/*
 * Screen that requests a user's profile data by username and shows a picture with download
 * controls whose visibility follows a DownloadObjectModel's state. onAfterInit binds the views,
 * builds a NotifyHolder around contentLayout and inflates the toolbar menu. initData reads the
 * username extra and starts a profile request through the session's cookie map, with a
 * UserInfoCallback holding this activity weakly. bindToolbarMenu and restartDownload receive a
 * model and feed updateLayoutByState, which maps state codes 1 to 5 onto the pause, continue,
 * warning and control panels. onDestroy removes the listener kept in ConfigHolder.instance for
 * downloadObject's id.
 */
package videodownloader.instagram.videosaver;

import androidx.webkit.internal.ReflectiveHolder;

import app.profile.callbacks.ApiClient;
import app.profile.callbacks.ProfileRequestTask;
import app.ui.callbacks.MultiCallback;
import app.listener2.AccountDownloadCallback;
import app.listener2.AccountIconClickListener;
import app.listener2.UserInfoCallback;
import app.base.BaseDownloadActivity;
import app.common.ViewUtilsBase;
import app.util.CommonHelper;
import app.download.task.MenuStateCallback;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.ads.ql;

import java.lang.ref.WeakReference;

import app.resources.AppResources;

import loading.TagLoaderBuilder;
import loading.NotifyHolder;

import download.ConfigHolder;

import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;
import videodownloader.instagram.videosaver.utils.SessionHolder;

public class AccountIconActivity extends BaseDownloadActivity {
    /**
     * Lower clamp for the progress percent in updateLayoutByState.
     */
    public static final int DEFAULT_FLAG = 0;
    public RelativeLayout contentLayout;
    /**
     * Created in initData; its value field is cast to ApiClient to issue the profile request.
     */
    public ReflectiveHolder presenter;
    public RelativeLayout warnLayout;
    /**
     * When non-null at destruction, its id selects the listener that onDestroy removes.
     */
    public DownloadObjectModel downloadObject;
    public PhotoView photoView;
    public ProgressBar progressBar;
    public String username;
    public DownloadModel downloadModel;
    public RelativeLayout pauseLayout;
    public RelativeLayout continueLayout;
    public RelativeLayout controlLayout;
    public NotifyHolder stateManager;
    public Toolbar toolbar;
    public ProgressBar loadingProgressBar;
    public ImageView previewImage;

    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();

        ViewUtilsBase.setStatusBarColor(this, AppResources.ResourceHolder.getColor(R.color.color_transparent_default));
        ViewUtilsBase.setNavigationBarColor(this, AppResources.ResourceHolder.getColor(R.color.color_black_invariant));

        ViewUtilsBase.setLightNavigationBar(this, false);
        ViewUtilsBase.setLightStatusBar(this, false);

        previewImage = findViewById(R.id.iv_preview_image);
        controlLayout = findViewById(R.id.rl_control);
        contentLayout = findViewById(R.id.rl_content);
        photoView = findViewById(R.id.photo_view);
        continueLayout = findViewById(R.id.rl_continue);
        warnLayout = findViewById(R.id.rl_warn);
        pauseLayout = findViewById(R.id.rl_pause);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        loadingProgressBar = findViewById(R.id.pb_loading_image);

        // Built after contentLayout is found, because the builder captures that view reference
        // here; its retry action is a MultiCallback bound to this activity.
        TagLoaderBuilder builder = NotifyHolder.builder(this);
        builder.darkStyle();
        builder.contentView = contentLayout;
        builder.retryListener = new MultiCallback(2, this);
        stateManager = builder.build();

        toolbar.inflateMenu(R.menu.menu_show_photo_or_video);
        Menu menu = toolbar.getMenu();

        ql.r(menu, R.id.menu_downloaded, false, R.id.menu_delete, false);
        ql.r(menu, R.id.menu_download, false, R.id.menu_open, false);
        ql.r(menu, R.id.menu_repost, false, R.id.menu_share, false);
        ql.r(menu, R.id.menu_copy_link, false, R.id.menu_copy_all, false);
        ql.r(menu, R.id.menu_copy_tag, false, R.id.menu_redownload, false);
    }

    /**
     * Needs toolbar from onAfterInit. With a non-null model, link info is requested asynchronously
     * by the model's id, and MenuStateCallback receives the menu and the model.
     */
    public final void bindToolbarMenu(DownloadObjectModel model) {
        if (model != null) {
            Menu menu = toolbar.getMenu();
            InstagramLinkUtils.requestLinkInfoAsync(
                    model.getDownloadObjectId(),
                    new MenuStateCallback(10, this, menu, model)
            );
        }

        // Installed even when model is null, so AccountDownloadCallback can then hold a null
        // model.
        toolbar.setOnMenuItemClickListener(new AccountDownloadCallback(this, model));
    }

    /**
     * The state is read before the view checks, so a null model throws even when the views are
     * unbound.
     */
    public final void updateLayoutByState(DownloadObjectModel model) {
        int downloadState = model.getDownloadState();

        // Returns without touching anything if any panel or progressBar is unbound, for example
        // before onAfterInit has run.
        if (continueLayout == null
                || pauseLayout == null
                || warnLayout == null
                || controlLayout == null
                || progressBar == null) {
            return;
        }

        // Clamped to 0..100: -5 becomes 0, 130 becomes 100, and 42 stays 42.
        int precent = model.getPrecent();
        if (precent <= DEFAULT_FLAG) {
            precent = DEFAULT_FLAG;
        }
        if (precent >= 100) {
            precent = 100;
        }

        progressBar.setProgress(precent);

        // States 1 and 4 show the pause panel, 2 shows continue, 3 shows the warning, and 5 hides
        // everything including the control bar. Any other code leaves visibility unchanged, though
        // progress was already set above.
        if (downloadState == 1) {
            controlLayout.setVisibility(View.VISIBLE);
            pauseLayout.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            warnLayout.setVisibility(View.GONE);
            return;
        }

        if (downloadState == 2) {
            controlLayout.setVisibility(View.VISIBLE);
            pauseLayout.setVisibility(View.GONE);
            continueLayout.setVisibility(View.VISIBLE);
            warnLayout.setVisibility(View.GONE);
            return;
        }

        if (downloadState == 3) {
            pauseLayout.setVisibility(View.GONE);
            continueLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
            warnLayout.setVisibility(View.VISIBLE);
            return;
        }

        if (downloadState == 4) {
            pauseLayout.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.VISIBLE);
            continueLayout.setVisibility(View.GONE);
            warnLayout.setVisibility(View.GONE);
            return;
        }

        if (downloadState == 5) {
            controlLayout.setVisibility(View.GONE);
            pauseLayout.setVisibility(View.GONE);
            continueLayout.setVisibility(View.GONE);
            warnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null model or when CommonHelper.isActivityAlive rejects this activity.
     */
    public final void restartDownload(DownloadObjectModel model) {
        if (model == null) {
            return;
        }
        if (!CommonHelper.isActivityAlive(this)) {
            return;
        }

        // Setting state 1 first lets updateLayoutByState show the pause panel at once, before the
        // permission request hands the model to AccountDownloadCallback.
        model.setDownloadState(1);
        updateLayoutByState(model);
        requestMediaPermission(new AccountDownloadCallback(this, model));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (downloadObject != null) {
            // Removes the listener registered under this object's id, paired with the given tag
            // string.
            ConfigHolder.instance.removeListener(downloadObject.getDownloadObjectId(), "INSTAGRAM");
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_show_header_icon;
    }

    @Override
    public final void initData(Bundle bundle) {
        // Null when the intent lacks the extra; the value is passed on as-is to
        // ProfileRequestTask.
        username = getIntent().getStringExtra("SEND_USER_USERNAME");

        // The callback holds this activity through a WeakReference, so a late profile response
        // does not keep a finished activity reachable.
        UserInfoCallback userInfoCallback = new UserInfoCallback(0);
        userInfoCallback.activityRef = new WeakReference<>(this);

        presenter = new ReflectiveHolder(this, userInfoCallback);
        ApiClient client = (ApiClient) presenter.value;
        String u = username;
        // Dereferences client, so a null presenter value throws NullPointerException here rather
        // than later inside the task.
        client.getClass();
        // The cookie map is fetched from the shared session, and ProfileRequestTask carries the
        // client, the username and 1.
        SessionHolder.session.getCookieMap(new ProfileRequestTask(client, u, 1));
    }

    @Override
    public final void setupListeners() {
        toolbar.setNavigationOnClickListener(new AccountIconClickListener(this, 0));
    }
}
