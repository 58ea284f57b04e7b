/*
 * Sort picker for download lists with six entries: downloadId, addTime and favCount, each
 * ascending and descending. initViews builds the list and a kind-0 SortTypeAdapter that holds this
 * dialog weakly, then preselects index 2. A caller can restore an earlier choice with
 * selectSortType. setCancelButton and setOkButton reveal and wire the buttons; the OK button goes
 * through a type-27 ClickListener carrying this dialog and the caller's DownloadActionListener.
 * Both setters and selectSortType read fields filled by initViews, so they belong after it.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.adapter.SortSelector;
import app.billing.override.AppUtils;
import app.click.ClickListener;
import app.core.BaseDialog;
import app.download.ui.DownloadActionListener;
import app.helper.ResourceHelper;
import app.resources.AppResources;

import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import videodownloader.instagram.videosaver.R;

public final class DownloadSortDialog extends BaseDialog {
    /**
     * This filter is updated by the kind-0 branch of SortTypeAdapter.bindView and replaced by
     * selectSortType. It is null until initViews finishes.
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
        this.sortTypes.add(new FilterContentSortTypeModel("downloadId asc", res.getString(R.string.name_a_z), false));
        this.sortTypes.add(new FilterContentSortTypeModel("downloadId desc", res.getString(R.string.name_z_a), false));
        this.sortTypes.add(new FilterContentSortTypeModel("addTime desc", res.getString(R.string.date_new_old), true));
        this.sortTypes.add(new FilterContentSortTypeModel("addTime asc", res.getString(R.string.date_old_new), false));
        this.sortTypes.add(new FilterContentSortTypeModel("favCount desc", res.getString(R.string.likes_desc), false));
        this.sortTypes.add(new FilterContentSortTypeModel("favCount asc", res.getString(R.string.likes_asc), false));
        // Kind 0 tells the adapter to cast dialogRef to DownloadSortDialog.
        SortTypeAdapter adapter = new SortTypeAdapter(0, this.sortTypes);
        adapter.dialogRef = new WeakReference<>(this);
        this.sortAdapter = adapter;
        this.tagLayout.setAdapter(adapter);
        // Index 2 is addTime desc, the only entry created with true. selectedFilter is set only
        // after this call, so the adapter finds null if it reaches bindView here.
        this.sortAdapter.setSelectedPosition(2);
        this.selectedFilter = AppUtils.createNewestFirstFilter();
    }

    /**
     * Stores the value d_2.g returns for filter as selectedFilter, then highlights the first entry
     * whose sort string equals filter's. For example, "favCount asc" selects index 5. A string
     * that matches no entry, or a null one, leaves the current highlight as it was.
     */
    public final void selectSortType(FilterContentModel filter) {
        // A null filter makes the whole call a no-op, keeping both the old filter and the old
        // highlight.
        if (filter != null) {
            this.selectedFilter = (FilterContentModel) com.bumptech.glide.d_2.g(filter);
            ArrayList types = this.sortTypes;
            // Before initViews the list is null, so only the filter is replaced and no position is
            // selected.
            if (types != null && types.size() > 0) {
                SortSelector selector = this.sortAdapter;
                ArrayList list = this.sortTypes;
                String sortType = filter.getSortType();

                // Only the first match is selected. This is enough because the six keys built in
                // initViews are all distinct.
                for (int index = 0; index < list.size(); ++index) {
                    if (((FilterContentSortTypeModel) list.get(index)).getSortType().equals(sortType)) {
                        selector.setSelectedPosition(index);
                        break;
                    }
                }
            }

        }
    }

    /**
     * The label always comes from the platform cancel string, and the caller's listener is
     * attached as given. cancelButton must already have been found by initViews.
     */
    public final void setCancelButton(int which, View.OnClickListener listener) {
        String text = AppResources.ResourceHolder.getString(android.R.string.cancel);
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(text);
        this.cancelButton.setOnClickListener(listener);
    }

    public final void setOkButton(DownloadActionListener listener) {
        String text = AppResources.ResourceHolder.getString(android.R.string.ok);
        this.okButton.setVisibility(View.VISIBLE);
        this.okButton.setText(text);
        // The OK button only works through this type-27 ClickListener, which receives both this
        // dialog and the caller's listener.
        this.okButton.setOnClickListener(new ClickListener(this, listener, 27));
    }

    public DownloadSortDialog(Context ctx) {
        super(ctx);
    }
}
