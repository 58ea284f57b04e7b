/*
 * Shows download history in three pager tabs: posts at index 0, video at 1 and photo at 2,
 * following the order the pages are added. currentTab records the active tab, and each selection
 * callback from the base class (close, select all, mode change, back) is sent only to that tab's
 * fragment and adapter. When selection mode isn't open, isStartupActivity sets result 70 if
 * resultChanged was raised. Delete progress goes through fetchHelper, and request codes 202 and
 * 203 are observed.
 */
package videodownloader.instagram.videosaver;

import loader.DataLoader;

import app.dialog2.TipsDialog;

import app.dialog.DialogButtonClickListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewPagerAdapter;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.vallavik.core.common.view.other.XBottomNavigationBar;

import java.lang.ref.WeakReference;

import app.listener2.DeleteProgressCallback;
import app.listener2.HistoryActivityListener;
import app.listener2.TabPageChangeListener;

import app.listener.ClickHandler;

import app.click.ClickListener;

import app.download.tasks.DownloadController;

import q.rorbin.badgeview.QBadgeView;

import app.download.ui.DownloadListAdapter;
import app.download.ui.DownloadHistoryAdapter;

import app.base.BottomSelectionFragment;
import app.base.BaseDownloadActivity;

import app.util.CommonHelper;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;

import app.fragment.callback.HistoryPhotoCallback;
import app.fragment.callback.PostHistoryListener;
import app.fragment.callback.VideoHistoryListener;

public class HistoryActivity extends BottomSelectionFragment {

    /**
     * Index 0, the posts tab.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * Holds 0, 1 or 2. Any other value makes the selection methods below do nothing.
     */
    public int currentTab;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public XBottomNavigationBar bottomBar;

    public History_PostFragment postFragment;
    public History_PhotoFragment photoFragment;
    public History_VideoFragment videoFragment;

    public DataLoader fetchHelper;
    /**
     * Cleared in initData. When true and selection mode is closed, isStartupActivity sets result
     * code 70 for the caller.
     */
    public volatile boolean resultChanged;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        resultChanged = false;
        postFragment =  new History_PostFragment();
        photoFragment = new History_PhotoFragment();
        videoFragment = new History_VideoFragment();

        // The callback holds this activity only weakly, so the download controller doesn't keep it
        // in memory.
        DeleteProgressCallback callback = new DeleteProgressCallback(0);
        callback.activityRef = new WeakReference<>(this);
        DataLoader helper = new DataLoader(9, '\0');
        helper.target = new DownloadController(callback);
        fetchHelper = helper;

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of addPage fixes the tab indices used everywhere: 0 posts, 1 video, 2 photo.
        pagerAdapter.addPage(R.string.history, postFragment);
        pagerAdapter.addPage(R.string.video, videoFragment);
        pagerAdapter.addPage(R.string.photo, photoFragment);

        viewPager.setAdapter(pagerAdapter);
        // All three tabs stay alive, so switching tabs doesn't rebuild their lists or adapters.
        viewPager.setOffscreenPageLimit(pagerAdapter.pages.size());
        try {
            // A failure while binding the bar to the pager is ignored, and the steps after it
            // still run.
            bottomBar.setupWithViewPager(viewPager, false);
        } catch (Exception e) {}
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this, 1));
        currentTab = DEFAULT_TAB;
        bottomBar.c(DEFAULT_TAB);


        // Download model events (202) and download object events (203) go to listener codes 1 and
        // 2.
        observeRequest(202, DownloadModel.class, new HistoryActivityListener(this, 1));
        observeRequest(203, DownloadObjectModel.class, new HistoryActivityListener(this, 2));
    }

    @Override
    public final void onAfterInit() {
        BaseDownloadActivity.disableMainActivityFlag();
        bottomBar = findViewById(R.id.bnve_history);
        viewPager = findViewById(R.id.vp_home);
        toolbar = findViewById(R.id.toolbar);
    }
    @Override
    public final void setupListeners() {
        toolbar.setNavigationOnClickListener(new ClickHandler(4, this));

        // Reselecting the current bottom tab goes to listener code 0 through its onItemSelected
        // method.
        bottomBar.setOnItemReselectedListener(new HistoryActivityListener(this, 0)::onItemSelected);
    }

    @Override
    public final boolean isStartupActivity() {
        // In selection mode, this re-enables refresh on the current tab's fragment and returns
        // true. Otherwise it returns false, after first setting result 70 when resultChanged is
        // set.
        if (getPresenter().isInSelectionMode()) {
            if (currentTab == 0) {
                if (getPresenter().isInSelectionMode() && postFragment != null) {
                    postFragment.enableRefresh();
                }
            } else if (currentTab == 2) {
                if (getPresenter().isInSelectionMode() && photoFragment != null) {
                    photoFragment.enableRefresh();
                }
            } else if (currentTab == 1) {
                if (getPresenter().isInSelectionMode() && videoFragment != null) {
                    videoFragment.enableRefresh();
                }
            }
            return true;
        } else if (resultChanged) {
            setResult(70);
        }
        return false;
    }


    @Override
    public final void onCloseSelection() {
        // Only the current tab's fragment has refresh turned back on.
        if (currentTab == 0) {
            if (postFragment != null) {
                postFragment.enableRefresh();
            }
        } else if (currentTab == 2) {
            if (photoFragment != null) {
                photoFragment.enableRefresh();
            }
        } else if (currentTab == 1) {
            if (videoFragment != null) {
                videoFragment.enableRefresh();
            }
        }
    }

    @Override
    public final void onSelectAllChanged(boolean isSelected) {
        // The posts tab uses a different adapter type with selectAll. The photo and video tabs go
        // ahead only when their fragment's historyActivity is set.
        if (currentTab == 0) {
            if (postFragment != null) {
                DownloadListAdapter adapter = postFragment.videoAdapter;
                if (adapter != null) {
                    adapter.selectAll(isSelected);
                }
            }
        } else if (currentTab == 2) {
            if (photoFragment != null && photoFragment.historyActivity != null) {
                DownloadHistoryAdapter adapter = photoFragment.historyPhotoAdapter;
                if (adapter != null) {
                    adapter.setAllSelected(isSelected);
                }
            }
        } else if (currentTab == 1) {
            if (videoFragment != null && videoFragment.historyActivity != null) {
                DownloadHistoryAdapter adapter = videoFragment.historyVideoAdapter;
                if (adapter != null) {
                    adapter.setAllSelected(isSelected);
                }
            }
        }
    }

    @Override
    public final void setSelectionMode(boolean selectionMode) {

        // When entering selection mode, the tab's click callback runs before its adapter is
        // switched. The photo and video adapters do a full redraw only on entering, not on
        // leaving.
        if (currentTab == 0) {
            if (postFragment != null) {
                if (selectionMode) {
                    PostHistoryListener listener = postFragment.historyItemClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                DownloadListAdapter adapter = postFragment.videoAdapter;
                if (adapter != null) {
                    // The posts adapter is given the selection state for both of its arguments.
                    adapter.setSelectionMode(selectionMode, selectionMode);
                }
            }
        } else if (currentTab == 2) {
            if (photoFragment != null) {
                if (selectionMode) {
                    HistoryPhotoCallback listener = photoFragment.historyPhotoClickCallback;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                DownloadHistoryAdapter adapter = photoFragment.historyPhotoAdapter;
                if (adapter != null) {
                    adapter.selectionMode = selectionMode;
                    if (selectionMode) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (currentTab == 1) {
            if (videoFragment != null) {
                if (selectionMode) {
                    VideoHistoryListener listener = videoFragment.historyVideoClickCallback;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
                DownloadHistoryAdapter adapter = videoFragment.historyVideoAdapter;
                if (adapter != null) {
                    adapter.selectionMode = selectionMode;
                    if (selectionMode) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    public final void showClearDialog() {

        // No dialog is built for an activity that is no longer alive. Delete goes to ClickListener
        // code 7 and cancel to DialogButtonClickListener code 6.
        if(!CommonHelper.isActivityAlive(this)){
            return;
        }
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setTitle(R.string.clear_all_downloaded);
        tipsDialog.setHtmlResource(R.string.clear_all_downloaded_tips);
        tipsDialog.setOkButton(R.string.delete, new ClickListener(this, tipsDialog, 7));
        tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 6));
        tipsDialog.show();
    }
    public final void clearBadge(int position) {
        // Only the badges of tabs other than the current one are touched: they get empty text and
        // the app's primary color. Any error from the cast or lookup is only logged.
        if (position != currentTab) {
            int color = AppResources.ResourceHolder.getColor(R.color.color_app_primary_invariant);
            try {
                QBadgeView view = (QBadgeView) bottomBar.getBadgeView(position);
                view.g("");
                view.d(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the posts fragment alone, whatever the request code.
        if (postFragment != null) {
            postFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
