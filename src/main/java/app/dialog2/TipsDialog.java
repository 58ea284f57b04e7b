/*
 * A general tips dialog on the dialog_tips layout whose title, HTML description, delete-files
 * checkbox row and cancel or ok buttons appear only when a setter asks for them. initViews binds
 * the views and resets checked. The setters and onHidden dereference those views, so they must run
 * after it. The checkbox writes checked through CheckedChangeListener mode 0, and a caller can
 * read the value after the user chooses.
 */
package app.dialog2;

import app.helper.ResourceHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavik.core.common.html.HtmlTextView;

import kotlin.reflect.f;

import app.ui.callbacks.MultiCallback;

import app.resources.AppResources;

import app.core.BaseDialog;

import app.dialog.DialogButtonClickListener;

import message.MessageType;

import videodownloader.instagram.videosaver.R;

public final class TipsDialog extends BaseDialog {
    public LinearLayout buttonLayout;
    public CheckBox checkBox;
    /**
     * Volatile, so a read on another thread sees the latest checkbox state.
     */
    public volatile boolean checked;
    public TextView cancelView;
    public HtmlTextView descHtml;
    public RelativeLayout deleteLayout;
    public TextView okView;
    public TextView subDescView;
    public TextView titleView;

    public TipsDialog(Context context, int i) {
        super(context, i);
    }

    public TipsDialog(Context context) {
        super(context);
        this.checked = false;
        this.checked = false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    public final void onHidden() {
        // Mode 0 copies each checkbox change into checked.
        this.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        this.subDescView.setOnClickListener(new DialogButtonClickListener(this, 4));
        this.descHtml.setOnHandleUrlClickListener(new MultiCallback(1, this));
    }

    @Override
    public final void initViews() {
        this.checked = false;
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.descHtml = (HtmlTextView) findViewById(R.id.tv_desc);
        this.cancelView = (TextView) findViewById(R.id.tv_cancel);
        this.okView = (TextView) findViewById(R.id.tv_ok);
        this.buttonLayout = (LinearLayout) findViewById(R.id.ll_btn);
        // The title color is set in code here, which overrides any color from the layout.
        this.titleView.setTextColor(AppResources.ResourceHolder.getColor(R.color.color_default_text));
        this.deleteLayout = (RelativeLayout) findViewById(R.id.rl_checkbox);
        this.checkBox = (CheckBox) findViewById(R.id.cb_selected);
        this.subDescView = (TextView) findViewById(R.id.tv_desc_sub);
    }

    public final void showDeleteFilesOption() {
        String string = AppResources.ResourceHolder.getString(R.string.delete_files);
        // 0 is View.VISIBLE; reveals the checkbox row and labels it with the delete-files text.
        this.deleteLayout.setVisibility(0);
        this.subDescView.setText(string);
    }

    /**
     * Looks up the string resource. Unless f.i rejects it, the text is shown with INTERNAL link
     * handling and a 10dp bottom margin; otherwise the view is hidden (8 is GONE).
     */
    public final void setHtmlResource(int i) {
        String string = AppResources.ResourceHolder.getString(i);
        if (!f.i(string)) {
            this.descHtml.setVisibility(0);
            this.descHtml.setLinkOpenType(MessageType.INTERNAL);
            if (string != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.descHtml.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, ResourceHelper.dpToPx(10.0d));
                this.descHtml.setLayoutParams(marginLayoutParams);
            }
            this.descHtml.setTextContent(string);
            return;
        }
        this.descHtml.setVisibility(8);
    }

    /**
     * Same as setHtmlResource, but renders str as HTML via setHtml and uses the caller's link open
     * type.
     */
    public final void setHtmlContent(String str, MessageType messageType) {
        if (!f.i(str)) {
            this.descHtml.setVisibility(0);
            this.descHtml.setLinkOpenType(messageType);
            if (str != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.descHtml.getLayoutParams();
                ResourceHelper resources = AppResources.ResourceHolder;
                marginLayoutParams.setMargins(0, 0, 0, ResourceHelper.dpToPx(10.0d));
                this.descHtml.setLayoutParams(marginLayoutParams);
            }
            this.descHtml.setHtml(str);
            return;
        }
        this.descHtml.setVisibility(8);
    }

    public final void setCancelButton(int i, View.OnClickListener onClickListener) {
        // Making the button row visible as well lets either button appear on its own.
        this.buttonLayout.setVisibility(0);
        this.cancelView.setVisibility(0);
        String string = AppResources.ResourceHolder.getString(i);
        this.cancelView.setText(string);
        this.cancelView.setOnClickListener(onClickListener);
    }

    public final void setOkButton(int i, View.OnClickListener onClickListener) {
        this.buttonLayout.setVisibility(0);
        this.okView.setVisibility(0);
        String string = AppResources.ResourceHolder.getString(i);
        this.okView.setText(string);
        this.okView.setOnClickListener(onClickListener);
    }

    @Override
    public final void setTitle(int i) {
        // Makes the title visible and fills it from a string resource id, instead of using the
        // base dialog title.
        this.titleView.setVisibility(0);
        String string = AppResources.ResourceHolder.getString(i);
        this.titleView.setText(string);
    }
}
