/*
 * Handles taps on the settings screen, with one action code per row chosen at construction. The
 * rows open chooser, prompt and tips dialogs, show policy pages in a WebView, or open Play
 * subscriptions. Others ask for notification permission, step the download count or toggle four
 * switches. Most dialogs are guarded by CommonHelper.isActivityAlive. The count steps write the
 * new value to the TextView, ConfigHolder and preferences in that order.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.android.model.LoginUserModel;
import com.vallavik.core.common.base.activity.WebViewActivity;

import app.adapter.MultiAdapter;
import app.channel.PrefsHolder;
import app.chooser.ChooserDialog;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog2.TipsDialog;
import app.dialog3.PromptDialog;
import app.util.CommonHelper;
import download.ConfigHolder;
import videodownloader.instagram.videosaver.R;
import videodownloader.instagram.videosaver.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {

    public final int action;

    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                int initialValue = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity = this.activity;
                settingActivity.getClass();
                // Unlike codes 11 and 12, this chooser (code 2) is shown without an
                // isActivityAlive check; its callback is SettingCallback action 6.
                ChooserDialog chooserDialog = new ChooserDialog(settingActivity, 2);
                chooserDialog.callback = new SettingCallback(settingActivity, 6);
                chooserDialog.show();
                return;
            case 1:
                int initialValue2 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity2 = this.activity;
                settingActivity2.getClass();
                // Codes 1, 3 and 4 each open WebViewActivity through startActivitySafelyOrLog,
                // with the page URL in the SEND_URL extra.
                CommonHelper.startActivitySafelyOrLog(settingActivity2, new Intent(settingActivity2, WebViewActivity.class).putExtra("SEND_URL", "https://docs.example/app/privacy_policy.html"));
                return;
            case 2:
                int initialValue3 = SettingActivity.INITIAL_VALUE;
                this.activity.showDisclaimerDialog();
                return;
            case 3:
                int initialValue4 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity3 = this.activity;
                settingActivity3.getClass();
                CommonHelper.startActivitySafelyOrLog(settingActivity3, new Intent(settingActivity3, WebViewActivity.class).putExtra("SEND_URL", "https://docs.example/app/cookie_policy.html"));
                return;
            case 4:
                int initialValue5 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity4 = this.activity;
                settingActivity4.getClass();
                CommonHelper.startActivitySafelyOrLog(settingActivity4, new Intent(settingActivity4, WebViewActivity.class).putExtra("SEND_URL", "https://docs.example/app/terms_of_service.html"));
                return;
            case 5:
                int initialValue6 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity5 = this.activity;
                settingActivity5.getClass();
                // Once the permission is answered, SettingCallback.run turns auto-download off or
                // asks for the fast-save ad first.
                settingActivity5.requestNotificationPermission(new SettingCallback(settingActivity5, 2));
                return;
            case 6:
                int initialValue7 = SettingActivity.INITIAL_VALUE;
                MultiAdapter multiAdapter = new MultiAdapter(5);
                // Hands MultiAdapter code 5 to the notification permission request.
                this.activity.requestNotificationPermission(multiAdapter);
                return;
            case 7:
                int initialValue8 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity6 = this.activity;
                settingActivity6.getClass();
                if (CommonHelper.isActivityAlive(settingActivity6)) {
                    // PromptDialog code 2 is shown only while the activity is alive.
                    new PromptDialog(settingActivity6, 2).show();
                    return;
                }
                return;
            case 8:
                SettingActivity settingActivity7 = this.activity;
                LoginUserModel loginUserModel = settingActivity7.loginUserModel;
                // Logging out needs a stored login model; with none, or with a dead activity, the
                // tap does nothing.
                if (loginUserModel == null || !CommonHelper.isActivityAlive(settingActivity7)) {
                    return;
                }
                TipsDialog tipsDialog = new TipsDialog(settingActivity7);
                tipsDialog.setTitle(R.string.log_out);
                tipsDialog.setHtmlResource(R.string.log_out_desc);
                // OK passes the user and the dialog to MultiActionClickListener code 3, and cancel
                // uses DialogButtonClickListener code 10.
                tipsDialog.setOkButton(android.R.string.ok, new MultiActionClickListener(3, settingActivity7, loginUserModel, tipsDialog));
                tipsDialog.setCancelButton(android.R.string.cancel, new DialogButtonClickListener(tipsDialog, 10));
                tipsDialog.show();
                return;
            case 9:
                int initialValue9 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity8 = this.activity;
                settingActivity8.getClass();
                // Opens the Play subscription management page through
                // CommonHelper.openUrlInBrowserOrWebView.
                CommonHelper.openUrlInBrowserOrWebView(settingActivity8, "https://play.google.com/store/account/subscriptions/");
                return;
            case 10:
                int initialValue10 = SettingActivity.INITIAL_VALUE;
                this.activity.onBackPressed();
                return;
            case 11:
                int initialValue11 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity9 = this.activity;
                settingActivity9.getClass();
                if (CommonHelper.isActivityAlive(settingActivity9)) {
                    // Chooser code 1 is shown without a callback.
                    new ChooserDialog(settingActivity9, 1).show();
                    return;
                }
                return;
            case 12:
                int initialValue12 = SettingActivity.INITIAL_VALUE;
                SettingActivity settingActivity10 = this.activity;
                settingActivity10.getClass();
                if (CommonHelper.isActivityAlive(settingActivity10)) {
                    // Chooser code 3 reports through SettingCallback action 5.
                    ChooserDialog chooserDialog2 = new ChooserDialog(settingActivity10, 3);
                    chooserDialog2.callback = new SettingCallback(settingActivity10, 5);
                    chooserDialog2.show();
                    return;
                }
                return;
            case 13:
                SettingActivity settingActivity11 = this.activity;
                // Reads the count back from the TextView, so non-numeric text throws
                // NumberFormatException. It adds one and caps the result at 12: 11 becomes 12, and
                // 12 becomes 13 and then 12.
                int size = Integer.parseInt(settingActivity11.downloadCountText.getText().toString()) + 1;
                Integer order = Integer.valueOf(size);
                if (size >= 12) {
                    order = 12;
                }
                // The shown text, ConfigHolder and the DOWNLOAD_COUNT preference all receive the
                // same value, so screen and stored count stay in step.
                settingActivity11.downloadCountText.setText("" + order);
                ConfigHolder.instance.setDownloadCount(order);
                PrefsHolder.prefs.putInt2(order, "DOWNLOAD_COUNT");
                return;
            case 14:
                SettingActivity settingActivity12 = this.activity;
                // Subtracts one and floors the result at 1: 2 becomes 1, and 1 becomes 0 and then
                // 1.
                int size2 = Integer.parseInt(settingActivity12.downloadCountText.getText().toString()) - 1;
                Integer order2 = Integer.valueOf(size2);
                if (size2 <= 1) {
                    order2 = 1;
                }
                settingActivity12.downloadCountText.setText("" + order2);
                ConfigHolder.instance.setDownloadCount(order2);
                PrefsHolder.prefs.putInt2(order2, "DOWNLOAD_COUNT");
                return;
            case 18:
                SettingActivity settingActivity13 = this.activity;
                // Codes 16 to 18 each set a switch to the opposite of its stored flag; the flag
                // itself is not written here.
                settingActivity13.downloadCoverSwitch.setChecked(!settingActivity13.isDownloadVideoCover);
                return;
            case 17:
                SettingActivity settingActivity14 = this.activity;
                settingActivity14.markPostDownloadedSwitch.setChecked(!settingActivity14.isMarkPostsDownloaded);
                return;
            case 16:
                SettingActivity settingActivity15 = this.activity;
                settingActivity15.checkDownloadContentSwitch.setChecked(!settingActivity15.isCheckDownloadContent);
                return;
            // Code 15, the mobile data row, and any other code toggle the mobile data switch.
            default:
                SettingActivity settingActivity16 = this.activity;
                settingActivity16.useMobileDataSwitch.setChecked(!settingActivity16.isUseMobileData);
                return;
        }
    }
}
