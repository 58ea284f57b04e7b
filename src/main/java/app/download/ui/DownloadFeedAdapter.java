/*
 * Binds each DownloadModel in a feed list to a card showing the author's avatar and user name, an
 * expandable title, a like count, a publish time and an inner grid of media items. For every card
 * with media, convert builds a fresh MixedItemAdapter for the grid, records it in itemAdapters
 * under the download id and sends the grid's item taps to a DownloadManager. The grid container
 * takes its height from the model, and an expand/shrink control appears only when the media
 * outnumber the model's row count. Taps on the card's icons go to FeedItemClickListener with
 * action codes 0 to 5.
 */
package app.download.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;
import com.android.model.DownloadUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;
import com.vallavik.core.common.view.other.ExpandableTextView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.fragment.app.FragmentActivity;
import app.adapter.RecyclerAdapter;
import app.animation.AdapterAnimation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.core.GlideRequestManager;
import decoration.ItemDecorator;
import app.dialog.MultiActionClickListener;
import app.download.task.DownloadManager;
import app.downloader.util.ViewUtils;
import format.FormatUtils;
import app.helper.ResourceHelper;
import app.listener.BaseAppActivity;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.ui.callbacks.MultiCallback;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class DownloadFeedAdapter extends RecyclerAdapter {
    public final BaseAppActivity activity;

    /**
     * Holds the inner grid adapter of each bound card, keyed by download id; binding the same id
     * again replaces the entry. ConcurrentHashMap rejects null keys and values, so a null download
     * id throws at the put in convert.
     */
    public final ConcurrentHashMap itemAdapters;

    public int selectedPosition;

    public DownloadFeedAdapter(FragmentActivity hostActivity) {
        super(R.layout.item_feed, null);
        this.selectedPosition = -1;
        // hostActivity must be a BaseAppActivity; any other FragmentActivity throws
        // ClassCastException here.
        BaseAppActivity baseAppActivity = (BaseAppActivity) hostActivity;
        this.activity = baseAppActivity;
        this.itemAdapters = new ConcurrentHashMap();
        // Loading more is requested when the list comes within 3 items of its end, with
        // AdapterAnimation(2) as the load-more view.
        getLoadMoreModule().setPreLoadNumber(3);
        getLoadMoreModule().setLoadMoreView(new AdapterAnimation(2));
        setAdapterAnimation(new ItemDecorator(9));
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        DownloadModel downloadModel = (DownloadModel) obj;
        int defaultType = BaseViewHolderEx.DEFAULT_TYPE;
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_download_auther_icon);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_download_auther_name);
        ImageView imageView2 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_more_option);
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getViewOrNull(R.id.rv_download_item);
        TextView textView2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_add_time);
        final RelativeLayout rlRvContainer = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_rv_container);
        final RelativeLayout rlExpandAndShrinkClick = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_expand_and_shink_click);
        final ExpandableTextView expandableTextView = (ExpandableTextView) baseViewHolder.getViewOrNull(R.id.etv_title);
        RelativeLayout rlDownloadAuther = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_download_auther);
        TextView textView3 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_like_count);
        RelativeLayout rlFavCount = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_fav_count);
        final ImageView imageView3 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_feed_share);
        final ImageView imageView4 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_feed_repost);
        final ImageView imageView5 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_feed_download);
        // Pairs the more-options view with this holder; the same view and holder go to the async
        // SelectionCallback below, the pair that checks such as ViewUtils.isHolderViewValid take.
        ViewUtils.setHolderTag(imageView2, baseViewHolder);
        // Likes show only for a positive count; zero or a negative count hides the whole row.
        if (downloadModel.getFavCount() > 0) {
            rlFavCount.setVisibility(View.VISIBLE);
            textView3.setText(FormatUtils.formatCount(downloadModel.getFavCount()));
        } else {
            rlFavCount.setVisibility(View.GONE);
        }

        String title = downloadModel.getTitle();
        // When kotlin.reflect.f.i accepts the title the title view is hidden; otherwise it shows
        // the model's title.
        if (kotlin.reflect.f.i(title)) {
            expandableTextView.setVisibility(View.GONE);
        } else {
            expandableTextView.setVisibility(View.VISIBLE);
            expandableTextView.setText(downloadModel.getTitle());
        }

        imageView2.setVisibility(View.VISIBLE);

        // rlRvContainer's parent must give it MarginLayoutParams, or this cast throws.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rlRvContainer.getLayoutParams();
        final List<DownloadObjectModel> downloadItemModels = downloadModel.getDownloadItemModels();

        // More media than getViewRowCount shows the expand/shrink toggle with a 0dp bottom margin;
        // otherwise the toggle hides and the margin is 6dp. E.g. 5 items with a row count of 3
        // shows it, 3 items hides it. Both branches read the height stored on the model, so a card
        // keeps its current height across rebinds.
        if (downloadItemModels.size() > downloadModel.getViewRowCount()) {
            ResourceHelper resourceHelper = AppResources.ResourceHolder;
            int dpToPx = ResourceHelper.dpToPx(0.0);
            marginLayoutParams.bottomMargin = dpToPx;
            marginLayoutParams.height = downloadModel.getCurrentHeight();
            rlExpandAndShrinkClick.setVisibility(View.VISIBLE);
        } else {
            ResourceHelper resourceHelper2 = AppResources.ResourceHolder;
            int dpToPx2 = ResourceHelper.dpToPx(6.0);
            marginLayoutParams.bottomMargin = dpToPx2;
            marginLayoutParams.height = downloadModel.getCurrentHeight();
            rlExpandAndShrinkClick.setVisibility(View.GONE);
        }
        rlRvContainer.setLayoutParams(marginLayoutParams);

        final DownloadUserModel downloadUser = downloadModel.getDownloadUser();
        final BaseAppActivity baseAppActivity = this.activity;

        // Glide.with rejects a destroyed activity, so the avatar and author name are skipped then,
        // and also when the model has no user.
        if (downloadUser != null && !baseAppActivity.isDestroyed()) {
            try {
                // The avatar is center-cropped, cut to a circle, shows a light gray circle while
                // loading and cross-fades in; exceptions while setting up the load are only
                // printed, so the rest of the card still binds.
                if (imageView != null) {
                    ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext()))
                        .loadString(downloadUser.getAutherIcon())
                        .transform(new CenterCrop(), new CircleCrop())
                        .placeholder(
                            AppResources.ResourceHolder.getDrawable(
                                R.drawable.bg_circle_gray_light))
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            textView.setText(downloadUser.getAutherUserName());
        }

        textView2.setText(FormatUtils.formatTime(downloadModel.getPublishTime()));
        // A card with no media gets no new grid adapter, layout manager or itemAdapters entry.
        if (downloadItemModels.size() > 0) {
            int itemHeight = downloadModel.getItemHeight();
            MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(R.layout.item_feed_content, null);
            ResourceHelper resourceHelper3 = AppResources.ResourceHolder;
            ResourceHelper.dpToPx(120.0);
            // In grid mode MixedItemAdapter reads selectedPosition as each cell's pixel height, so
            // it takes the model's item height.
            mixedItemAdapter.selectedPosition = itemHeight;
            mixedItemAdapter.activity = baseAppActivity;
            mixedItemAdapter.setList(downloadModel.getDownloadItemModels());
            getContext();
            int viewRowCount = downloadModel.getViewRowCount();
            // A new layout manager and adapter are set on every bind, with the model's row count
            // as the first argument.
            recyclerView.setLayoutManager(new NonScrollingGridLayoutManager(viewRowCount, 1));
            recyclerView.setAdapter(mixedItemAdapter);

            this.itemAdapters.put(downloadModel.getDownloadId(), mixedItemAdapter);
            // Grid item taps go to a DownloadManager holding this adapter, the card's holder and
            // its model.
            mixedItemAdapter.onItemClickListener = new DownloadManager(12, this, baseViewHolder, downloadModel);
        }

        rlExpandAndShrinkClick.setOnClickListener(new MultiActionClickListener(9, this, downloadModel, rlRvContainer));
        expandableTextView.bindClickListeners();
        // The holder form of FeedItemClickListener means code 0, the more-options menu; the avatar
        // uses 1 and the author row 2.
        imageView2.setOnClickListener(new FeedItemClickListener(this, baseViewHolder, downloadModel));
        imageView.setOnClickListener(new FeedItemClickListener(this, downloadModel, 1));
        rlDownloadAuther.setOnClickListener(new FeedItemClickListener(this, downloadModel, 2));
        expandableTextView.setOnUserOrTagClickListener(new MultiCallback(12, this));
        // Link info for the model's URL is requested with a SelectionCallback that receives the
        // more-options, repost, share and download views plus the holder.
        InstagramLinkUtils.requestLinkInfo(downloadModel.getUrl(), new SelectionCallback(this, imageView2, baseViewHolder, imageView4, imageView3, imageView5));
        // These three views are null-guarded, so layouts without them still bind; codes 3, 4 and 5
        // select download, repost and share.
        if (imageView5 != null) {
            imageView5.setOnClickListener(new FeedItemClickListener(this, downloadModel, 3));
        }
        if (imageView4 != null) {
            imageView4.setOnClickListener(new FeedItemClickListener(this, downloadModel, 4));
        }
        if (imageView3 != null) {
            imageView3.setOnClickListener(new FeedItemClickListener(this, downloadModel, 5));
        }
    }
}
