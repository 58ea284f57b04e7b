/*
 * Star rating dialog. initViews finds the tip text, the rating bar, both buttons and rateLayout,
 * which shows while no star is chosen. onHidden then attaches a RatingChangeListener to the bar
 * and RateDialogClickListener kinds 0 and 1 to cancel and OK. tipColors must hold at least five
 * colors before a rating of one or more stars arrives.
 */
package app.dialog3;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import app.core.BaseDialog;
import app.listener2.SettingClickListener2;

import videodownloader.instagram.videosaver.R;

public final class RateDialog extends BaseDialog {
    public TextView cancelButton;
    public TextView okButton;
    public RelativeLayout rateLayout;
    public SettingClickListener2 ratingListener;
    /**
     * RatingChangeListener reads indexes 0 to 4, one for each star count from 1 to 5.
     */
    public int[] tipColors;
    public TextView tipsText;
    public MaterialRatingBar ratingBar;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rate;
    }

    @Override
    public final void onHidden() {
        // Listeners attach in onHidden and use the view fields, so initViews must already have
        // run.
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.cancelButton.setOnClickListener(new RateDialogClickListener(this, 0));
        this.okButton.setOnClickListener(new RateDialogClickListener(this, 1));
    }

    @Override
    public final void initViews() {
        this.tipsText = (TextView) this.findViewById(R.id.tv_rate_tips_star);
        this.ratingBar = (MaterialRatingBar) this.findViewById(R.id.mrb_rate);
        this.cancelButton = (TextView) this.findViewById(R.id.tv_cancel);
        this.okButton = (TextView) this.findViewById(R.id.tv_ok);
        this.rateLayout = (RelativeLayout) this.findViewById(R.id.rl_rate);
    }

    public RateDialog(Context ctx) {
        super(ctx);
    }
}
