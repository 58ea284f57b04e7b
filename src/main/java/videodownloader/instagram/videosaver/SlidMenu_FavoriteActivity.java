/*
 * Hosts the favorites screen: a ViewPager with an accounts tab and a tag tab, each a fragment.
 * Selection-mode callbacks from BottomSelectionFragment go to the fragment picked by currentTab,
 * where 0 means the user fragment and any other value means the tag fragment. The toolbar shows a
 * download badge whose count comes from the unfinished-download count and from observed
 * DownloadModel requests. initData must create both fragments before the other callbacks can reach
 * them.
 */
package videodownloader.instagram.videosaver;

import app.base.BottomSelectionFragment;
import app.fragment.callback.FavoriteTagCallback;
import app.fragment.callback.FavoriteUserCallback;
import app.listener2.FavoriteCountCallback;
import app.listener2.FavoriteMenuClickListener;
import app.listener2.TabPageChangeListener;
import app.tls.AppConfig;

import app.log.LogTag;

import app.adapter.PageItem;
import app.adapter.ViewPagerAdapter;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.utils.DownloadLabelsConfig;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.model.DownloadModel;
import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class SlidMenu_FavoriteActivity extends BottomSelectionFragment {
   public static final LogTag BADGE_TAG = new LogTag("FAVORITE_BADGE_DONWLOAD");
   /**
    * Selects which fragment the selection callbacks act on. initData sets it to 0.
    */
   public int currentTab;
   public TabLayout tabLayout;
   public ViewPager viewPager;
   public ImageView backButton;
   public RelativeLayout downloadCountLayout;
   public ImageView searchButton;
   public FloatingActionButton filterButton;

   public Favorite_UserFragment userFragment;
   public Favorite_TagFragment tagFragment;


   @Override
   public final void onAfterInit() {
      disableMainActivityFlag();
      this.tabLayout = this.findViewById(R.id.tl_favorite);
      this.viewPager = this.findViewById(R.id.vp_favorite);
      // 返回
      this.backButton = this.findViewById(R.id.iv_back);
      // 下载页面
      this.downloadCountLayout = this.findViewById(R.id.rl_download_count);
      // 搜索
      this.searchButton = this.findViewById(R.id.iv_search);
      // 过滤
      this.filterButton = this.findViewById(R.id.fab_filter);

   }

   /**
    * While selection mode is on, back stops refreshing in the current tab's fragment and is
    * consumed; otherwise it is not handled here.
    */
   @Override
   public final boolean isStartupActivity() {
      if (getPresenter().isInSelectionMode()) {
         if (this.currentTab == 0) {
            if (getPresenter().isInSelectionMode() && this.userFragment != null) {
               this.userFragment.stopRefreshing();
            }
         } else if (getPresenter().isInSelectionMode() && this.tagFragment != null) {
            this.tagFragment.stopRefreshing();
         }
         return true;
      }
      return false;
   }

   @Override
   public final void onCloseSelection() {
      if (this.currentTab == 0) {
         if (this.userFragment != null) {
            this.userFragment.stopRefreshing();
            return;
         }
      } else {
         if (this.tagFragment != null) {
            this.tagFragment.stopRefreshing();
            return;
         }
      }
   }

   /**
    * The fragment's favoriteActivity must be set before anything changes. The user tab redraws
    * before invoking its listener, while the tag tab invokes first and redraws after.
    */
   @Override
   public final void onSelectAllChanged(boolean isSelectedAll) {
      if (this.currentTab == 0) {
         if (this.userFragment != null && userFragment.favoriteActivity != null) {
            if (userFragment.adapter != null) {
               for (FavoriteUserModel model : (List<FavoriteUserModel>) userFragment.adapter.getData()) {
                  model.setSelected(isSelectedAll);
               }
               userFragment.adapter.notifyDataSetChanged();
               FavoriteUserCallback listener = (FavoriteUserCallback) userFragment.adapter.listener;
               if (listener != null) {
                  listener.invoke();
               }
            }
         }
      } else {
         if (this.tagFragment != null && tagFragment.favoriteActivity != null) {
            if (tagFragment.adapter != null) {
               for (FavoriteTagModel model : (List<FavoriteTagModel>) tagFragment.adapter.getData()) {
                  model.setSelected(isSelectedAll);
               }
               FavoriteTagCallback listener = (FavoriteTagCallback) tagFragment.adapter.listener;
               if (listener != null) {
                  listener.invoke();
               }
               tagFragment.adapter.notifyDataSetChanged();
            }
         }
      }
   }

   /**
    * The filter button is hidden on entering selection mode and shown on leaving it. The isShown
    * checks avoid re-running an animation already in that state.
    */
   @Override
   public final void setSelectionMode(boolean isChecked) {
      if (isChecked) {
         if (filterButton != null && filterButton.isShown()) {
            filterButton.hide();
         }
      } else {
         if (filterButton != null && !filterButton.isShown()) {
            filterButton.show();
         }
      }
      if (currentTab == 0) {
         //更新账号
         if (this.userFragment != null) {
            // The data source callback runs only on entering selection mode.
            if (isChecked) {
               FavoriteUserCallback dataSource = this.userFragment.dataSource;
               if (dataSource != null) {
                  dataSource.invoke();
               }
            }
            if (userFragment.adapter != null) {
               userFragment.adapter.editMode = isChecked;
               // Only entering selection mode forces a redraw. Leaving it clears editMode without
               // notifying the adapter here.
               if (isChecked) {
                  userFragment.adapter.notifyDataSetChanged();
               }
            }
         }
      } else {
         //更新HashTag
         if (this.tagFragment != null) {
            if (isChecked) {
               FavoriteTagCallback dataSource = this.tagFragment.dataSource;
               if (dataSource != null) {
                  dataSource.invoke();
               }
            }
            if (this.tagFragment.adapter != null) {
               this.tagFragment.adapter.editMode = isChecked;
               if (isChecked) {
                  this.tagFragment.adapter.notifyDataSetChanged();
               }
            }
         }
      }
   }

   /**
    * A positive count is shown as-is, so 3 shows 3. A count of zero or less shows -1 when
    * AppConfig.enabled is set, and hides the badge otherwise.
    */
   public final void showDownloadBadge(int count) {
      if (count > 0) {
         updateBadgeCount(BADGE_TAG, count, this.downloadCountLayout);
         return;
      }
      if (AppConfig.enabled) {
         updateBadgeCount(BADGE_TAG, -1L, this.downloadCountLayout);
      } else {
         hideBadge(BADGE_TAG);
      }
   }

   /**
    * Forwards every result to both fragments, whichever tab is showing.
    */
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (userFragment != null) {
         userFragment.onActivityResult(requestCode, resultCode, data);
      }
      if (tagFragment != null) {
         tagFragment.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.activity_favorite;
   }

   @Override
   public final void initData(Bundle savedInstanceState) {
      this.userFragment = new Favorite_UserFragment();
      this.tagFragment = new Favorite_TagFragment();
      ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
      String userTitle = AppResources.ResourceHolder.getString(R.string.accounts);
      adapter.pages.add(new PageItem(userFragment, userTitle));
      String tagTitle = AppResources.ResourceHolder.getString(R.string.tag);
      adapter.pages.add(new PageItem(this.tagFragment, tagTitle));
      this.viewPager.setAdapter(adapter);
      // The limit equals the page count (2), so both fragments stay alive together and their
      // adapters remain reachable from the selection callbacks.
      this.viewPager.setOffscreenPageLimit(adapter.pages.size());
      this.tabLayout.setupWithViewPager(this.viewPager);
      this.currentTab = 0;
      this.viewPager.setCurrentItem(this.currentTab, true);
      // Seeds the badge from unfinished downloads. Requests 201 and 200 then route to
      // FavoriteCountCallback modes 1 and 2.
      DownloadLabelsConfig.labels.countUnfinished(new FavoriteCountCallback(this,0));
      observeRequest(201, DownloadModel.class, new FavoriteCountCallback(this,1));
      observeRequest(200, DownloadModel.class, new FavoriteCountCallback(this,2));

   }

   /**
    * The same FavoriteMenuClickListener class serves all four buttons, told apart by modes 0 to 3.
    */
   @Override
   public final void setupListeners() {
      this.viewPager.addOnPageChangeListener(new TabPageChangeListener(this,3));
      this.backButton.setOnClickListener(new FavoriteMenuClickListener(this,0));
      this.downloadCountLayout.setOnClickListener(new FavoriteMenuClickListener(this,1));
      this.searchButton.setOnClickListener(new FavoriteMenuClickListener(this,2));
      this.filterButton.setOnClickListener(new FavoriteMenuClickListener(this,3));
   }
}
