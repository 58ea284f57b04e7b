/*
 * Handles taps on the recent-users screen, with the action code chosen at construction. Code 0
 * opens the author sort dialog preset to the current filter, and code 1 goes back. Any other code
 * starts background work on the selected users and then refreshes the layout state. That last
 * branch relies on RecentUserCallback.invoke having filled activity.users beforehand.
 */
package app.listener2;

import android.view.View;

import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;
import com.bumptech.glide.d_2;

import java.util.ArrayList;
import java.util.List;

import app.resources.AppResources;
import loader.DataLoader;
import app.dialog3.AuthorSortDialog2;
import app.dialog3.DialogActionClickListener;
import app.download.tasks.DownloadController;
import app.download.tasks.DownloadUserTask;
import executor.TaskExecutor;
import app.instagram.events.TaggedCallback;
import app.listener.ClickHandler;
import app.helper.ResourceHelper;
import app.adapter.SortSelector;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.RecentUserActivity;

public final class RecentUserClickListener implements View.OnClickListener {

    public final int action;

    public final RecentUserActivity activity;

    public RecentUserClickListener(RecentUserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecentUserActivity recentUserActivity = this.activity;
        switch (this.action) {
            case 0:
                int defaultCode = RecentUserActivity.DEFAULT_CODE;
                recentUserActivity.getClass();
                // The dialog is built only while the activity is alive.
                if (CommonHelper.isActivityAlive(recentUserActivity)) {
                    AuthorSortDialog2 authorSortDialog2 = new AuthorSortDialog2(recentUserActivity);
                    FilterContentModel filterContentModel = recentUserActivity.filterModel;
                    // With no current filter, the dialog opens with its own defaults and no
                    // preselected sort.
                    if (filterContentModel != null) {
                        // The dialog keeps the result of d_2.g(filterModel), not the activity's
                        // own instance.
                        authorSortDialog2.selectedFilter = (FilterContentModel) d_2.g(filterContentModel);
                        ArrayList arrayList = authorSortDialog2.sortTypes;
                        if (arrayList != null && arrayList.size() > 0) {
                            SortSelector sortSelector = authorSortDialog2.sortAdapter;
                            ArrayList arrayList2 = authorSortDialog2.sortTypes;
                            String sortType = filterContentModel.getSortType();
                            // Selects the first sort type whose key equals the filter's; if none
                            // matches, the adapter's selection is left as it was. For example,
                            // keys [a, b, c] with filter key b select position 1.
                            for (int index = 0; index < arrayList2.size(); index++) {
                                if (((FilterContentSortTypeModel) arrayList2.get(index)).getSortType().equals(sortType)) {
                                    sortSelector.setSelectedPosition(index);
                                    break;
                                }
                            }
                        }
                    }
                    // OK runs the TaggedCallback with code 21 through DialogActionClickListener,
                    // and cancel goes to ClickHandler code 8. Both buttons are made visible (0 is
                    // View.VISIBLE) before the dialog is shown.
                    TaggedCallback taggedCallback = new TaggedCallback(recentUserActivity, authorSortDialog2, 21);
                    ResourceHelper resourceHelper = AppResources.ResourceHolder;
                    String okText = resourceHelper.getString(android.R.string.ok);
                    authorSortDialog2.confirmView.setVisibility(0);
                    authorSortDialog2.confirmView.setText(okText);
                    authorSortDialog2.confirmView.setOnClickListener(new DialogActionClickListener(authorSortDialog2, taggedCallback, 0));
                    ClickHandler clickHandler = new ClickHandler(8, authorSortDialog2);
                    String cancelText = resourceHelper.getString(android.R.string.cancel);
                    authorSortDialog2.cancelView.setVisibility(0);
                    authorSortDialog2.cancelView.setText(cancelText);
                    authorSortDialog2.cancelView.setOnClickListener(clickHandler);
                    authorSortDialog2.show();
                    return;
                }
                return;
            case 1:
                int defaultCode2 = RecentUserActivity.DEFAULT_CODE;
                recentUserActivity.onBackPressed();
                return;
            default:
                List list = recentUserActivity.users;
                // Work starts only when at least one user is selected. onStart is called
                // before DownloadUserTask (code 2) runs in the background, so the task start is
                // signalled before any work begins.
                if (list != null && list.size() > 0) {
                    DataLoader dataLoader = recentUserActivity.listPresenter;
                    ArrayList arrayList3 = recentUserActivity.users;
                    // target must be a DownloadController and holder a DeleteProgressCallback, or
                    // these casts throw.
                    DownloadController downloadController = (DownloadController) dataLoader.target;
                    ((DeleteProgressCallback) downloadController.callback).onStart();
                    int threadCount = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new DownloadUserTask(downloadController, arrayList3, 2));
                }
                // Runs whether or not work was started, including when the selection is empty or
                // null.
                recentUserActivity.refreshLayoutState();
                return;
        }
    }
}
