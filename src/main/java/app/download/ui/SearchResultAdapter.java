/*
 * Binds rows for two kinds of list, chosen by the type fixed at construction: type 0 shows search
 * history or suggestion entries, and any other type shows a post card. History rows get an icon
 * and an option button that either fills the query or deletes the entry through
 * SearchHistoryClickListener. Post cards get a fixed height, show or hide the title, like count
 * and play count, and start a link lookup whose SelectionCallback receives the row's views. They
 * also show the video duration, load the preview and wire the selection checkbox.
 */
package app.download.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.SearchHistoryModel;
import com.android.model.instagram.v2.V2_ItemPostModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import app.adapter.RecyclerAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.helper.ResourceHelper;
import app.downloader.util.ViewUtils;
import format.FormatUtils;
import ui.adapters.ClickHandler;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.time.TimeFormatter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class SearchResultAdapter extends RecyclerAdapter {
    public final int type;

    /**
     * Must be set before post rows bind, because binding reads isDestroyed from it; history clicks
     * also read it as a SearchActivity.
     */
    public FragmentActivity hostActivity;

    public SearchResultAdapter(int layoutResId, int type, List data) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * Shows the selection marker only for selected models; a null view is skipped.
     */
    public static void updateSelectedIcon(V2_ItemPostModel model, ImageView selectedIcon) {
        if (model.isSelected()) {
            if (selectedIcon != null) {
                selectedIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectedIcon != null) {
                selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (this.type) {
            case 0: {
                // 搜索历史/建议的item
                SearchHistoryModel historyModel = (SearchHistoryModel) item;
                TextView titleText = helper.getViewOrNull(R.id.tv_title);
                ImageView operationBtn = helper.getViewOrNull(R.id.iv_option);
                ImageView typeBtn = helper.getViewOrNull(R.id.iv_search_icon);

                int typeResId = historyModel.isSearch() ?
                        R.drawable.icon_vector_search_search_black :
                        R.drawable.icon_vector_search_history_black;
                typeBtn.setImageResource(typeResId);

                titleText.setText(historyModel.getTitle());
                // Suggestions get a 7 dp padded button that fills the query; history entries get a
                // close button with 5.6 dp padding that deletes the entry.
                if (historyModel.isSearch()) {
                    operationBtn.setImageResource(R.drawable.icon_search_suggest_up);
                    final int padding = ResourceHelper.dpToPx(7.0);
                    operationBtn.setPadding(padding, padding, padding, padding);
                    operationBtn.setOnClickListener(new SearchHistoryClickListener(this, historyModel));
                } else {
                    operationBtn.setImageResource(R.drawable.icon_vector_close_black);
                    final int padding = ResourceHelper.dpToPx(5.6);
                    operationBtn.setPadding(padding, padding, padding, padding);
                    operationBtn.setOnClickListener(new SearchHistoryClickListener(this, helper, historyModel));
                }
                break;
            }
            default: {
                V2_ItemPostModel model = (V2_ItemPostModel) item;

                // 高度代码
                helper.itemView.getLayoutParams().height = c_2.k();
                helper.itemView.setLayoutParams(helper.itemView.getLayoutParams());

                // 找前Imageview
                ImageView previewForegroundImage = (ImageView) helper.getViewOrNull(R.id.iv_preview_foreground);
                ImageView previewImage = (ImageView) helper.getViewOrNull(R.id.iv_preview_image);
                TextView lengthText = (TextView) helper.getViewOrNull(R.id.tv_length);
                TextView titleText = helper.getViewOrNull(R.id.tv_title);
                ImageView downloadedImage = helper.getViewOrNull(R.id.iv_downloaded);
                TextView publishPlaycountText = helper.getViewOrNull(R.id.tv_publish_playcount);
                CheckBox selectedCheckbox = helper.getViewOrNull(R.id.cb_selected);
                TextView likeCountText = helper.getViewOrNull(R.id.tv_like_count);
                LinearLayout likeCountLayout = helper.getViewOrNull(R.id.ll_fav_count);
                RelativeLayout publishLayout = helper.getViewOrNull(R.id.rl_publish_info);
                LinearLayout publishPlaycountLayout = helper.getViewOrNull(R.id.ll_publish_viewed);
                ImageView publishPlaycountImage = helper.getViewOrNull(R.id.iv_publish_viewed);
                ImageView publishLikecountImage = helper.getViewOrNull(R.id.iv_publish_likecount);

                ViewUtils.setHolderTag(downloadedImage, helper);
                // Hidden at the start of each bind, so a recycled row does not keep a previous
                // state.
                downloadedImage.setVisibility(View.GONE);
                final long playCount = model.getPlay_count();
                final String title = model.getPostTitle();
                final long likeCount = model.getLikeCount();
                // With no play count and f.i true for the title, only the like count can appear,
                // shown in the publish area with the like icon; with no likes either, the publish
                // area is hidden. Example: playCount 0 and likeCount 12 leave the publish area
                // visible, with the formatted 12 next to the like icon.
                if (playCount <= 0 && kotlin.reflect.f.i(title)) {
                    this.setViewVisibility(View.GONE, likeCountLayout);
                    this.setViewVisibility(View.VISIBLE, publishLayout);
                    this.setViewVisibility(View.GONE, titleText);
                    if (likeCount > 0) {
                        this.setViewVisibility(View.GONE, publishPlaycountImage);
                        this.setViewVisibility(View.VISIBLE, publishLikecountImage);
                        this.setViewVisibility(View.VISIBLE, publishPlaycountLayout);
                        publishPlaycountText.setText(FormatUtils.formatCount(likeCount));
                    } else {
                        this.setViewVisibility(View.GONE, publishLayout);
                    }
                } else {
                    // Otherwise each of like count, title and play count is shown or hidden on its
                    // own. The play-count branch switches back to the play icon, undoing the like
                    // icon a recycled row may still carry.
                    this.setViewVisibility(View.VISIBLE, publishLayout);
                    if (likeCount > 0) {
                        this.setViewVisibility(View.VISIBLE, likeCountLayout);
                        likeCountText.setText(FormatUtils.formatCount(likeCount));
                    } else {
                        this.setViewVisibility(View.GONE, likeCountLayout);
                    }
                    if (!kotlin.reflect.f.i(title)) {
                        this.setViewVisibility(View.VISIBLE, titleText);
                        titleText.setText(title);
                    } else {
                        this.setViewVisibility(View.GONE, titleText);
                    }
                    if (playCount > 0) {
                        this.setViewVisibility(View.VISIBLE, publishPlaycountLayout);
                        this.setViewVisibility(View.VISIBLE, publishPlaycountImage);
                        this.setViewVisibility(View.GONE, publishLikecountImage);
                        publishPlaycountText.setText(FormatUtils.formatCount(playCount));
                    } else {
                        this.setViewVisibility(View.GONE, publishPlaycountLayout);
                    }
                }

                String pageLink = model.getSourceLink();
                // The callback holds this row's downloaded icon, holder, checkbox, model and
                // foreground view for when the link lookup answers.
                final SelectionCallback imageInfo = new SelectionCallback(this, downloadedImage, helper, selectedCheckbox, model, previewForegroundImage);
                InstagramLinkUtils.requestLinkInfo(pageLink, imageInfo);

                // A duration of exactly 0 hides the length label.
                if (model.getVideoDuration() == 0) {
                    lengthText.setVisibility(View.GONE);
                } else {
                    lengthText.setVisibility(View.VISIBLE);
                    // The duration is multiplied by 1000 and truncated to a long, so 12.5 becomes
                    // 12500.
                    long millis = (long) (model.getVideoDuration() * 1000);
                    String duration = TimeFormatter.formatDuration(
                            millis > 3600000 ? millis :
                                    millis < 600000 ? millis :
                                            millis
                    );
                    lengthText.setText(duration);
                }

                // No preview is requested once the host activity is destroyed; hostActivity must
                // not be null here.
                if (previewImage != null && !hostActivity.isDestroyed()) {
                    final String photoUrl = model.getPhotoUrl();

                    GlideRequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(this.getContext()))
                            .loadString(photoUrl);
                    CenterCrop crop = new CenterCrop();
                    final int radius = ResourceHelper.dpToPx(10.0);
                    RoundedCorners cornersTransform = new RoundedCorners(radius);
                    requestBuilder = requestBuilder.transform(crop, cornersTransform);

                    ViewHelper.loadImageInto(requestBuilder, previewImage);
                }

                // The checkbox handler gets code 9 with the checkbox, model and foreground view,
                // and the model is also stored as the checkbox tag.
                selectedCheckbox.setOnClickListener(new ClickHandler(this, selectedCheckbox, model, previewForegroundImage, 9));
                selectedCheckbox.setTag(model);
                break;
            }
        }
    }
}
