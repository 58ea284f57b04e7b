/*
 * Handles clicks on SlidMenu_FavoriteActivity's toolbar. Action 0 goes back; 1 calls
 * AppConfig.setEnabled(false), hides the badge and opens DownloadActivity; 2 opens SearchActivity;
 * any other action opens a sort dialog for the current tab. The sort path reads the tab's fragment
 * and its filterModel, and gives the dialog the d_2.g result of that filter. It then preselects
 * the matching sort type and wires OK to a DownloadActionListener bound to the same fragment and
 * dialog. Tab 0 uses the user fragment with AuthorSortDialog, and every other tab uses the tag
 * fragment with TagSortDialog.
 */
package app.listener2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.click.ClickListener;
import app.log.LogTag;
import app.dialog3.AuthorSortDialog;
import app.dialog3.TagSortDialog;
import app.download.ui.DownloadActionListener;
import app.listener.ClickHandler;
import app.resources.AppResources;
import app.helper.ResourceHelper;
import app.tls.AppConfig;
import app.util.CommonHelper;
import app.adapter.SortSelector;
import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;

import java.util.ArrayList;

import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.SlidMenu_FavoriteActivity;
import videodownloader.instagram.videosaver.fragment.Favorite_TagFragment;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;

public final class FavoriteMenuClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 are single actions, and any other value opens a sort dialog.
     */
    public final int action;
    public final SlidMenu_FavoriteActivity activity;

    public FavoriteMenuClickListener(SlidMenu_FavoriteActivity favoriteActivity, int action) {
        this.action = action;
        this.activity = favoriteActivity;
    }

    @Override
    public final void onClick(View view) {
        SlidMenu_FavoriteActivity favoriteActivity = this.activity;
        switch (this.action) {
            case 0:
                LogTag log_tag = SlidMenu_FavoriteActivity.BADGE_TAG;
                favoriteActivity.onBackPressed();
                return;
            case 1:
                LogTag log_tag2 = SlidMenu_FavoriteActivity.BADGE_TAG;
                favoriteActivity.getClass();
                AppConfig.setEnabled(false);
                favoriteActivity.hideBadge(SlidMenu_FavoriteActivity.BADGE_TAG);
                CommonHelper.startActivityOfClass(favoriteActivity, DownloadActivity.class);
                return;
            case 2:
                LogTag log_tag3 = SlidMenu_FavoriteActivity.BADGE_TAG;
                favoriteActivity.getClass();
                CommonHelper.startActivityOfClass(favoriteActivity, SearchActivity.class);
                return;
            default:
                if (favoriteActivity.currentTab == 0) {
                    Favorite_UserFragment userFragment = favoriteActivity.userFragment;
                    // A null fragment means the click does nothing.
                    if (userFragment != null) {
                        FragmentActivity hostActivity = userFragment.getActivity();
                        // getActivity returns null once the fragment is detached, and the dialog
                        // is built only when the alive check passes.
                        if (CommonHelper.isActivityAlive(hostActivity)) {
                            AuthorSortDialog authorSortDialog = new AuthorSortDialog(hostActivity);
                            FilterContentModel filterContentModel = userFragment.filterModel;
                            // With no filter, selectedFilter keeps whatever the dialog set itself
                            // and no row is preselected. The buttons are still wired and the
                            // dialog is still shown.
                            if (filterContentModel != null) {
                                // The dialog stores the d_2.g result, while the loop below matches
                                // against the fragment's own filter.
                                authorSortDialog.selectedFilter = (FilterContentModel) com.bumptech.glide.d_2.g(filterContentModel);
                                ArrayList arrayList = authorSortDialog.sortTypes;
                                if (arrayList != null && arrayList.size() > 0) {
                                    SortSelector sortSelector = authorSortDialog.sortAdapter;
                                    ArrayList arrayList2 = authorSortDialog.sortTypes;
                                    String sortType = filterContentModel.getSortType();
                                    // Preselects the first sort type whose key equals the
                                    // filter's. For example, with keys a, b, c and filter key b,
                                    // position 1 is selected. With no match, the adapter's
                                    // selection stays as it was.
                                    for (int index = 0; index < arrayList2.size(); index++) {
                                        if (((FilterContentSortTypeModel) arrayList2.get(index)).getSortType().equals(sortType)) {
                                            sortSelector.setSelectedPosition(index);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Kind 11 belongs to the user tab and kind 10 to the tag tab.
                            // ClickListener 29 versus 28 and ClickHandler 27 versus 24 are the
                            // other differences between the two branches.
                            DownloadActionListener actionListener = new DownloadActionListener(userFragment, authorSortDialog, 11);
                            ResourceHelper resourceHelper = AppResources.ResourceHolder;
                            String okText = resourceHelper.getString(android.R.string.ok);
                            // setVisibility(0) is View.VISIBLE, so both buttons appear, labelled
                            // with the platform OK and Cancel strings.
                            authorSortDialog.okButton.setVisibility(0);
                            authorSortDialog.okButton.setText(okText);
                            // ClickListener 29 gets the dialog and the action listener, so the OK
                            // press reaches DownloadActionListener through it.
                            authorSortDialog.okButton.setOnClickListener(new ClickListener(authorSortDialog, actionListener, 29));
                            // The cancel button gets ClickHandler 27, which is bound to the dialog
                            // alone and has no link to the fragment.
                            ClickHandler clickHandler = new ClickHandler(27, authorSortDialog);
                            String cancelText = resourceHelper.getString(android.R.string.cancel);
                            authorSortDialog.cancelButton.setVisibility(0);
                            authorSortDialog.cancelButton.setText(cancelText);
                            authorSortDialog.cancelButton.setOnClickListener(clickHandler);
                            authorSortDialog.show();
                        }
                    }
                } else {
                    Favorite_TagFragment tagFragment = favoriteActivity.tagFragment;
                    if (tagFragment != null) {
                        FragmentActivity hostActivity2 = tagFragment.getActivity();
                        if (CommonHelper.isActivityAlive(hostActivity2)) {
                            TagSortDialog tagSortDialog = new TagSortDialog(hostActivity2);
                            // The same steps as the user branch, run against the tag fragment's
                            // filter and a TagSortDialog.
                            FilterContentModel filterContentModel2 = tagFragment.filterModel;
                            if (filterContentModel2 != null) {
                                tagSortDialog.selectedFilter = (FilterContentModel) com.bumptech.glide.d_2.g(filterContentModel2);
                                ArrayList arrayList3 = tagSortDialog.sortTypes;
                                if (arrayList3 != null && arrayList3.size() > 0) {
                                    SortSelector sortSelector2 = tagSortDialog.sortAdapter;
                                    ArrayList arrayList4 = tagSortDialog.sortTypes;
                                    String sortType2 = filterContentModel2.getSortType();
                                    for (int index2 = 0; index2 < arrayList4.size(); index2++) {
                                        if (((FilterContentSortTypeModel) arrayList4.get(index2)).getSortType().equals(sortType2)) {
                                            sortSelector2.setSelectedPosition(index2);
                                            break;
                                        }
                                    }
                                }
                            }
                            DownloadActionListener actionListener2 = new DownloadActionListener(tagFragment, tagSortDialog, 10);
                            ResourceHelper resourceHelper2 = AppResources.ResourceHolder;
                            String okText2 = resourceHelper2.getString(android.R.string.ok);
                            tagSortDialog.okButton.setVisibility(0);
                            tagSortDialog.okButton.setText(okText2);
                            tagSortDialog.okButton.setOnClickListener(new ClickListener(tagSortDialog, actionListener2, 28));
                            ClickHandler clickHandler2 = new ClickHandler(24, tagSortDialog);
                            String cancelText2 = resourceHelper2.getString(android.R.string.cancel);
                            tagSortDialog.cancelButton.setVisibility(0);
                            tagSortDialog.cancelButton.setText(cancelText2);
                            tagSortDialog.cancelButton.setOnClickListener(clickHandler2);
                            tagSortDialog.show();
                        }
                    }
                }
                return;
        }
    }
}
