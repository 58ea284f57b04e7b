/*
 * Handles page changes for five different pagers, picking the owning activity by tabType: 0 help,
 * 1 history, 2 search, 3 favorites, and any other value the user profile. onPageSelected casts the
 * owner to that activity, so tabType must match the activity passed in. Each branch stores the new
 * position as the activity's current page or tab and updates the views tied to it.
 */
package app.listener2;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseDownloadActivity;

import videodownloader.instagram.videosaver.HelpActivity;
import videodownloader.instagram.videosaver.HistoryActivity;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.SlidMenu_FavoriteActivity;
import videodownloader.instagram.videosaver.UserProfileActivity;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.History_PhotoFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.fragment.History_VideoFragment;
import videodownloader.instagram.videosaver.fragment.Profile_PostFragment;
import videodownloader.instagram.videosaver.fragment.Profile_StoriesFragment;
import videodownloader.instagram.videosaver.fragment.Search_HistoryFragment;
import videodownloader.instagram.videosaver.fragment.Search_SearchFragment;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Fixed at construction; it selects the switch branch and therefore the cast applied to owner.
     */
    public final int tabType;
    public final BaseDownloadActivity owner;

    public TabPageChangeListener(BaseDownloadActivity baseDownloadActivity, int tabType) {
        this.tabType = tabType;
        this.owner = baseDownloadActivity;
    }

    /**
     * Only onPageSelected reacts to paging. The other two do nothing.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        int type = this.tabType;
        BaseDownloadActivity baseDownloadActivity = this.owner;
        switch (type) {
            case 0:
                HelpActivity helpActivity = (HelpActivity) baseDownloadActivity;
                helpActivity.currentPage = position;
                // The previous-page control is hidden (GONE) on the first page and visible on
                // every other page.
                if (position == 0) {
                    helpActivity.prevLayout.setVisibility(8);
                } else {
                    helpActivity.prevLayout.setVisibility(0);
                }
                // On the last page the next button reads got_it, matching the click listener that
                // finishes the help screen when stepping past it; other pages read next.
                if (helpActivity.currentPage == helpActivity.pagerAdapter.pages.size() - 1) {
                    helpActivity.nextText.setText(R.string.got_it);
                } else {
                    helpActivity.nextText.setText(R.string.next);
                }
                // The page indicator follows the selected page, so clicks and swipes keep it in
                // step.
                helpActivity.pageIndicator.setSelection(helpActivity.currentPage);
                return;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) baseDownloadActivity;
                // History tabs are 0 posts, 1 videos and 2 photos. While the presenter is in
                // selection mode, each fragment other than the newly selected one gets
                // enableRefresh. Outside selection mode none of them is touched.
                if (position != 0 && historyActivity.getPresenter().isInSelectionMode()) {
                    History_PostFragment history_PostFragment = historyActivity.postFragment;
                    if (history_PostFragment != null) {
                        history_PostFragment.enableRefresh();
                    }
                }
                if (position != 2 && historyActivity.getPresenter().isInSelectionMode()) {
                    History_PhotoFragment history_PhotoFragment = historyActivity.photoFragment;
                    if (history_PhotoFragment != null) {
                        history_PhotoFragment.enableRefresh();
                    }
                }
                if (position != 1 && historyActivity.getPresenter().isInSelectionMode()) {
                    History_VideoFragment history_VideoFragment = historyActivity.videoFragment;
                    if (history_VideoFragment != null) {
                        history_VideoFragment.enableRefresh();
                    }
                }
                // currentTab is set before the toolbar menu is rebuilt for the tab now shown, and
                // before the bottom bar receives the same index.
                historyActivity.currentTab = position;
                if (position == 0) {
                    History_PostFragment history_PostFragment2 = historyActivity.postFragment;
                    if (history_PostFragment2 != null) {
                        history_PostFragment2.setupToolbarMenu();
                    }
                } else if (position == 1) {
                    History_VideoFragment history_VideoFragment2 = historyActivity.videoFragment;
                    if (history_VideoFragment2 != null) {
                        history_VideoFragment2.setupToolbarMenu();
                    }
                } else if (position == 2) {
                    History_PhotoFragment history_PhotoFragment2 = historyActivity.photoFragment;
                    if (history_PhotoFragment2 != null) {
                        history_PhotoFragment2.setupToolbarMenu();
                    }
                }
                int tab = historyActivity.currentTab;
                historyActivity.bottomBar.c(tab);
                return;
            case 2:
                SearchActivity searchActivity = (SearchActivity) baseDownloadActivity;
                // Tab 0 reloads search history only when its keyword differs from the activity
                // query, so returning with an unchanged query does not reload. Any other tab
                // receives the query through setQuery.
                if (position == 0) {
                    Search_HistoryFragment search_HistoryFragment = searchActivity.historyFragment;
                    if (search_HistoryFragment != null) {
                        String newQuery = searchActivity.query;
                        // equals is called on the fragment's keyword, so that field must be
                        // non-null here.
                        if (!search_HistoryFragment.keyword.equals(newQuery)) {
                            search_HistoryFragment.keyword = newQuery;
                            search_HistoryFragment.loadHistory(newQuery);
                        }
                    }
                } else {
                    Search_SearchFragment search_SearchFragment = searchActivity.searchFragment;
                    if (search_SearchFragment != null) {
                        search_SearchFragment.setQuery(searchActivity.query);
                    }
                }
                // currentTab is updated after the fragment has been given the query.
                searchActivity.currentTab = position;
                return;
            case 3:
                SlidMenu_FavoriteActivity slidMenu_FavoriteActivity = (SlidMenu_FavoriteActivity) baseDownloadActivity;
                // In selection mode, selecting tab 0 stops the tag fragment refreshing and any
                // other tab stops the user fragment. Outside selection mode only currentTab
                // changes.
                if (position == 0) {
                    if (slidMenu_FavoriteActivity.getPresenter().isInSelectionMode()) {
                        Favorite_TagFragment favorite_TagFragment = slidMenu_FavoriteActivity.tagFragment;
                        if (favorite_TagFragment != null) {
                            favorite_TagFragment.stopRefreshing();
                        }
                    }
                } else if (slidMenu_FavoriteActivity.getPresenter().isInSelectionMode()) {
                    Favorite_UserFragment favorite_UserFragment = slidMenu_FavoriteActivity.userFragment;
                    if (favorite_UserFragment != null) {
                        favorite_UserFragment.stopRefreshing();
                    }
                }
                slidMenu_FavoriteActivity.currentTab = position;
                return;
            default:
                UserProfileActivity userProfileActivity = (UserProfileActivity) baseDownloadActivity;
                // The profile tabs handled here are 0 posts and 2 stories. In selection mode,
                // whichever is not selected gets its refresh layout enabled; if it holds the
                // activity, the download button is also shown and the selection menu hidden.
                if (position != 0 && userProfileActivity.getPresenter().isInSelectionMode()) {
                    Profile_PostFragment profile_PostFragment = userProfileActivity.postFragment;
                    if (profile_PostFragment != null) {
                        if (profile_PostFragment.refreshLayout != null) {
                            profile_PostFragment.refreshLayout.setEnabled(true);
                        }
                        if (profile_PostFragment.userProfileActivity != null) {
                            profile_PostFragment.userProfileActivity.showDownloadFab();
                            profile_PostFragment.actionBarMenu.hideSelection();
                        }
                    }
                }
                if (position != 2 && userProfileActivity.getPresenter().isInSelectionMode()) {
                    Profile_StoriesFragment profile_StoriesFragment = userProfileActivity.storiesFragment;
                    if (profile_StoriesFragment != null) {
                        if (profile_StoriesFragment.refreshLayout != null) {
                            profile_StoriesFragment.refreshLayout.setEnabled(true);
                        }
                        if (profile_StoriesFragment.userProfileActivity != null) {
                            profile_StoriesFragment.userProfileActivity.showDownloadFab();
                            profile_StoriesFragment.actionBarMenu.hideSelection();
                        }
                    }
                }
                userProfileActivity.currentTab = position;
                // Tabs 1 and 3 hide the download button if it is showing. Any other tab asks the
                // activity to show it when nothing is being selected.
                if (position == 1 || position == 3) {
                    if (userProfileActivity.downloadFab != null && userProfileActivity.downloadFab.isShown()) {
                        userProfileActivity.downloadFab.hide();
                        return;
                    }
                    return;
                }
                userProfileActivity.showDownloadFabIfNotSelecting();
                return;
        }
    }
}
