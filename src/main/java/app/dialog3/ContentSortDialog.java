package app.dialog3;

import android.content.Context;
import android.widget.TextView;

import com.android.model.FilterContentModel;
import com.android.model.FilterContentSortTypeModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.billing.override.AppUtils;
import app.core.BaseDialog;
import app.resources.AppResources;
import app.helper.ResourceHelper;

import videodownloader.instagram.videosaver.R;

/**
 * Sort dialog for content, with keys on name or addTime. DialogActionClickListener type 1 reads
 * selectedFilter on confirm.
 */
public final class ContentSortDialog extends BaseDialog {
	
	public TagFlowLayout sortTypeLayout;
	public SortTypeAdapter sortAdapter;
	public ArrayList sortTypes;
	public TextView cancelView;
	public TextView confirmView;
	public FilterContentModel selectedFilter;

	public ContentSortDialog(Context context) {
		super(context);
	}
	@Override
	public final int getLayoutId() {
		return R.layout.dialog_content_filter;
	}
	
	@Override
	public final void initViews() {
		sortTypeLayout = (TagFlowLayout) findViewById(R.id.tfl_sort_type);
		cancelView = findViewById(R.id.tv_cancle);
		confirmView = findViewById(R.id.tv_ok);
		sortTypes = new ArrayList();
		ResourceHelper resources = AppResources.ResourceHolder;
		sortTypes.add(new FilterContentSortTypeModel("name asc",resources.getString(R.string.name_a_z),false));
		sortTypes.add(new FilterContentSortTypeModel("name desc",resources.getString(R.string.name_z_a),false));
		sortTypes.add(new FilterContentSortTypeModel("addTime desc",resources.getString(R.string.date_new_old),true));
		sortTypes.add(new FilterContentSortTypeModel("addTime asc",resources.getString(R.string.date_old_new),false));
		sortAdapter = new SortTypeAdapter(4, sortTypes);
		sortAdapter.dialogRef = new WeakReference<>(this);
		sortTypeLayout.setAdapter(sortAdapter);
		// Position 2 is "addTime desc", the entry flagged as selected. Keep this index, that flag
		// and the initial filter in agreement if entries move.
		sortAdapter.setSelectedPosition(2);
		selectedFilter = AppUtils.createNewestFirstFilter();
	}

}
