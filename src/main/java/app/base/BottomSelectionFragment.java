/*
 * Base activity for screens with a multi-select mode. It binds a top selection toolbar and a
 * bottom bar of up to three buttons, and holds the selection flags that SelectionViewController
 * reads and flips. setupViews must run before the controller is used, because it looks up the
 * views, moves both bars off-screen by one action-bar height and wires the close and select-all
 * icons. Subclasses react through onCloseSelection, onSelectAllChanged and setSelectionMode.
 * handleDownloadModel sends multi-item downloads through an ad step before they are prepared.
 */
package app.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.SelectDownloadStateHolder;
import app.common.ViewUtilsBase;
import app.ui.callbacks.MultiCallback;

import app.resources.AppResources;

import com.android.model.DownloadModel;
import com.android.model.DownloadObjectModel;

import download.DownloadManagerHolder;

import java.util.List;

import app.helper.ResourceHelper;

import videodownloader.instagram.videosaver.R;

public abstract class BottomSelectionFragment extends BaseDownloadActivity {
    public View bottomButtonContainer;
    public TextView bottomChild1Title;
    public ImageView bottomChild1Icon;
    public ImageView selectedCloseIcon;
    public TextView selectedTitle;
    public ImageView selectedAllIcon;
    public View selectedToolbar;
    /**
     * Volatile flags shared with SelectionViewController and SelectionClickListener. selectionMode
     * stops showSelection and hideSelection from running twice in a row. allSelected is toggled by
     * the select-all icon and reset to false on hide.
     */
    public volatile boolean selectionMode = false;
    public volatile boolean allSelected = false;
    public RelativeLayout bottomChild1Button;
    public RelativeLayout bottomChild2Button;
    public TextView bottomChild2Title;
    public ImageView bottomChild2Icon;
    public RelativeLayout bottomChild3Button;
    public TextView bottomChild3Title;
    public ImageView bottomChild3Icon;
    /**
     * Set from the action-bar size in setupViews. The hidden toolbar sits at -bottomOffset and the
     * hidden bottom bar at +bottomOffset, and the slide animations run between these values and 0.
     */
    public int bottomOffset;
    public SelectionViewController presenter;

    /**
     * Creates the controller lazily if setupViews has not assigned one yet.
     */
    public SelectionViewController getPresenter() {
        if (this.presenter == null) {
            this.presenter = new SelectionViewController(this);
        }
        return this.presenter;
    }

    /**
     * Shows the first bottom button: it reveals the container and the button, sets the title and
     * icon, and attaches the listener. Passing -1 for titleColor, iconTint or bgRes leaves that
     * attribute unchanged. iconRes and titleRes are applied whenever their views exist.
     */
    public final void showBottomButton(int iconRes, int titleRes, int iconTint, int titleColor, int bgRes, View.OnClickListener listener) {
        View view = this.bottomButtonContainer;
        if (view != null) {
            int visibility = view.getVisibility();
            // Visibility 8 (GONE) or 4 (INVISIBLE) becomes 0 (VISIBLE), so the button appears even
            // after hideSelection's end listener has set the container GONE.
            if (visibility == 8 || visibility == 4) {
                this.bottomButtonContainer.setVisibility(0);
            }
        }
        view = this.bottomChild1Button;
        if (view != null) {
            view.setVisibility(0);
        }
        if (this.bottomChild1Title != null) {
            this.bottomChild1Title.setText(titleRes);
                if (titleColor != -1) {
                    this.bottomChild1Title.setTextColor(AppResources.ResourceHolder.getColor(titleColor));
                }
        }
        if (this.bottomChild1Button != null && bgRes != -1) {
            this.bottomChild1Button.setBackgroundResource(bgRes);
        }
        if (this.bottomChild1Icon != null) {
            ResourceHelper resourceHelper = AppResources.ResourceHolder;
            this.bottomChild1Icon.setImageDrawable(resourceHelper.getDrawable(iconRes));
                if (iconTint != -1) {
                    ImageView icon = this.bottomChild1Icon;
                    Context context = resourceHelper.context;
                    Resources resources;
                    ColorStateList colorStateList;
                    // The tint is read as a ColorStateList resource using the current theme.
                    // Without a context or resources, the icon's tint list is set to null.
                    if (context != null && (resources = context.getResources()) != null) {
                        colorStateList = resources.getColorStateList(iconTint, context.getTheme());
                    } else {
                        colorStateList = null;
                    }
                    icon.setImageTintList(colorStateList);
                }
        }
        view = this.bottomChild1Button;
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public final void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        this.selectedToolbar = findViewById(R.id.selected_toolbar);
        this.bottomButtonContainer = findViewById(R.id.ll_bottom_button);
        this.bottomChild1Button = (RelativeLayout) findViewById(R.id.rl_bottom_child_button1);
        this.bottomChild1Title = (TextView) findViewById(R.id.tv_bottom_child_title1);
        this.bottomChild1Icon = (ImageView) findViewById(R.id.iv_bottom_child_icon1);
        this.bottomChild2Button = (RelativeLayout) findViewById(R.id.rl_bottom_child_button2);
        this.bottomChild2Title = (TextView) findViewById(R.id.tv_bottom_child_title2);
        this.bottomChild2Icon = (ImageView) findViewById(R.id.iv_bottom_child_icon2);
        this.bottomChild3Button = (RelativeLayout) findViewById(R.id.rl_bottom_child_button3);
        this.bottomChild3Title = (TextView) findViewById(R.id.tv_bottom_child_title3);
        this.bottomChild3Icon = (ImageView) findViewById(R.id.iv_bottom_child_icon3);
        this.selectedCloseIcon = (ImageView) findViewById(R.id.iv_selected_close);
        this.selectedTitle = (TextView) findViewById(R.id.tv_selected_title);
        this.selectedAllIcon = (ImageView) findViewById(R.id.iv_selected_all);
        // The toolbar starts one action-bar height above and the bottom bar one height below,
        // matching the start values of the slide-in animators in showSelection.
        this.bottomOffset = ViewUtilsBase.getActionBarSize();
        View view = this.selectedToolbar;
        if (view != null) {
            view.setTranslationY((float) (-this.bottomOffset));
        }
        view = this.bottomButtonContainer;
        if (view != null) {
            view.setTranslationY((float) this.bottomOffset);
        }
        // Always replaces any controller that getPresenter created earlier.
        this.presenter = new SelectionViewController(this);
        ImageView imageView = this.selectedCloseIcon;
        if (imageView != null) {
            // The close icon uses kind 1, which calls onCloseSelection.
            imageView.setOnClickListener(new SelectionClickListener(this, 1));
        }
        imageView = this.selectedAllIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new SelectionClickListener(this, 0));
        }
    }

    /**
     * Does nothing for a null model or a null item list. With two or more items on a live
     * activity, it shows the select-download ad with a MultiCallback that carries the model.
     * Otherwise the model goes straight to prepareModel. For example, 3 items take the ad path,
     * while 1 item, or 3 items on a destroyed activity, are prepared directly.
     */
    public final void handleDownloadModel(DownloadModel downloadItem) {
        if (downloadItem != null) {
            List<DownloadObjectModel> downloadItemModels = downloadItem.getDownloadItemModels();
            if (downloadItemModels != null) {
                if (downloadItemModels.size() >= 2 && !isDestroyed()) {
                    SelectDownloadStateHolder.selectDownloadState.showSelectDownloadAd(this, new MultiCallback(15, downloadItem));
                } else {
                    DownloadManagerHolder.instance.prepareModel(downloadItem);
                }
            }
        }
    }

    /**
     * Invoked by the close icon's listener.
     */
    public abstract void onCloseSelection();

    /**
     * Receives the new allSelected value from the select-all icon, and false from hideSelection.
     */
    public abstract void onSelectAllChanged(boolean selected);

    /**
     * Called by SelectionViewController with true when showSelection enters the mode and with
     * false when hideSelection leaves it.
     */
    public abstract void setSelectionMode(boolean enabled);
}
