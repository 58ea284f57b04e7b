/*
 * Serves two separate lists, fixed at construction by type: the media cells inside a feed card
 * (type 0) and the saved login users (type 1). Fields are shared across modes: in type 0,
 * selectedPosition is each cell's pixel height and activity the host BaseAppActivity; in type 1,
 * selectedPosition is the binding position of the selected user (-1 for none) and activity a
 * DataLoader whose target is a DownloadController. In type 1, convert records the selected row,
 * selectUser moves the selection from it and submits a background task, and showLogoutDialog
 * confirms a logout.
 */
package app.download.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.model.DownloadObjectModel;
import com.android.model.LoginUserModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavik.core.common.base.adapter.BaseViewHolderEx;

import java.util.List;

import app.adapter.RecyclerAdapter;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.click.ClickListener;
import app.core.GlideRequestBuilder;
import app.core.GlideRequestManager;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog2.TipsDialog;
import app.downloader.util.ViewUtils;
import executor.TaskExecutor;
import format.FormatUtils;
import app.helper.ResourceHelper;
import app.listener.BaseAppActivity;
import app.listener2.BackgroundTask;
import loader.DataLoader;
import app.download.tasks.DownloadController;
import app.resources.AppResources;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.util.CommonHelper;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.utils.InstagramLinkUtils;

public final class MixedItemAdapter extends RecyclerAdapter {
    // 0: media grid of a feed item, 1: list of logged-in users
    public final int type;
    /**
     * Type 0: cell height in pixels, set by the owner before binding. Type 1: binding position of
     * the selected user, -1 before one is known.
     */
    public int selectedPosition;
    /**
     * Type 0: the host BaseAppActivity, or null. Type 1: a DataLoader holding the DownloadController.
     */
    public Object activity;

    /**
     * Grid mode; selectedPosition stays 0 and activity null until the creator sets them, and with
     * a null activity cells load no images.
     */
    public MixedItemAdapter(int itemResId, List data) {
        super(itemResId, data);
        this.type = 0;
    }

    /**
     * Any type other than 0 binds a login user row, so obj must be a LoginUserModel there and a
     * DownloadObjectModel in type 0.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // 8 equals View.GONE, used to hide the video badge.
        int visibility = 8;
        switch (this.type) {
            case 0: {
                DownloadObjectModel gridDownloadModel = (DownloadObjectModel) obj;
                int defaultType = BaseViewHolderEx.DEFAULT_TYPE;
                View itemView = baseViewHolder.itemView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Every cell gets the same height; e.g. 360 set by the owner makes each cell 360
                // px tall whatever the image size.
                layoutParams.height = this.selectedPosition;
                itemView.setLayoutParams(layoutParams);
                ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_preview_image);
                RelativeLayout rlPreviewVideoIcon = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_preview_video_icon);
                final ImageView imageView2 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_downloaded);
                ViewUtils.setHolderTag(imageView2, baseViewHolder);
                // The downloaded mark starts hidden on each bind so a recycled cell does not carry
                // over the previous item's mark; the lookup below receives this view and its
                // tagged holder.
                imageView2.setVisibility(View.GONE);
                BaseAppActivity baseAppActivity = (BaseAppActivity) this.activity;
                // Loads are skipped without a live activity, since Glide.with rejects a destroyed
                // one, and when the layout lacks the preview view.
                if (baseAppActivity != null && !baseAppActivity.isDestroyed() && imageView != null) {
                    try {
                        CenterCrop centerCrop = new CenterCrop();
                        ResourceHelper resources = AppResources.ResourceHolder;
                        int dpToPx = ResourceHelper.dpToPx(10.0);
                        RoundedCorners roundedCornersTransform = new RoundedCorners(dpToPx);
                        // remoteRequest is only a fallback: the primary load uses the URI from
                        // com.bumptech.glide.c_2.n of the saved file path; if that fails Glide
                        // runs this request on the display link, whose own failure shows the gray
                        // rounded background. Both apply center crop, then 10dp rounded corners.
                        GlideRequestBuilder remoteRequest = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadString(gridDownloadModel.getDisplayLink())
                            .transform(centerCrop, roundedCornersTransform)
                            .error(resources.getDrawable(R.drawable.bg_round_gray_light1));
                        ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadUri(com.bumptech.glide.c_2.n(gridDownloadModel.getSaveFilePath())).transform(centerCrop, roundedCornersTransform).error(remoteRequest).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                rlPreviewVideoIcon.setVisibility(gridDownloadModel.isVideo() ? View.VISIBLE : visibility);
                // Status for the item's download object id is requested with a
                // DownloadActionListener holding the mark view and holder.
                InstagramLinkUtils.requestLinkInfoAsync(gridDownloadModel.getDownloadObjectId(), new DownloadActionListener(imageView2, baseViewHolder, 1));
                return;
            }
            default: {
                LoginUserModel loginUserModel = (LoginUserModel) obj;
                ImageView imageView3 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_user_selected);
                ImageView imageView4 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_user_icon);
                ImageView imageView5 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_user_delete);
                TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.tv_user_name);
                TextView textView2 = (TextView) baseViewHolder.getViewOrNull(R.id.tv_add_time);
                RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getViewOrNull(R.id.rl_content);
                ImageView imageView6 = (ImageView) baseViewHolder.getViewOrNull(R.id.iv_user_icon_label);
                // The label dot is yellow for the process name login_incognito, green for any
                // other name kotlin.reflect.f.i rejects, and blue when it accepts the name.
                String processName = loginUserModel.getProcessName();
                if (!kotlin.reflect.f.i(processName)) {
                    if (processName.equals("login_incognito")) {
                        Drawable drawable = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_circle_yellow);
                        imageView6.setImageDrawable(drawable);
                    } else {
                        Drawable drawable2 = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_circle_green);
                        imageView6.setImageDrawable(drawable2);
                    }
                } else {
                    Drawable drawable3 = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_circle_blue);
                    imageView6.setImageDrawable(drawable3);
                }


                // A selected row gets primary-colored texts, a logout icon with 7dp padding and
                // the purple background; others get a delete icon with 8dp padding, default text
                // colors and the gray background. Both branches set all of these, so a recycled
                // row does not keep the other style.
                if (loginUserModel.isSelected()) {
                    Drawable drawable4 = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_selected);
                    imageView3.setImageDrawable(drawable4);

                    Drawable drawable5 = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_logout_white);
                    imageView5.setImageDrawable(drawable5);

                    textView.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_app_primary));
                    textView2.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_app_primary));
                    int dpToPx2 = ResourceHelper.dpToPx(7.0);
                    imageView5.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
                    relativeLayout.setBackground(AppResources.ResourceHolder.getDrawable(R.drawable.bg_round_purple_primary_light3));
                } else {
                    Drawable drawable6 = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_selected);
                    imageView3.setImageDrawable(drawable6);

                    Drawable drawable7 = AppResources.ResourceHolder.getDrawable(R.drawable.icon_vector_delete);
                    imageView5.setImageDrawable(drawable7);


                    int dpToPx3 = ResourceHelper.dpToPx(8.0);
                    imageView5.setPadding(dpToPx3, dpToPx3, dpToPx3, dpToPx3);

                    textView.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_default_text));
                    textView2.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_default_text));
                    relativeLayout.setBackground(AppResources.ResourceHolder.getDrawable(R.drawable.moire_round_bg_graylight2_gray));
                }

                String autherIdLogin = loginUserModel.getAutherId();
                // The account whose id is blank_account has no delete or logout button; equals
                // runs only when f.i rejects the id.
                if (!kotlin.reflect.f.i(autherIdLogin) ? autherIdLogin.equals("blank_account") : false) {
                    this.setViewVisibility(View.GONE, imageView5);
                } else {
                    this.setViewVisibility(View.VISIBLE, imageView5);
                }
                // Its Delete label, beside it, shows and hides with it.
                this.setViewVisibility(imageView5.getVisibility(), baseViewHolder.getViewOrNull(R.id.tv_user_delete));

                // The check mark ends as the selected icon or a transparent drawable, replacing
                // the one set above.
                boolean selected = loginUserModel.isSelected();
                ResourceHelper resources1 = AppResources.ResourceHolder;
                Drawable curDrawable = selected ? resources1.getDrawable(R.drawable.icon_vector_selected) : resources1.getDrawable(R.drawable.bg_transparent);
                imageView3.setImageDrawable(curDrawable);
                ValueAnimator valueAnimator;
                int dpToPx4 = ResourceHelper.dpToPx(24.0);
                int dpToPx5 = ResourceHelper.dpToPx(24.0);
                // A 200 ms animation runs on every bind, its fraction going 0 to 1 for a selected
                // row and 1 to 0 otherwise, fed with 24dp width and height to
                // ViewResizeAnimatorListener on the check mark.
                if (selected) {
                    valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                } else {
                    valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                }
                valueAnimator.addUpdateListener(new ViewResizeAnimatorListener(imageView3, dpToPx4, dpToPx5));
                valueAnimator.setDuration(200L);
                valueAnimator.start();
                textView.setText(loginUserModel.getAutherUserName());
                // The selected row's position is what selectUser later treats as the previous
                // selection.
                if (loginUserModel.isSelected()) {
                    int defaultType = BaseViewHolderEx.DEFAULT_TYPE;
                    this.selectedPosition = baseViewHolder.getBindingAdapterPosition();
                }
                if (imageView4 != null) {
                    String autherIdLogin2 = loginUserModel.getAutherId();
                    // blank_account uses the header vector as placeholder, others the default
                    // header; both are center-cropped into a circle.
                    if (!kotlin.reflect.f.i(autherIdLogin2) ? autherIdLogin2.equals("blank_account") : false) {
                        Drawable icon = resources1.getDrawable(R.drawable.icon_vector_header);
                        GlideRequestBuilder g0 = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadString(loginUserModel.getAutherIcon()).transform(new CenterCrop(), new CircleCrop()).placeholder(icon);
                        ViewHelper.loadImageInto(g0, imageView4);
                    } else {
                        Drawable icon1 = resources1.getDrawable(R.drawable.icon_default_header);
                        GlideRequestBuilder g1 = ((GlideRequestManager) com.bumptech.glide.Glide.with(getContext())).loadString(loginUserModel.getAutherIcon()).transform(new CenterCrop(), new CircleCrop()).placeholder(icon1);
                        ViewHelper.loadImageInto(g1, imageView4);
                    }
                }
                // The icon and the whole row both open UserProfileClickListener, built through
                // different constructors; the delete or logout button uses ClickListener code 13.
                imageView4.setOnClickListener(new UserProfileClickListener(this, loginUserModel, baseViewHolder));
                imageView5.setOnClickListener(new ClickListener(this, loginUserModel, 13));
                relativeLayout.setOnClickListener(new UserProfileClickListener(this, baseViewHolder, loginUserModel));
                textView2.setText(FormatUtils.formatTime(loginUserModel.getAddTime()));
            }
        }
    }

    /**
     * Shows the logout confirmation only when the context is a live Activity; any other context
     * does nothing. OK passes the user and dialog to MultiActionClickListener code 10, Cancel goes
     * to DialogButtonClickListener code 13.
     */
    public void showLogoutDialog(LoginUserModel loginUserModel) {
        Context context = this.getContext();
        if (context != null) {
            if (context instanceof Activity && CommonHelper.isActivityAlive((Activity) context)) {
                TipsDialog commonAdDialog = new TipsDialog(context, R.style.NoDialogTheme);
                commonAdDialog.checked = false;
                commonAdDialog.checked = false;
                commonAdDialog.setTitle(R.string.log_out);
                commonAdDialog.setHtmlResource(R.string.log_out_desc);
                commonAdDialog.setOkButton(android.R.string.ok, new MultiActionClickListener(10, this, loginUserModel, commonAdDialog));
                commonAdDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(commonAdDialog, 13));
                commonAdDialog.show();
            }
        }
    }

    /**
     * Login-user list constructor. Here activity holds a DataLoader wired to a new
     * DownloadController, not an Activity.
     */
    public MixedItemAdapter() {
        super(R.layout.item_login_user, null);
        this.type = 1;
        // -1 marks no selection until convert binds a selected row or selectUser runs.
        this.selectedPosition = -1;
        LoginResultCallback loginResultCallback = new LoginResultCallback();
        this.activity = new DataLoader(9, (char) 0);
        DownloadController loginController = new DownloadController(loginResultCallback);
        ((DataLoader) this.activity).target = loginController;
    }

    /**
     * Nothing happens when the tapped row is already the recorded selection. Otherwise the tapped
     * user is marked selected and redrawn, the previous one (position 0 when none was recorded) is
     * cleared and redrawn if it is another row, a BackgroundTask gets both users, and the tapped
     * position becomes the selection. E.g. recorded 2, tap 4: user 4 selected, user 2 cleared,
     * task gets user 2 then user 4, selection 4. Recorded -1, tap 0: nothing is cleared and the
     * task gets user 0 twice.
     */
    public void selectUser(BaseViewHolder baseViewHolder, LoginUserModel loginUserModel) {
        int defaultType = BaseViewHolderEx.DEFAULT_TYPE;
        int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();

        int selectedPosition1 = this.selectedPosition;
        if (bindingAdapterPosition != selectedPosition1) {
            if (selectedPosition1 == -1) {
                selectedPosition1 = 0;
            }
            this.selectedPosition = selectedPosition1;

            loginUserModel.setSelected(true);
            this.notifyItemChanged(baseViewHolder.getBindingAdapterPosition());

            LoginUserModel loginUserModel1 = (LoginUserModel) this.getItem(this.selectedPosition);
            if (loginUserModel1 != null && bindingAdapterPosition != this.selectedPosition) {
                loginUserModel1.setSelected(false);
                this.notifyItemChanged(this.selectedPosition);
            }

            int value = TaskExecutor.poolSize;
            // The task goes to TaskExecutor's shared instance with the old user first and the new
            // user second.
            TaskExecutor.instance.submit(new BackgroundTask(loginUserModel1, loginUserModel, 4));
            this.selectedPosition = baseViewHolder.getBindingAdapterPosition();
        }
    }
}
