/*
 * Handles clicks for SlidMenu_StoriesActivity, where the type fixed at construction picks the
 * action. Type 0 passes a fixed address to c_2.r, 1 acts as back, 2 shows an interstitial
 * continuing through StoriesMenuHandler type 3, and 3 opens SearchActivity. Any other value opens
 * a ContentSortDialog. It seeds the dialog with the activity's current filter and preselects the
 * matching sort entry. It then wires confirm to a TaggedCallback through DialogActionClickListener
 * and cancel to ClickHandler before showing the dialog.
 */
package app.listener2;

import android.view.View;

import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;

import java.util.ArrayList;

import app.ads.InterstitialStateHolder;
import app.dialog3.ContentSortDialog;
import app.dialog3.DialogActionClickListener;
import app.instagram.events.TaggedCallback;
import app.listener.ClickHandler;
import app.log.LogTag;
import app.resources.AppResources;
import app.helper.ResourceHelper;
import app.adapter.SortSelector;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.SearchActivity;
import videodownloader.instagram.videosaver.SlidMenu_StoriesActivity;

public final class StoriesClickListener implements View.OnClickListener {
    public final int type;
    public final SlidMenu_StoriesActivity activity;

    public StoriesClickListener(SlidMenu_StoriesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SlidMenu_StoriesActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                com.bumptech.glide.c_2.r(activity, "https://www.instagram.com/", true);
                return;
            }
            case 1: {
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                activity.onBackPressed();
                return;
            }
            case 2: {
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                app.ads.InterstitialManager holder = InterstitialStateHolder.interstitialState;
                StoriesMenuHandler handler = new StoriesMenuHandler(activity, 3);
                holder.showInterstitial(activity, handler);
                return;
            }
            case 3: {
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                CommonHelper.startActivityOfClass(activity, SearchActivity.class);
                return;
            }
            default: {
                LogTag tag = SlidMenu_StoriesActivity.storiesBadgeKey;
                // Nothing happens when the activity is no longer alive.
                if (CommonHelper.isActivityAlive(activity)) {
                    ContentSortDialog dialog = new ContentSortDialog(activity);
                    FilterContentModel model = activity.filterModel;
                    if (model != null) {
                        // The dialog receives the result of d_2.g on the model rather than the
                        // model itself; the original model is still read below for its sort type.
                        FilterContentModel copy = (FilterContentModel) com.bumptech.glide.d_2.g(model);
                        dialog.selectedFilter = copy;
                        ArrayList sortTypes = dialog.sortTypes;
                        // Preselection is skipped when sortTypes is null or empty, which leaves
                        // the adapter's selection untouched.
                        if (sortTypes != null) {
                            int size = sortTypes.size();
                            if (size > 0) {
                                SortSelector sortAdapter = dialog.sortAdapter;
                                ArrayList sortTypes2 = dialog.sortTypes;
                                String sortType = model.getSortType();
                                int i = 0;
                                // Linear search for the first entry with an equal sort type. With
                                // sort types a, b, c and filter type b, position 1 is selected and
                                // the loop stops. When nothing matches, including a null filter
                                // sort type, nothing is selected.
                                while (i < sortTypes2.size()) {
                                    FilterContentSortTypeModel sortModel = (FilterContentSortTypeModel) sortTypes2.get(i);
                                    String itemSortType = sortModel.getSortType();
                                    if (itemSortType.equals(sortType)) {
                                        sortAdapter.setSelectedPosition(i);
                                        break;
                                    }
                                    i++;
                                }
                            }
                        }
                    }
                    // TaggedCallback type 22 receives the confirm action through
                    // DialogActionClickListener type 1, and ClickHandler type 10 handles cancel.
                    TaggedCallback callback = new TaggedCallback(activity, dialog, 22);
                    ResourceHelper resources = AppResources.ResourceHolder;
                    String okText = resources.getString(android.R.string.ok);
                    // Visibility 0 is View.VISIBLE; both buttons are shown and labelled with the
                    // platform's OK and Cancel strings.
                    dialog.confirmView.setVisibility(0);
                    dialog.confirmView.setText(okText);
                    DialogActionClickListener okListener = new DialogActionClickListener(dialog, callback, 1);
                    dialog.confirmView.setOnClickListener(okListener);
                    ClickHandler cancelListener = new ClickHandler(10, dialog);
                    String cancelText = resources.getString(android.R.string.cancel);
                    dialog.cancelView.setVisibility(0);
                    dialog.cancelView.setText(cancelText);
                    dialog.cancelView.setOnClickListener(cancelListener);
                    dialog.show();
                }
                return;
            }
        }
    }
}
