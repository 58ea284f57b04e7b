/*
 * Builds a sort picker for author lists. initViews finds the flow layout and both buttons, then
 * fills four entries over the autherUserName and addTime keys, each ascending and descending. It
 * shows them through a kind-2 SortTypeAdapter that holds this dialog weakly. Index 2 starts
 * selected, and selectedFilter is the object the adapter writes the chosen sort string into.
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

public final class AuthorSortDialog extends BaseDialog {
    /**
     * SortTypeAdapter.bindView writes the chosen sort string into this filter in its kind-2
     * branch. It stays null until the last step of initViews.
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
        this.cancelButton = (TextView) this.findViewById(R.id.tv_cancle);
        this.okButton = (TextView) this.findViewById(R.id.tv_ok);
        this.sortTypes = new ArrayList<>();
        ResourceHelper res = AppResources.ResourceHolder;
        this.sortTypes.add(new FilterContentSortTypeModel("autherUserName asc", res.getString(R.string.name_a_z), false));
        this.sortTypes.add(new FilterContentSortTypeModel("autherUserName desc", res.getString(R.string.name_z_a), false));
        this.sortTypes.add(new FilterContentSortTypeModel("addTime desc", res.getString(R.string.date_new_old), true));
        this.sortTypes.add(new FilterContentSortTypeModel("addTime asc", res.getString(R.string.date_old_new), false));
        // Kind 2 makes the adapter cast dialogRef to AuthorSortDialog, so the two must match.
        // dialogRef is assigned before setAdapter so the first createView call already finds the
        // dialog.
        SortTypeAdapter adapter = new SortTypeAdapter(2, this.sortTypes);
        adapter.dialogRef = new WeakReference<>(this);
        this.sortAdapter = adapter;
        this.tagLayout.setAdapter(adapter);
        // Index 2 is the addTime desc entry, the only one built with true as its third argument.
        // selectedFilter is assigned only after this call, so any bindView reached from it sees
        // null and skips copying the sort string.
        this.sortAdapter.setSelectedPosition(2);
        this.selectedFilter = AppUtils.createNewestFirstFilter();
    }

    /**
     * Only passes the context to BaseDialog; every view field stays null until initViews runs.
     */
    public AuthorSortDialog(Context ctx) {
        super(ctx);
    }
}
