/*
 * Shows a swipeable full-screen pager of a download's photos and videos, with the author or tag
 * avatar, a "current / total" index and a toolbar whose menu items all start hidden. initData
 * takes its items from one of two sources. Without a SEND_URL extra it uses the list cached in
 * PendingListHolder. With one, it starts with an empty list and asks the InstagramApiClient to
 * load that URL. setupPager then builds the adapter around itemList, and pause, resume, destroy
 * and back handling all act on the player or title view at currentPosition. initData uses views
 * that onAfterInit looks up, so onAfterInit must have run first.
 */
package videodownloader.instagram.videosaver;

import app.download.InstagramApiClient;
import app.base.BaseDownloadActivity;
import app.callback.ActivityRunnable;
import app.listener.ClickHandler;
import app.core.GlideRequestManager;
import app.download.ui.ShowAdapter;
import app.listener2.ShowActivityListener;
import app.listener2.ShowActivityLoadCallback;
import app.listener2.ShowButtonClickListener;
import app.listener2.TagOrDownloadClickListener;

import format.FormatUtils;

import download.DownloadManager2;
import download.ConfigHolder;

import loading.NotifyHolder;
import loading.TagLoaderBuilder;

import app.resources.AppResources;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import androidx.webkit.internal.ReflectiveHolder;

import systembar.SystemBarUtils;

import executor.TaskExecutor;

import app.dialog.ActionRunnable;

import video.VideoManager;

import app.pending.PendingTasks;

import androidx.media3.exoplayer.trackselection.c_2;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.C_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.Kn;
import com.google.android.gms.internal.ads.ql;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.vallavik.core.common.view.other.ExpandableTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.f;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.utils.PendingListHolder;
import videodownloader.instagram.videosaver.view.PagerLayoutManager;
import videodownloader.instagram.videosaver.view.YypVideoPlayer;

public class ShowActivity extends BaseDownloadActivity {
   public RecyclerView recyclerView;
   public ShowAdapter pagerAdapter;
   public Toolbar toolbar;
   public ImageView authorIcon;
   public TextView indexText;
   /**
    * Index of the page on screen. getCurrentPlayer, isStartupActivity, loadAuthorInfo and
    * updateIndexText all read it, and setupPager resets it to 0 when it is out of range.
    */
   public int currentPosition = INITIAL_POSITION;
   public NotifyHolder playerHelper;
   public DownloadModel downloadModel;
   public RelativeLayout contentLayout;
   /**
    * Assigned in initData, with its u field holding the InstagramApiClient that loadSharedUrlData
    * casts back out.
    */
   public Kn dataLoader;
   public RelativeLayout authorLayout;
   public RelativeLayout indexLayout;

   public String sourceUrl;
   /**
    * Set by onPause from the player's state. onResume resumes the player only while this is false.
    */
   public boolean wasPlaying = false;
   /**
    * Raw list handed to ShowAdapter. It is filled from the pending cache, or left empty when a URL
    * is loaded.
    */
   public ArrayList itemList;
   public static final int INITIAL_POSITION = 0;

   /**
    * Makes the model hold exactly newItem by clearing its list first, so earlier items are
    * dropped. Any failure is only logged. The task below is queued even when downloadModel or its
    * list is null.
    */
   public static void replaceDownloadItem(DownloadModel downloadModel, DownloadObjectModel newItem) {
      try {
         if (downloadModel != null) {
            List<DownloadObjectModel> itemList = downloadModel.getDownloadItemModels();
            if (itemList != null) {
               itemList.clear();
               itemList.add(newItem);
            }
         }
      } catch (Exception localEx) {
         localEx.printStackTrace();
      }
      DownloadManager2 dlManager = ConfigHolder.instance;
      DownloadLabelsConfig.labels.execute(new c_2(dlManager, newItem, downloadModel, true));

   }

   /**
    * Looks up the views that later methods depend on, sets both system bars to dark, non-light
    * styling, and wires the retry listener into the NotifyHolder built around contentLayout.
    */
   @Override
   public final void onAfterInit() {
      disableMainActivityFlag();
      SystemBarUtils.setStatusBarColor(this, AppResources.ResourceHolder.getColor(R.color.color_transparent_default));
      SystemBarUtils.setNavigationBarColor(this, AppResources.ResourceHolder.getColor(R.color.color_black_invariant));
      SystemBarUtils.setLightNavigationBar(this, false);
      SystemBarUtils.setLightStatusBar(this, false);
      //获取资源Id
      recyclerView = this.findViewById(R.id.recycler_viewpager);
      toolbar = this.findViewById(R.id.toolbar);
      indexText = this.findViewById(R.id.tv_index);
      authorIcon = this.findViewById(R.id.iv_auther_icon);
      contentLayout = this.findViewById(R.id.rl_content);
      authorLayout = this.findViewById(R.id.rl_auther);
      indexLayout = this.findViewById(R.id.rl_index);

      TagLoaderBuilder playerConfig = NotifyHolder.builder(this);
      playerConfig.prepare();
      playerConfig.contentView = contentLayout;
      playerConfig.retryListener = new ShowActivityListener(this, 0);
      playerHelper = playerConfig.build();
      toolbar.inflateMenu(R.menu.menu_show_photo_or_video);
      Menu toolbarMenu = toolbar.getMenu();
      // Each call passes two menu ids with false, and the one item after them is hidden directly,
      // so every listed toolbar action starts hidden.
      ql.r(toolbarMenu,
              R.id.menu_downloaded, false, R.id.menu_delete, false);
      ql.r(toolbarMenu,
              R.id.menu_download, false, R.id.menu_open, false);
      ql.r(toolbarMenu, R.id.menu_repost,
              false, R.id.menu_share , false);
      ql.r(toolbarMenu,R.id.menu_copy_link,
              false,R.id.menu_copy_all,false);
      toolbarMenu.findItem(R.id.menu_copy_tag).setVisible(false);
   }

   /**
    * Back handling. Leaving a full-window player takes priority. If the title view is expanded it
    * is collapsed and the activity stays open; if it is collapsed the activity finishes. It
    * returns false only when the current page has no title view bound.
    */
   @Override
   public final boolean isStartupActivity() {
      if (VideoManager.backFromWindowFull(this)) {
         return true;
      } else {
         ExpandableTextView expandableTextView = (ExpandableTextView) this.pagerAdapter.getViewByPosition(this.currentPosition, R.id.etv_title);
         if (expandableTextView != null) {
            if (!expandableTextView.collapsed) {
               expandableTextView.toggle();
               return true;
            } else {
               this.finishWithResult();
               return true;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * The result code tells the caller whether the adapter was refreshing: 70 if it was, 20
    * otherwise.
    */
   public final void finishWithResult() {
      if (pagerAdapter != null && pagerAdapter.refreshing) {
         setResult(70);
         finish();
      } else {
         setResult(20);
         finish();
      }
   }

   /**
    * Returns the full-window player when the current page has one, so that pause, resume and
    * release reach the visible player. Any exception from the lookup or the cast yields null.
    */
   public final GSYVideoPlayer getCurrentPlayer() {
      if (pagerAdapter != null) {
         try {
            YypVideoPlayer videoView =
                    (YypVideoPlayer) this.pagerAdapter.getViewByPosition(this.currentPosition, R.id.videoView);
            if (videoView != null) {
               if (videoView.getFullWindowPlayer() != null) {
                  return videoView.getFullWindowPlayer();
               } else {
                  return videoView;
               }
            } else {
               return null;
            }
         } catch (Exception localEx) {
            localEx.printStackTrace();
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * The client's state is reset to 0 before each request. The request needs at least two path
    * segments and uses the second as the id: a path "/p/ABC/" gives segments ["p","ABC"] and the
    * id "ABC". A URL with fewer segments is silently skipped.
    */
   public final void loadSharedUrlData() {
      if (this.dataLoader != null) {
         String compatUrl = this.sourceUrl;
         if (!f.i(compatUrl)) {
            Kn loader = this.dataLoader;
            InstagramApiClient instagramApiClient = (InstagramApiClient) loader.u;
            instagramApiClient.state = 0;
            List<String> uriQueryParams = Uri.parse(compatUrl).getPathSegments();
            if (uriQueryParams.size() > 1) {
               instagramApiClient.enqueueDownload(compatUrl, compatUrl, uriQueryParams.get(1), false,
                       true);
            }
         }
      }
   }

   /**
    * Must run after currentPosition and itemList are set, because the adapter is built from
    * itemList and the first scroll goes to currentPosition.
    */
   public final void setupPager(){
      // 布局管理器 PagerLayoutManager
      PagerLayoutManager layoutManger = new PagerLayoutManager(0);
      layoutManger.scrollingEnabled = true;
      layoutManger.fullScrollEnabled = true;
      layoutManger.currentPosition = 0;
      layoutManger.previousPosition = 0;
      layoutManger.snapHelper = new C_2();
      // 适配器
      pagerAdapter = new ShowAdapter(this, toolbar, downloadModel, itemList,
              indexLayout);
      recyclerView.setLayoutManager(layoutManger);
      recyclerView.setAdapter(pagerAdapter);
      int screenWidth = AppResources.ResourceHolder.getScreenWidth();
      int screenHeight = AppResources.ResourceHolder.getScreenHeight();
      ReflectiveHolder loadMoreSize = new ReflectiveHolder(screenWidth, screenHeight);
      k_2 scrollStateListener =
              new k_2(this, this.pagerAdapter, loadMoreSize);
      recyclerView.addOnScrollListener(scrollStateListener);
      // Keeps the start page inside [0, itemCount). For example, position 5 with 3 items becomes
      // 0, and with an empty list any position becomes 0.
      if (this.currentPosition >= 0 && this.currentPosition < this.pagerAdapter.getItemCount()) {
         // 位置有效，保持不变
      } else {
         this.currentPosition = 0;
      }
      this.recyclerView.scrollToPosition(this.currentPosition);
      layoutManger.pageChangeListener = new ActivityRunnable(11, this);
   }

   /**
    * Runs per page. It refreshes the menu for the current item, fetches its author on
    * TaskExecutor, and then updates the index text.
    */
   public final void loadAuthorInfo() {
      // 默认播放视频
      this.wasPlaying = false;
      this.pagerAdapter.updateMenuAt(this.currentPosition);
      DownloadObjectModel downloadObjectModel =
              (DownloadObjectModel) this.pagerAdapter.getItem(this.currentPosition);
      if (downloadObjectModel != null) {
         String autherId = downloadObjectModel.getAutherId();
         int poolSize = TaskExecutor.poolSize;
         TaskExecutor.instance.execute(new ActionRunnable(this, autherId, 28));
      }
      this.updateIndexText();
   }

   /**
    * Creates the pager lazily when no adapter exists yet.
    */
   public final void scrollToFirst() {
      if (recyclerView != null) {
         recyclerView.scrollToPosition(0);
      }
      if (pagerAdapter == null) {
         setupPager();
      }
   }

   /**
    * Shows a 1-based index clamped to [0, count]. Position 2 of 5 gives "3 / 5", and an empty
    * adapter gives min(max(1, 0), 0) = 0, so the text reads "0 / 0".
    */
   public final void updateIndexText() {
      int indexPosition =
              Math.min(Math.max(this.currentPosition + 1, 0), this.pagerAdapter.getItemCount());
      indexText.setText(FormatUtils.formatCount(indexPosition) + " / " + FormatUtils.formatCount(this.pagerAdapter.getItemCount()));
   }

   public final void loadHeader(String autherId, String autherIcon, String autherName, String autherUserName) {
      // Only loads when neither f.i(autherId) nor f.i(autherUserName) holds. The isDestroyed check
      // matters because Glide refuses to start loads for a destroyed activity.
      if (!f.i(autherId) && !f.i(autherUserName)) {
         if (!isDestroyed() && this.authorIcon != null) {
            GlideRequestManager requestBuilder =
                    (GlideRequestManager) Glide.with(this);
            requestBuilder.loadString(autherIcon).transform(new CenterCrop(), new CircleCrop())
                    .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(authorIcon);
            authorIcon.setOnClickListener(
                    new ShowButtonClickListener(this, autherName, autherUserName, autherIcon,
                            autherId));
         }
      }
   }

   /**
    * Releases the visible player, signals completion to any VideoManager listener, and then frees
    * the shared media player.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      GSYVideoView gsyVideo = getCurrentPlayer();
      if (gsyVideo != null) {
         gsyVideo.release();
      }
      if (VideoManager.instance().listener() != null) {
         VideoManager.instance().listener().onCompletion();
      }
      VideoManager.instance().releaseMediaPlayer();
   }

   @Override
   public final void onPause() {
      super.onPause();
      GSYVideoView gsyVideo = this.getCurrentPlayer();
      if (gsyVideo != null) {
         if (gsyVideo.getCurrentState() == 5) {
            this.wasPlaying = true;
         } else {
            this.wasPlaying = false;
         }
         gsyVideo.onVideoPause();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      GSYVideoView gsyVideo = getCurrentPlayer();
      if (gsyVideo != null && !wasPlaying) {
         gsyVideo.onVideoResume(true);
      }
   }

   @Override
   public final int getLayoutResId() {
      return videodownloader.instagram.videosaver.R.layout.activity_show_video_and_photo;
   }

   /**
    * The play manager is set before any player is created. The callback holds the activity only
    * weakly, so a pending load cannot keep the activity alive.
    */
   @Override
   public final void initData(Bundle savedInstanceState) {
      PlayerFactory.setPlayManager(Exo2PlayerManager.class);
      ShowActivityLoadCallback dataLoadCallback = new ShowActivityLoadCallback();
      dataLoadCallback.activityRef = new WeakReference<>(this);
      Kn dataLoader = new Kn(28, false);
      dataLoader.u = new InstagramApiClient(this, dataLoadCallback);
      this.dataLoader = dataLoader;
      this.authorLayout.setVisibility(View.VISIBLE);
      String tagId = getIntent().getStringExtra("SEND_TAG_ID");
      String tagName = getIntent().getStringExtra("SEND_TAG_NAME");
      String tagIcon = getIntent().getStringExtra("SEND_TAG_ICON");
      boolean isStories = getIntent().getBooleanExtra("SEND_TAG_IS_STORIES", false);
      // The tag avatar and click listener are applied first. When user extras also pass the
      // checks, loadHeader replaces both, so the user header wins.
      if (!f.i(tagId) && !f.i(tagName) && !isDestroyed() && authorIcon != null) {
         GlideRequestManager requestBuilder =
                 (GlideRequestManager) Glide.with(this);
         requestBuilder.loadString(tagIcon)
                 .transform(new CenterCrop(),
                         new CircleCrop())
                 .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header))
                 .transition(DrawableTransitionOptions.withCrossFade()).into(authorIcon);
         this.authorIcon.setOnClickListener(
                 new TagOrDownloadClickListener(this, isStories, tagName, tagIcon, tagId));
      }
      // 显示头像
      String autherId = getIntent().getStringExtra("SEND_USER_ID");
      String autherIcon = getIntent().getStringExtra("SEND_USER_ICON_URL");
      String autherName = getIntent().getStringExtra("SEND_USER_NAME");
      String autherUserName = getIntent().getStringExtra("SEND_USER_USERNAME");
      String userNameText = autherName;
      // Uses the username as the display name when f.i(autherName) holds.
      if (f.i(autherName)) {
         userNameText = autherUserName;
      }
      loadHeader(autherId, autherIcon, userNameText, autherUserName);
      this.sourceUrl = getIntent().getStringExtra("SEND_URL");
      int targetPosition =
              getIntent().getIntExtra("SEND_SHOW_POSITION", INITIAL_POSITION);
      if (f.i(sourceUrl)) {
         // 使用已缓存的列表
         PendingTasks pendingList = PendingListHolder.pendingList;
         DownloadModel pendingModel = (DownloadModel) pendingList.model;
         // The index text is set here directly because the adapter does not exist until setupPager
         // runs.
         this.downloadModel = pendingModel != null ? (DownloadModel) d_2.g(pendingModel) :
                 null;
         this.currentPosition = targetPosition;
         this.itemList = new ArrayList();
         this.itemList.addAll(new ArrayList((ArrayList) pendingList.items));
         indexText.setText(FormatUtils.formatCount(this.currentPosition + 1) + " / " + FormatUtils.formatCount(itemList.size()));
      } else {
         // 根据URL解析加载
         this.currentPosition = 0;
         itemList = new ArrayList();
         loadSharedUrlData();
      }
      setupPager();
      // Each request code is routed to a different ShowActivityListener mode: 301 carries a
      // DownloadObjectModel, while 400, 401 and 402 carry a LoginUserModel.
      observeRequest(301, DownloadObjectModel.class, new ShowActivityListener(this, 5));
      observeRequest(402, LoginUserModel.class, new ShowActivityListener(this, 2));
      observeRequest(400, LoginUserModel.class, new ShowActivityListener(this, 3));
      observeRequest(401, LoginUserModel.class,
              new ShowActivityListener(this, 4));
   }

   @Override
   public final void setupListeners() {
      this.toolbar.setNavigationOnClickListener(new ClickHandler(9, this));
   }
}
