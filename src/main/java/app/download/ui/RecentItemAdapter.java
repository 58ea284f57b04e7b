/*
 * Multi-type list adapter for the recent screen, mapping item types 1 to 6 to the empty,
 * fast-save, top-model, tips, recent-user and recent-model layouts. convert dispatches on each
 * RecentModel's type: the fast-save row wires the auto-download switch and the open buttons, the
 * tips row sets its text, and the three list rows fill nested grids with DownloadItemAdapter or
 * RecentSubAdapter. Taps on the view-more and open buttons go through RecentItemClickListener,
 * which reads this adapter's host and view-more listener fields at tap time. The recent-model row
 * also hands its stripe icon to this adapter, so setStripeVisible can show or hide it later.
 */
package app.download.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.android.model.RecentModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import recycler.BaseMultiItemAdapter;
import app.click.ClickListener;
import app.tls.AppConfig;
import decoration.ItemDecorator;
import app.listener.ClickHandler;
import app.channel.PrefsHolder;
import app.dialog2.CheckedChangeListener;
import videodownloader.instagram.videosaver.DownloadActivity;
import videodownloader.instagram.videosaver.R;

public final class RecentItemAdapter extends BaseMultiItemAdapter {

    /**
     * RecentItemClickListener reads this when a tap happens, so it can be assigned after rows are
     * bound; while it is null, the view-more tap does nothing.
     */
    public volatile View.OnClickListener viewMoreModelListener;
    public volatile View.OnClickListener viewMoreUserListener;
    public final FragmentActivity host;
    /**
     * Read once from preferences at construction and used to set the switch on each fast-save
     * bind; this class does not read the preference again afterwards.
     */
    public volatile boolean autoDownloadEnabled;
    public volatile SwitchToggleListener switchListener;
    /**
     * Holds the stripe view of the most recently bound recent-model row; it stays null until such
     * a row is bound, and until then setStripeVisible has nothing to change.
     */
    public ImageView stripeIcon;

    public RecentItemAdapter(FragmentActivity host) {
        super(null);
        this.host = host;
        this.autoDownloadEnabled = PrefsHolder.prefs.getBoolean2("IS_AUTO_DOWNLOAD", false);

        // Type 1 gets a layout, but convert binds nothing for it.
        this.addItemType(1, R.layout.item_recent_empty);
        this.addItemType(2, R.layout.item_recent_fastsave);
        this.addItemType(3, R.layout.item_recent_topmodel);
        this.addItemType(4, R.layout.item_recent_tips);
        this.addItemType(5, R.layout.item_recent_user);
        this.addItemType(6, R.layout.item_recent_model);

        this.setAdapterAnimation(new ItemDecorator(9));
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object asyncGroup) {
        RecentModel model = (RecentModel) asyncGroup;
        int type = model.getItemType();
        Context context;

        // The nested checks test type 2, then 3, then 4, 6 and 5; any other type, including 1,
        // reaches a bare return.
        if (type != 2) {
            if (type != 3) {
                int itemType = model.getItemType();
                if (itemType == 4) {
                    String tips = model.getTips();
                    TextView tvTips = (TextView) baseViewHolder.getView(R.id.tv_tips);
                    TextView tvOpenInstagram = (TextView) baseViewHolder.getView(R.id.tv_open_instagram);
                    // The text is set only when the view exists and kotlin.reflect.f.i returns
                    // false for tips; otherwise the text from the layout or a recycled row stays.
                    if (!kotlin.reflect.f.i(tips) && tvTips != null) {
                        tvTips.setText(tips);
                    }
                    // Code 3 sends the tap to c_2.u with the host activity.
                    tvOpenInstagram.setOnClickListener(new RecentItemClickListener(this, 3));
                    return;
                }
                if (itemType != 6) {
                    int itemType2 = model.getItemType();
                    if (itemType2 == 5) {
                        List<DownloadUserModel> userModels = model.getRecentUser();

                        RecyclerView rvDownloadUser = (RecyclerView) baseViewHolder.getView(R.id.rv_download_user);
                        LinearLayout llViewMore = (LinearLayout) baseViewHolder.getView(R.id.ll_view_more);

                        context = getContext();
                        // The grid is built only from a non-empty list; with a null or empty list,
                        // the RecyclerView keeps whatever adapter and layout manager an earlier
                        // bind gave it.
                        if (rvDownloadUser != null && context != null && userModels != null && userModels.size() > 0) {
                            // Kind 1 makes the sub-adapter bind DownloadUserModel cells.
                            RecentSubAdapter itemAdapter = new RecentSubAdapter(R.layout.item_recent_user_sub, 1, null);

                            int spanCount = 4;
                            try {
                                // Six columns when c_2.q returns true and four otherwise; if it
                                // throws, four is kept.
                                boolean isTablet = com.bumptech.glide.c_2.q();
                                spanCount = isTablet ? 6 : 4;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            rvDownloadUser.setLayoutManager(new GridLayoutManager(context, spanCount));
                            rvDownloadUser.setAdapter(itemAdapter);
                            // A new sub-adapter is created on every bind, so nested grids never
                            // share adapter state between rows.
                            itemAdapter.setList(userModels);
                        }

                        if (llViewMore != null) {
                            llViewMore.setOnClickListener(new RecentItemClickListener(this, 2));
                        }
                        return;
                    }
                    return;
                }

                List<DownloadModel> downloadModels = model.getRecentModel();

                RecyclerView rvHistory = (RecyclerView) baseViewHolder.getView(R.id.rv_history);
                LinearLayout llViewMore = (LinearLayout) baseViewHolder.getView(R.id.ll_view_more);
                ImageView ivStrick = (ImageView) baseViewHolder.getView(R.id.iv_modellist_strick);
                // Kept so setStripeVisible can reach it later; each new bind of this row type
                // replaces it.
                this.stripeIcon = ivStrick;

                // When the flag is off, nothing here touches the stripe, so its visibility is
                // whatever the layout or an earlier call left.
                if (AppConfig.enabled) {
                    setStripeVisible(true);
                }

                context = getContext();
                if (rvHistory != null && context != null && downloadModels != null && downloadModels.size() > 0) {
                    // Kind 0 binds DownloadModel cells, and their height calculation uses the same
                    // 8-or-4 column choice as this grid.
                    RecentSubAdapter itemAdapter2 = new RecentSubAdapter(R.layout.item_recent_model_sub, 0, null);

                    int spanCount = 4;
                    try {
                        boolean isTablet = com.bumptech.glide.c_2.q();
                        // Eight columns when c_2.q returns true and four otherwise or on an
                        // exception; this matches the count RecentSubAdapter uses to size each
                        // cell.
                        spanCount = isTablet ? 8 : 4;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    rvHistory.setLayoutManager(new GridLayoutManager(context, spanCount));
                    rvHistory.setAdapter(itemAdapter2);
                    itemAdapter2.setList(downloadModels);
                }

                if (llViewMore != null) {
                    llViewMore.setOnClickListener(new RecentItemClickListener(this, 0));
                }
                return;
            }

            List<DownloadModel> topModels = model.getRecentTopModel();

            RecyclerView rvTopModel = (RecyclerView) baseViewHolder.getView(R.id.rv_topmodel);
            context = getContext();
            if (rvTopModel != null && context != null && topModels != null && topModels.size() > 0) {
                DownloadItemAdapter adapter = new DownloadItemAdapter(R.layout.item_recent_topmodel_sub, null);
                // The host activity reaches the top-model sub-adapter through a field, which is
                // set before the list is handed over.
                adapter.hostActivity = this.host;

                // The column count comes entirely from c_2.i.
                int columns = com.bumptech.glide.c_2.i();
                rvTopModel.setLayoutManager(new GridLayoutManager(context, columns));
                rvTopModel.setAdapter(adapter);
                adapter.setList(topModels);
            }
            return;
        }

        Switch swAutoDL = (Switch) baseViewHolder.getView(R.id.sw_is_auto_download);
        FrameLayout flAutoDL = (FrameLayout) baseViewHolder.getView(R.id.fl_is_auto_download);
        LinearLayout llAutoDownload = (LinearLayout) baseViewHolder.getView(R.id.ll_auto_download);
        ImageView ivOpenIG = (ImageView) baseViewHolder.getView(R.id.iv_open_instagram);

        context = getContext();
        // Click handler code 13 is built with the context, so it is attached only when a context
        // is available.
        if (llAutoDownload != null && context != null) {
            llAutoDownload.setOnClickListener(new ClickHandler(13, context));
        }

        if (flAutoDL != null) {
            // This listener receives the switch itself along with the adapter, under code 14.
            flAutoDL.setOnClickListener(new ClickListener(this, swAutoDL, 14));
        }

        if (swAutoDL != null) {
            // The switch shows the value cached at construction, not a fresh read of the
            // preference.
            swAutoDL.setChecked(this.autoDownloadEnabled);
            swAutoDL.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        }

        if (ivOpenIG != null) {
            ivOpenIG.setOnClickListener(new RecentItemClickListener(this, 1));
        }
    }

    /**
     * Shows or hides the remembered stripe icon. Nothing happens when the host is a
     * DownloadActivity or when no recent-model row has been bound yet, and any exception is
     * printed and swallowed.
     */
    public final void setStripeVisible(boolean visible) {
        try {
            FragmentActivity activity = this.host;
            if (!(activity instanceof DownloadActivity)) {
                ImageView icon = this.stripeIcon;
                if (icon != null) {
                    if (visible) {
                        icon.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        icon.setVisibility(View.GONE);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
