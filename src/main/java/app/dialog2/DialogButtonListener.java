/*
 * Handles the two buttons of a feedback PromptDialog. Mode 0 just dismisses it. Any other mode
 * reads the text field, appends device details and opens a mail composer with the result, then
 * dismisses.
 */
package app.dialog2;

import app.text.StringConcat;

import app.helper.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import app.billing.override.AppUtils;

import java.util.Locale;

import kotlin.reflect.f;

import app.resources.AppResources;

import app.util.CommonHelper;

import app.dialog3.PromptDialog;

/**
 * Mode 0 closes the dialog; any other mode sends the entered feedback by e-mail and then closes it.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final PromptDialog dialog;

    public DialogButtonListener(PromptDialog feedbackDialog, int i) {
        this.mode = i;
        this.dialog = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                PromptDialog promptDialog = this.dialog;
                String text = ((EditText) promptDialog.primaryView).getText().toString();
                // Mail is composed only when f.i(text) is false; the dialog is dismissed either
                // way.
                if (!f.i(text)) {
                    // Body example: "text\n\n\n\nSystem Info (Version<name>, <maker>,
                    // Android<release>, 1080X2400, en_US)", with no space after Version or
                    // Android.
                    StringBuilder builder = StringConcat.newBuilder(text, "\n\n\n\nSystem Info (");
                    builder.append("Version" + AppUtils.getAppVersionName() + ", ");
                    builder.append(Build.MANUFACTURER + ", ");
                    builder.append("Android" + Build.VERSION.RELEASE + ", ");
                    ResourceHelper resources = AppResources.ResourceHolder;
                    builder.append(resources.getScreenWidth() + "X" + resources.getScreenHeight() + ", ");
                    builder.append("" + Locale.getDefault().toString());
                    builder.append(")");
                    String body = builder.toString();
                    String subject = AppUtils.getAppLabel() + " - Feedback";
                    Context context = promptDialog.getContext();
                    // Any exception while composing is printed and swallowed, so the dismiss below
                    // still runs.
                    try {
                        String[] recipients = new String[]{"feedback@mail.example"};
                        // SENDTO with a bare mailto: URI limits the choice to mail apps;
                        // recipients, subject and body go in the standard extras.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", recipients);
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", body);
                        CommonHelper.startActivitySafelyOrLog(context, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                promptDialog.dismiss();
                return;
        }
    }
}
