package app.dialog3;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.BaseDialog;
import app.resources.AppResources;
import kotlin.reflect.f;
import videodownloader.instagram.videosaver.R;

/**
 * Asks for a post link, prefilled by the caller from the clipboard. The confirm button is enabled
 * only while the field holds text; the caller's listener reads linkInput.
 */
public final class AddLinkDialog extends BaseDialog {
    public TextView titleView;
    public EditText linkInput;
    public TextView cancelView;
    public TextView okView;

    public AddLinkDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_add_link;
    }

    @Override
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        linkInput = (EditText) findViewById(R.id.et_link);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);
        cancelView.setOnClickListener(view -> dismiss());
    }

    @Override
    public final void setTitle(int resId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(AppResources.ResourceHolder.getString(resId));
    }

    /** Shows the link field with the keyboard focus, and the confirm button off until text comes. */
    public final void initInput() {
        linkInput.setVisibility(View.VISIBLE);
        linkInput.requestFocus();
        setPositiveEnabled(false);
    }

    /** The text, if any, goes in with the cursor at its end. */
    public final void setInputText(String text) {
        if (!f.i(text)) {
            linkInput.setText(text);
            linkInput.setSelection(text.length());
        }
    }

    public final void setPositiveEnabled(boolean enabled) {
        okView.setEnabled(enabled);
        okView.setAlpha(enabled ? 1f : 0.4f);
    }

    public final void setOnConfirmListener(View.OnClickListener listener) {
        okView.setOnClickListener(listener);
    }
}
