/*
 * Shows one page of a help guide in one of two layouts, using a HelperModel passed in the fragment
 * arguments. initView binds every view field. initData then reads the model. When isShowImage is
 * true it shows ll_content_1 with the index, the title and a Glide-loaded image. Otherwise it
 * shows rl_content_2 with the title plus an optional description and index row.
 */
package videodownloader.instagram.videosaver.fragment;


import app.core.GlideRequestManager;


import app.listener2.ViewVisibilityCallback;


import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.android.model.HelperModel;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.base.MyBaseFragment;

public class HelperFragment extends MyBaseFragment {
    public ImageView iv_image;
    public ProgressBar pb_loading_image;
    public RelativeLayout rl_content_2;
    public RelativeLayout rl_title_index;
    public TextView tv_desc;
    public TextView tv_guide_title;
    public TextView tv_index;
    public TextView tv_title;
    public TextView tv_title_index;
    public LinearLayout ll_content_1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public final void initData(Bundle bundle) {
        // Requires arguments holding a HelperModel under the key SEND_HELPER_OBJECT; the cast and
        // every call below assume it is there.
        HelperModel helperModel = (HelperModel) getArguments().getParcelable("SEND_HELPER_OBJECT");
        // After either branch exactly one of the two containers is visible, because each branch
        // sets one to VISIBLE and the other to GONE.
        if (helperModel.isShowImage()) {
            this.ll_content_1.setVisibility(View.VISIBLE);
            this.rl_content_2.setVisibility(View.GONE);
            this.tv_index.setText(helperModel.getIndex());
            this.tv_guide_title.setText(helperModel.getTitle());
            // The progress bar is shown before the request starts and nothing in this method hides
            // it again; the only other party given this fragment is the ViewVisibilityCallback
            // attached to the Glide request.
            this.pb_loading_image.setVisibility(View.VISIBLE);
            // If initView did not find iv_image, no image is requested and the progress bar stays
            // visible.
            if (this.iv_image != null) {
                // Glide ties the request to this fragment's lifecycle.
                RequestManager requestManager = Glide.with(this);
                ((GlideRequestManager) requestManager).loadString(helperModel.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).listener(new ViewVisibilityCallback(1, this)).into(this.iv_image);
                return;
            }
            return;
        }
        this.rl_content_2.setVisibility(View.VISIBLE);
        this.ll_content_1.setVisibility(View.GONE);
        this.tv_title.setText(helperModel.getTitle());
        String desc = helperModel.getDesc();
        // The description row is shown with its text only when f.i returns false for desc;
        // otherwise it is set to GONE and takes no space.
        if (!kotlin.reflect.f.i(desc)) {
            this.tv_desc.setVisibility(View.VISIBLE);
            this.tv_desc.setText(desc);
        } else {
            this.tv_desc.setVisibility(View.GONE);
        }
        // The index follows the same rule: rl_title_index is shown with the index text only when
        // f.i returns false for it.
        if (!kotlin.reflect.f.i(helperModel.getIndex())) {
            this.rl_title_index.setVisibility(View.VISIBLE);
            this.tv_title_index.setText(helperModel.getIndex());
            return;
        }
        this.rl_title_index.setVisibility(View.GONE);
    }

    @Override
    public final void initView() {
        // Binds every view that initData touches. initData dereferences all of these except
        // iv_image without null checks, so this must run before it.
        this.ll_content_1 = (LinearLayout) findChildView(R.id.ll_content_1);
        this.tv_index = (TextView) findChildView(R.id.tv_index);
        this.tv_guide_title = (TextView) findChildView(R.id.tv_guide_title);
        this.iv_image = (ImageView) findChildView(R.id.iv_image);
        this.pb_loading_image = (ProgressBar) findChildView(R.id.pb_loading_image);
        this.rl_content_2 = (RelativeLayout) findChildView(R.id.rl_content_2);
        this.tv_title = (TextView) findChildView(R.id.tv_title);
        this.tv_desc = (TextView) findChildView(R.id.tv_desc);
        this.tv_title_index = (TextView) findChildView(R.id.tv_title_index);
        this.rl_title_index = (RelativeLayout) findChildView(R.id.rl_title_index);
    }

    @Override
    public final boolean isFavoriteTagFragment() {
        return true;
    }
}
