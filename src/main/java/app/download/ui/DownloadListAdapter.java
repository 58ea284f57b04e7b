/*
 * Shows download records as rows in a list, each with author info, title, likes, add time and a
 * nested grid of the record's items built by a child DownloadListAdapter2. Selection state lives
 * on each DownloadModel, while the adapter keeps only the selectionMode flag. toggleSelection,
 * selectAll and setSelectionMode change that state and trigger rebinds, and convert reads it to
 * choose which views and click handlers a row gets. Each bind makes a new child adapter and stores
 * it in contentAdapters under the download id, so only the latest one for each download is kept.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecyclerAdapter;
import app.animation.AdapterAnimation;
import app.base.Callback;
import app.core.GlideRequestManager;
import app.dialog.MultiActionClickListener;
import app.download.tasks.DownloadController;
import app.instagram.events.TaggedCallback;
import app.listener2.DeleteProgressCallback;
import app.ui.callbacks.MultiCallback;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.dialog.DialogCallback;
import decoration.ItemDecorator;
import app.helper.ResourceHelper;
import format.FormatUtils;
import androidx.fragment.app.FragmentActivity;
import listeners.ModeItemClickListener;
import loader.DataLoader;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.view.other.ExpandableTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import videodownloader.instagram.videosaver.R;

/**
 * Row adapter for DownloadModel items. It is built with a null data list, so rows only appear
 * after data is set through the base adapter.
 */
public final class DownloadListAdapter extends RecyclerAdapter {
    /**
     * Copied into every child adapter as compactMode. ItemClickListener mode 0 reads it to pick
     * the flag passed to dispatchDownload.
     */
    public final boolean compact;
    public final FragmentActivity activity;
    /**
     * Maps a download id to the child adapter last bound for it. A rebind of the same download
     * replaces the entry through put.
     */
    public final ConcurrentHashMap contentAdapters;
    /**
     * Copied into each child adapter as sourceId.
     */
    public final String source;
    /**
     * DataLoader whose target is a DownloadController that reaches back to this adapter through a
     * weak reference.
     */
    public final DataLoader swipeHelper;
    /**
     * Receives item clicks from notifyItemClick. While it is null, clicks are dropped.
     */
    public DialogCallback clickListener;
    /**
     * Read during convert to choose the checkbox layout and listeners. Changing it has no effect
     * on rows already on screen until they are rebound.
     */
    public boolean selectionMode;
    /**
     * Invoked after every selection change made by toggleSelection and selectAll. It may be null.
     */
    public Callback selectionListener;

    public DownloadListAdapter(FragmentActivity activity, String source, boolean compact) {
        super(R.layout.item_download, null);
        this.compact = compact;
        this.activity = activity;
        this.source = source;
        contentAdapters = new ConcurrentHashMap();

        DeleteProgressCallback deleteProgressCallback = new DeleteProgressCallback(2);
        // A WeakReference lets the callback reach the adapter without keeping it strongly
        // reachable.
        deleteProgressCallback.activityRef = new WeakReference<>(this);

        DataLoader dataLoader = new DataLoader(9, '\0');
        dataLoader.target = new DownloadController(deleteProgressCallback);
        swipeHelper = dataLoader;

        AdapterAnimation adapterAnimation = new AdapterAnimation(2);
        // Sets the view shown by the base adapter's load-more module when it loads further pages.
        getLoadMoreModule().setLoadMoreView(adapterAnimation);

        setAdapterAnimation(new ItemDecorator(9));
    }

    /**
     * Works from the checkbox's current state, not the model's. A checked box makes both the model
     * and the box unchecked, and the listener is then told.
     */
    public final void toggleSelection(DownloadModel model, CheckBox checkBox) {
        boolean checked = !checkBox.isChecked();
        model.setSelected(checked);
        checkBox.setChecked(checked);
        Callback callback = selectionListener;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not bound,
     * and that value is passed on unchanged.
     */
    public final void notifyItemClick(View view, BaseViewHolder holder) {
        DialogCallback dialogCallback = clickListener;
        if (dialogCallback != null) {
            dialogCallback.onItemClick(this, view, holder.getBindingAdapterPosition());
        }
    }

    /**
     * Walks indices from 0 to size-1 through getItem and skips nulls. It returns a new list, which
     * is empty when nothing is selected or the data is empty.
     */
    public final List getSelectedModels() {
        ArrayList arrayList = new ArrayList();
        List list = getData();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DownloadModel downloadModel = (DownloadModel) getItem(i);
                if (downloadModel != null && downloadModel.isSelected()) {
                    arrayList.add(downloadModel);
                }
            }
        }
        return arrayList;
    }

    /**
     * Changes the container of a row already on screen without a full rebind, using the same rules
     * as convert. Positions out of range, and rows whose views are not found, are ignored.
     */
    public final void updateExpandLayout(int i, DownloadModel downloadModel) {
        if (i >= 0 && i < getItemCount()) {
            RelativeLayout containerLayout = (RelativeLayout) getViewByPosition(i, R.id.rl_rv_container);
            RelativeLayout expandClickLayout = (RelativeLayout) getViewByPosition(i, R.id.rl_expand_and_shink_click);

            if (containerLayout != null && expandClickLayout != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) containerLayout.getLayoutParams();
                // the expand toggle is only shown when there are more items than visible rows
                if (downloadModel.getDownloadItemModels().size() > downloadModel.getViewRowCount()) {
                    // For example, 4 items with getViewRowCount() 3 give margin 0 and a visible
                    // toggle, while 3 items give a 6 dp margin and a hidden toggle. The height is
                    // getCurrentHeight() in both cases.
                    marginLayoutParams.bottomMargin = AppResources.ResourceHolder.dpToPx(0.0d);
                    marginLayoutParams.height = downloadModel.getCurrentHeight();
                    expandClickLayout.setVisibility(0);
                } else {
                    marginLayoutParams.bottomMargin = AppResources.ResourceHolder.dpToPx(6.0d);
                    marginLayoutParams.height = downloadModel.getCurrentHeight();
                    expandClickLayout.setVisibility(8);
                }
                // The changed margin and height only take effect after a new layout pass.
                containerLayout.requestLayout();
            }
        }
    }

    /**
     * Marks every model, notifies each row by its own position, and then calls the selection
     * listener once.
     */
    public final void selectAll(boolean z) {
        for (DownloadModel downloadModel : (List<DownloadModel>) getData()) {
            downloadModel.setSelected(z);
            notifyItemChanged(getItemPosition(downloadModel));
        }
        Callback callback = selectionListener;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * With refresh false only the flag changes, so visible rows keep their old listeners and
     * checkbox visibility until they are next bound.
     */
    public final void setSelectionMode(boolean selectionMode, boolean refresh) {
        this.selectionMode = selectionMode;
        if (refresh) {
            for (DownloadModel downloadModel : (List<DownloadModel>) getData()) {
                notifyItemChanged(getItemPosition(downloadModel));
            }
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        DownloadModel downloadModel = (DownloadModel) obj;
        ImageView imgAutherIcon = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_download_auther_icon);
        TextView tvAutherName = (TextView) baseViewHolder.getViewOrNull(R.id.tv_download_auther_name);
        ImageView imgMoreOption = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_more_option);
        RecyclerView rvDownloadItem = (RecyclerView) baseViewHolder.getViewOrNull(R.id.rv_download_item);
        TextView tvAddTime = (TextView) baseViewHolder.getViewOrNull(R.id.tv_add_time);
        LinearLayout bigContentLayout = (LinearLayout) baseViewHolder.getViewOrNull(R.id.ll_big_content);
        RelativeLayout rlRvContainer = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_rv_container);
        RelativeLayout rlExpandAndShrinkClick = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_expand_and_shink_click);
        ExpandableTextView expandableTextView = (ExpandableTextView) baseViewHolder.getViewOrNull(R.id.etv_title);
        RelativeLayout rlDownloadAuther = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_download_auther);
        CheckBox cbSelected = (CheckBox) baseViewHolder.getViewOrNull(R.id.cb_selected);
        TextView tvLikeCount = (TextView) baseViewHolder.getViewOrNull(R.id.tv_like_count);
        RelativeLayout rlFavCount = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_fav_count);
        ImageView ivFeedShare = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_feed_share);
        ImageView ivFeedRepost = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_feed_repost);

        // The fav row is shown only for counts above zero, formatted by FormatUtils.formatCount.
        if (downloadModel.getFavCount() > 0) {
            rlFavCount.setVisibility(0);
            tvLikeCount.setText(FormatUtils.formatCount(downloadModel.getFavCount()));
        } else {
            rlFavCount.setVisibility(8);
        }

        View contentView = expandableTextView.getTextView();

        // The title view is hidden when kotlin.reflect.f.i returns true for the title.
        if (!kotlin.reflect.f.i(downloadModel.getTitle())) {
            expandableTextView.setVisibility(0);
            expandableTextView.setText(downloadModel.getTitle());
        } else {
            expandableTextView.setVisibility(8);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlRvContainer.getLayoutParams();
        List<DownloadObjectModel> itemModels = downloadModel.getDownloadItemModels();

        // Same rule as updateExpandLayout: the expand toggle appears only when there are more
        // items than getViewRowCount(). It can be hidden again below for removed rows.
        if (itemModels.size() > downloadModel.getViewRowCount()) {
            layoutParams.bottomMargin = AppResources.ResourceHolder.dpToPx(0.0d);
            layoutParams.height = downloadModel.getCurrentHeight();
            rlExpandAndShrinkClick.setVisibility(0);
        } else {
            layoutParams.bottomMargin = AppResources.ResourceHolder.dpToPx(6.0d);
            layoutParams.height = downloadModel.getCurrentHeight();
            rlExpandAndShrinkClick.setVisibility(8);
        }

        rlRvContainer.requestLayout();
        // The checked state is restored from the model before visibility is decided, so a recycled
        // checkbox never shows another row's state.
        cbSelected.setChecked(downloadModel.isSelected());

        // A removed model always gets the collapsed layout, even in selection mode: the checkbox,
        // grid and expand toggle are gone and only the more-option icon remains. Selection mode on
        // a model that is not removed swaps the more-option icon for the checkbox.
        if (selectionMode || downloadModel.isRemove()) {
            if (downloadModel.isRemove()) {
                cbSelected.setVisibility(8);
                imgMoreOption.setVisibility(0);
                rlRvContainer.setVisibility(8);
                rvDownloadItem.setVisibility(8);
                rlExpandAndShrinkClick.setVisibility(8);
            } else {
                cbSelected.setVisibility(0);
                imgMoreOption.setVisibility(8);
                rlRvContainer.setVisibility(0);
                rvDownloadItem.setVisibility(0);
            }
        } else {
            cbSelected.setVisibility(8);
            imgMoreOption.setVisibility(0);
            rlRvContainer.setVisibility(0);
            rvDownloadItem.setVisibility(0);
        }

        DownloadUserModel autherModel = downloadModel.getDownloadUser();
        // Uses the activity captured at construction. A destroyed activity skips every Glide call.
        FragmentActivity activity = this.activity;

        // Author icon and name are set when the model has an author and cleared when it has none. Exceptions thrown while
        // building the Glide request are logged and do not stop the bind.
        if (autherModel != null && !activity.isDestroyed()) {
            if (imgAutherIcon != null) {
                try {
                    ((GlideRequestManager) Glide.with(getContext()))
                            .loadString(autherModel.getAutherIcon())
                            .transform(new CenterCrop(), new CircleCrop())
                            .placeholder(AppResources.ResourceHolder.getDrawable(R.drawable.icon_default_header))
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .into(imgAutherIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvAutherName.setText(autherModel.getAutherUserName());
        } else if (autherModel == null) {
            if (imgAutherIcon != null) {
                if (!activity.isDestroyed()) {
                    Glide.with(getContext()).clear(imgAutherIcon);
                }
                imgAutherIcon.setImageDrawable(null);
            }
            tvAutherName.setText("");
        }

        // The add time is formatted with FormatUtils.formatTime.
        tvAddTime.setText(FormatUtils.formatTime(downloadModel.getAddTime()));

        // A new child adapter is created for every bind, not reused. It receives the row's binding
        // position, this adapter as listener, and the model whose item list it shows.
        if (itemModels.size() > 0) {
            int heightPx = downloadModel.getItemHeight();
            int adapterPosition = baseViewHolder.getBindingAdapterPosition();

            DownloadListAdapter2 contentAdapter = new DownloadListAdapter2(R.layout.item_download_content, null);
            ResourceHelper resources = AppResources.ResourceHolder;
            resources.dpToPx(120.0d);
            contentAdapter.sourceId = source;
            contentAdapter.itemHeight = heightPx;
            contentAdapter.activity = activity;
            contentAdapter.compactMode = compact;
            contentAdapter.listPosition = adapterPosition;
            contentAdapter.listener = this;
            contentAdapter.downloadModel = downloadModel;
            contentAdapter.setList(downloadModel.getDownloadItemModels());

            getContext();
            int columnCount = downloadModel.getViewRowCount();
            // The grid uses getViewRowCount() as its span count, which ties the grid shape to the
            // expand rule above.
            rvDownloadItem.setLayoutManager(new NonScrollingGridLayoutManager(columnCount, 0));
            rvDownloadItem.setAdapter(contentAdapter);
            contentAdapters.put(downloadModel.getDownloadId(), contentAdapter);

            // The child's click handlers depend on selectionMode at bind time. In selection mode a
            // tap on an item goes to a ModeItemClickListener holding the model and checkbox, and
            // no long-click handler is set.
            if (selectionMode) {
                contentAdapter.onItemClickListener = new ModeItemClickListener(11, this, downloadModel, cbSelected);
            } else {
                contentAdapter.onItemLongClickListener = new TaggedCallback(this, baseViewHolder, 28);
                contentAdapter.onItemClickListener = new MoreMenuListener(this, downloadModel);
            }
        } else {
            // Records without items clear the adapter, so a recycled row does not keep the
            // previous record's grid.
            rvDownloadItem.setAdapter(null);
        }

        // The expand toggle gets its handler in both modes. It receives the model and the
        // container whose height it relates to.
        rlExpandAndShrinkClick.setOnClickListener(new MultiActionClickListener(4, this, downloadModel, rlRvContainer));

        // In selection mode the content, author, title, more-option, icon and grid views each get
        // a CheckBoxClickListener carrying the model, the checkbox and a distinct number from 1 to
        // 6. Repost and share are hidden.
        if (selectionMode) {
            bigContentLayout.setOnClickListener(new CheckBoxClickListener(this, downloadModel, cbSelected, 1));
            rlDownloadAuther.setOnClickListener(new CheckBoxClickListener(this, downloadModel, cbSelected, 2));
            contentView.setOnClickListener(new CheckBoxClickListener(this, downloadModel, cbSelected, 3));
            imgMoreOption.setOnClickListener(new CheckBoxClickListener(this, downloadModel, cbSelected, 4));
            if (imgAutherIcon != null) {
                imgAutherIcon.setOnClickListener(new CheckBoxClickListener(this, downloadModel, cbSelected, 5));
            }
            rvDownloadItem.setOnClickListener(new CheckBoxClickListener(this, downloadModel, cbSelected, 6));
            setViewVisibility(8, ivFeedRepost);
            setViewVisibility(8, ivFeedShare);
        } else {
            setViewVisibility(0, ivFeedRepost);
            setViewVisibility(0, ivFeedShare);

            // Click handlers from an earlier selection-mode bind are removed from the content and
            // grid views. Long-click handlers carrying the holder are set on most parts of the
            // row.
            bigContentLayout.setOnClickListener(null);
            rvDownloadItem.setOnClickListener(null);
            rlExpandAndShrinkClick.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 0));
            rvDownloadItem.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 1));
            contentView.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 2));
            rlDownloadAuther.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 3));
            if (imgAutherIcon != null) {
                imgAutherIcon.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 4));
            }
            imgMoreOption.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 5));
            bigContentLayout.setOnLongClickListener(new LongClickListener(this, baseViewHolder, 6));

            expandableTextView.bindClickListeners();
            // Distinct numbers 0, 3 and 4 go to the ActionClickListener for the author row, the
            // more-option icon and the author icon. Repost and share below use 1 and 2.
            imgMoreOption.setOnClickListener(new ActionClickListener(this, downloadModel, 3));
            if (imgAutherIcon != null) {
                imgAutherIcon.setOnClickListener(new ActionClickListener(this, downloadModel, 4));
            }
            rlDownloadAuther.setOnClickListener(new ActionClickListener(this, downloadModel, 0));

            expandableTextView.setOnUserOrTagClickListener(new MultiCallback(11, this));
        }

        // The checkbox gets its own listener in both modes, and its tag is set to the current
        // model so it points at this row's record after recycling.
        cbSelected.setOnClickListener(new CheckBoxClickListener(this, cbSelected, downloadModel));
        cbSelected.setTag(downloadModel);

        // Repost and share are null-checked here but passed unchecked to setViewVisibility above.
        if (ivFeedRepost != null) {
            ivFeedRepost.setOnClickListener(new ActionClickListener(this, downloadModel, 1));
        }
        if (ivFeedShare != null) {
            ivFeedShare.setOnClickListener(new ActionClickListener(this, downloadModel, 2));
        }
    }
}
