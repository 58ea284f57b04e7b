/*
 * Sort picker for tag lists with four entries over the tagName and addTime keys. initViews builds
 * them and shows them through a kind-1 SortTypeAdapter that holds this dialog weakly. Index 2,
 * addTime desc and the only entry created with true, starts selected. selectedFilter then gets a
 * new filter from AppUtils.createNewestFirstFilter, which the adapter updates as tags are chosen.
 */
package app.dialog3;

import android.content.Context;
import android.widget.TextView;

import app.billing.override.AppUtils;
import app.core.BaseDialog;
import app.helper.ResourceHelper;
import app.resources.AppResources;

import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import videodownloader.instagram.videosaver.R;

public final class TagSortDialog extends BaseDialog {
    /**
     * Read and written by the kind-1 branch of SortTypeAdapter.bindView. It stays null until the
     * end of initViews.
     */
    public FilterContentModel selectedFilter;
    public ArrayList sortTypes;
    public SortTypeAdapter sortAdapter;
    public TextView cancelButton;
    public TextView okButton;
    public TagFlowLayout tagLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_content_filter;
    }

    @Override
    public final void initViews() {
        this.tagLayout = (TagFlowLayout) this.findViewById(R.id.tfl_sort_type);
        // tv_cancle is the id used in dialog_content_filter, the layout this dialog shares with
        // AuthorSortDialog and DownloadSortDialog.
        this.cancelButton = (TextView) this.findViewById(R.id.tv_cancle);
        this.okButton = (TextView) this.findViewById(R.id.tv_ok);
        this.sortTypes = new ArrayList<>();
        ResourceHelper res = AppResources.ResourceHolder;
        this.sortTypes.add(new FilterContentSortTypeModel("tagName asc", res.getString(R.string.name_a_z), false));
        this.sortTypes.add(new FilterContentSortTypeModel("tagName desc", res.getString(R.string.name_z_a), false));
        this.sortTypes.add(new FilterContentSortTypeModel("addTime desc", res.getString(R.string.date_new_old), true));
        this.sortTypes.add(new FilterContentSortTypeModel("addTime asc", res.getString(R.string.date_old_new), false));
        // Kind 1 makes the adapter cast dialogRef to TagSortDialog. dialogRef is set before
        // setAdapter so the first createView already finds the dialog.
        SortTypeAdapter adapter = new SortTypeAdapter(1, this.sortTypes);
        adapter.dialogRef = new WeakReference<>(this);
        this.sortAdapter = adapter;
        this.tagLayout.setAdapter(adapter);
        this.sortAdapter.setSelectedPosition(2);
        this.selectedFilter = AppUtils.createNewestFirstFilter();
    }

    public TagSortDialog(Context ctx) {
        super(ctx);
    }
}
