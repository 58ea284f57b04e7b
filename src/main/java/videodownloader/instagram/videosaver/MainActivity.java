/*
 * Main screen: holds the home fragment, the add-link dialog, the popup menu and server bulletins.
 * initData does the one-time setup: a background StartupTask, the first-run tips dialog, the saved
 * language code, share text from the intent, ads for sampled sessions, an observer for request
 * 204, the bulletin callback and a screen on/off receiver. onResume refreshes billing products and
 * posts MainStartupTask case 1. checkBulletin chooses between a blocking forced-update dialog and
 * showBulletinDialog, which limits other bulletins to one a day. onActivityResult restarts the
 * activity when the language setting changed, and onPause/onDestroy stop the ad-free timer's tick
 * and tear down the shared AgentWeb state.
 */
package videodownloader.instagram.videosaver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdFreeTimer;
import app.ads.AdFreeTimerHolder;
import app.ads.AdUtils;
import app.ads.InterstitialStateHolder;
import app.base.BaseDownloadActivity;
import app.base.PermissionRetryAction;
import app.billing.override.AppUtils;
import app.channel.PrefsHolder;
import app.channel.PrefsStore;
import app.click.ClickListener;
import com.lxj.xpopup.core.PopupInfo;
import app.helper.ResourceHelper;
import format.DateFormats;
import app.dialog.DialogButtonClickListener;
import app.dialog.MultiActionClickListener;
import app.dialog.StartupTask;
import app.dialog3.AddLinkDialog;
import app.dialog3.TipsDialog;
import androidx.fragment.app.FragmentActivity;
import app.listener.ActivityStacksHolder;
import app.listener2.MainActivityCallbacks;
import app.listener2.MainMenuClickListener;
import app.listener2.MainStartupTask;
import app.listener2.SearchDialogTextWatcher;
import app.purchase.BillingProducts;
import app.resources.AppResources;
import executor.TaskExecutor;
import message.MessageType;
import app.time.TimeFormatter;
import app.util.CommonHelper;
import app.webstate.AgentWebState;
import app.webstate.AgentWebStateHolder;

import com.android.model.BulletinModel;
import com.android.model.instagram.UserInfoModel;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.A6_2;
import com.just.agentweb.WebLifeCycle;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.reflect.f;

import videodownloader.instagram.videosaver.base.IBaseFragment;
import videodownloader.instagram.videosaver.dialog.PopMainMenu;
import videodownloader.instagram.videosaver.fragment.Main_HomeFragment;
import videodownloader.instagram.videosaver.service.FastSaverService;
import videodownloader.instagram.videosaver.utils.BulletinLoader;

public class MainActivity extends BaseDownloadActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Taken from the SEND_SHARE_TEXT intent extra in initData, where it decides whether the
     * activity stacks are cleared.
     */
    public volatile String shareText;
    /**
     * onActivityResult compares requestCode with this to tell when the language check should run.
     */
    public final int languageRequestCode = 1245;
    public volatile String pendingShareUrl;
    public Main_HomeFragment homeFragment;
    public PopMainMenu popMainMenu;
    public A6_2 screenReceiver;
    public ViewPager viewPager;
    public boolean isFirstBoot = true;
    /**
     * Handed to each new PopMainMenu as its isVip value.
     */
    public boolean isMenuShown = false;
    /**
     * Language code saved when initData ran; onActivityResult compares it with the code stored
     * now.
     */
    public String languageCode = "";

    @Override
    public final void onAfterInit() {
        this.viewPager = this.findViewById(R.id.vp_main);
    }

    /**
     * Creates the home fragment's PermissionRetryAction on first use. Returns true, after
     * refreshUi, only when the fragment behind its activityRef is selected; otherwise false.
     */
    @Override
    public final boolean isStartupActivity() {
        if (this.homeFragment != null) {
            if (this.homeFragment.actionHelper == null) {
                this.homeFragment.actionHelper = new PermissionRetryAction(this.homeFragment);
            }

            IBaseFragment fragment = (IBaseFragment) this.homeFragment.actionHelper.activityRef.get();
            if (fragment != null && fragment.isSelect) {
                this.homeFragment.refreshUi();
                return true;
            }
        }

        return false;
    }

    /**
     * The value read before the dialog is built prefills the link input, SearchDialogTextWatcher
     * watches edits, and ClickListener case 8 handles confirm. Any exception is printed and no
     * dialog is shown.
     */
    public final void showSearchDialog() {
        if (CommonHelper.isActivityAlive(this)) {
            try {
                String clp = c_2.o();
                AddLinkDialog dialog = new AddLinkDialog(this);
                dialog.setTitle(R.string.add_download_link);
                dialog.initInput();
                SearchDialogTextWatcher srw = new SearchDialogTextWatcher(dialog, 4);
                dialog.linkInput.addTextChangedListener(srw);
                dialog.setInputText(clp);
                dialog.setOnConfirmListener(new ClickListener(this, dialog, 8));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The home fragment sees every result before the request codes are checked here.
        super.onActivityResult(requestCode, resultCode, data);
        if (this.homeFragment != null) {
            this.homeFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == this.languageRequestCode) {
            String languageCode = this.languageCode;
            PrefsStore prefs = PrefsHolder.prefs;
            String oldLanguageCode = prefs.getString2("SAVE_SETTING_LANGUAGE_CODE", "*");
            // Restarts only when the stored code differs from the one saved at startup, for
            // example "en" at start and "de" now. isFirstBoot is cleared first.
            if (!f.i(languageCode) && !f.i(oldLanguageCode) && !oldLanguageCode.equals(languageCode)) {
                this.isFirstBoot = false;
                this.restartActivity();
            }
        } else if (requestCode == 322) {
            BaseDownloadActivity.disableMainActivityFlag();
        }

    }

    /**
     * forceMe becomes true when the installed version name matches any entry of the
     * comma-separated latest versions; with "1.2,1.3" and the app at "1.3" it is true. A bulletin
     * not marked to show is ignored.
     */
    public final void checkBulletin(BulletinModel bulletinModel) {
        boolean forceMe = false;
        if (bulletinModel != null) {
            try {
                String ver = bulletinModel.getLatestVersions();
                if (!f.i(ver)) {
                    String[] verArray = ver.split(",");
                    int length = verArray.length;

                    for (int index = 0; index < length; ++index) {
                        String v = verArray[index];
                        if (AppUtils.getAppVersionName().equals(v)) {
                            forceMe = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        boolean suc = bulletinModel.IsShow();
        if (suc) {
            boolean update = bulletinModel.isUpdate();
            if (update) {
                boolean isForce = bulletinModel.IsForce();
                if (isForce) {
                    // The forced dialog is skipped only when the app is already at a listed
                    // version and the bulletin names this package.
                    if (!forceMe || !((Context) AppResources.ResourceHolder.context).getPackageName().equals(bulletinModel.getPackageName())) {
                        FragmentActivity activity = ResourceHelper.getTopActivity();
                        if (CommonHelper.isActivityAlive(activity)) {
                            app.dialog2.TipsDialog dialg = new app.dialog2.TipsDialog(activity);
                            // Not cancelable and has only an OK button, so ClickListener case 9 is
                            // the only way out.
                            dialg.setCancelable(false);
                            String title = bulletinModel.getTitle();
                            dialg.titleView.setVisibility(0);
                            dialg.titleView.setText(title);
                            dialg.setOkButton(17039370, new ClickListener(this, bulletinModel, 9));
                            String content = bulletinModel.getContent();
                            MessageType messageType = MessageType.AUTO;
                            dialg.setHtmlContent(content, messageType);
                            dialg.show();
                        }
                    }
                } else if (!forceMe) {
                    this.showBulletinDialog(bulletinModel);
                }
            } else {
                this.showBulletinDialog(bulletinModel);
            }
        }

    }

    /**
     * Bulletins that are not updates are skipped if the saved time is within 86400 seconds (one
     * day). For example, 10 hours earlier gives 36000 seconds and returns. A parse failure is
     * printed and the dialog still shows. Update bulletins skip this check.
     */
    public final void showBulletinDialog(BulletinModel bulletinModel) {
        boolean isUpdate = bulletinModel.isUpdate();
        if (!isUpdate) {
            PrefsStore prefs = PrefsHolder.prefs;
            String value = prefs.getString2("SAVE_TODAY_SHOW_CLICK_BULLETIN", "");

            try {
                if (!f.i(value)) {
                    long nowTime = System.currentTimeMillis();
                    long lastTime = DateFormats.parseTime(value);
                    // abs also treats a saved time up to a day in the future as recent.
                    long differenceSeconds = Math.abs(nowTime - lastTime) / 1000L;
                    if (differenceSeconds <= 86400L) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FragmentActivity activity = ResourceHelper.getTopActivity();
        if (CommonHelper.isActivityAlive(activity)) {
            app.dialog2.TipsDialog dialog = new app.dialog2.TipsDialog(activity);
            dialog.setCancelable(false);
            String title = bulletinModel.getTitle();
            dialog.titleView.setVisibility(0);
            dialog.titleView.setText(title);
            String content = bulletinModel.getContent();
            MessageType messageType = MessageType.AUTO;
            dialog.setHtmlContent(content, messageType);
            dialog.setOkButton(17039370, new MultiActionClickListener(2, this, bulletinModel, dialog));
            dialog.setCancelButton(17039360, new DialogButtonClickListener(dialog, 9));
            dialog.show();
            // The time is saved only after the dialog has actually been shown.
            TimeFormatter.saveCurrentTime("SAVE_TODAY_SHOW_CLICK_BULLETIN");
        }

    }

    @Override
    public final void onDestroy() {
        // When relaunching, the ad-free timer keeps its pending tick across the restart.
        if (!relaunching) {
            AdFreeTimer adFreeTimer = AdFreeTimerHolder.adFreeTimer;
            Handler timerHandler = adFreeTimer.handler;
            if (timerHandler != null) {
                timerHandler.removeCallbacks(adFreeTimer.tickTask);
            }
        }

        // Unregistered only if initData registered it, since unregistering an unknown receiver
        // throws.
        if (this.screenReceiver != null) {
            this.unregisterReceiver(this.screenReceiver);
        }

        // Destroys the shared AgentWeb and clears it so no later screen reuses a dead web view,
        // then drops its pending tick.
        AgentWebState webState = AgentWebStateHolder.state;
        if (webState.agentWeb != null) {
            try {
                WebLifeCycle webLifeCycle = webState.agentWeb.getWebLifeCycle();
                if (webLifeCycle != null) {
                    webLifeCycle.onDestroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            webState.agentWeb = null;
        }

        Handler webHandler = webState.handler;
        if (webHandler != null) {
            webHandler.removeCallbacks(webState.tickTask);
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdFreeTimer adFreeTimer = AdFreeTimerHolder.adFreeTimer;
        Handler timerHandler = adFreeTimer.handler;
        if (timerHandler != null) {
            timerHandler.removeCallbacks(adFreeTimer.tickTask);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Below API 29, with auto download on and FastSaverService not running, media permission
        // is asked for and MainActivityCallbacks gets the result.
        if (Build.VERSION.SDK_INT < 29) {
            PrefsStore prefs = PrefsHolder.prefs;
            boolean isAutoDownload = prefs.getBoolean2("IS_AUTO_DOWNLOAD", false);
            if (isAutoDownload) {
                try {
                    if (!FastSaverService.running) {
                        this.requestMediaPermission(new MainActivityCallbacks(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        BillingProducts.instance.refresh();
        if (this.viewPager != null) {
            // Posting defers the startup task until the pager's pending layout has run.
            this.viewPager.post(new MainStartupTask(this, 1));
        }

    }

    /**
     * Builds a fresh menu on each tap, anchored to the given view, without a shadow, closing on
     * back or outside touch. Each of the ten items gets its own MainMenuClickListener case, 0 to
     * 9.
     */
    public void showPopMainMenu(View ivIconLocation) {
        boolean isVip = this.isMenuShown;
        Context context = this;
        PopMainMenu popMainMenu = new PopMainMenu(context);
        // A menu still open from an earlier tap is closed first.
        BasePopupView basePopupView = this.popMainMenu;
        if (basePopupView != null) {
            basePopupView.f();
        }
        PopupInfo popupInfo = new PopupInfo();
        Boolean value = true;
        Boolean value_ = false;
        popupInfo.anchorView = ivIconLocation;
        popupInfo.hasShadowBg = value_;
        popupInfo.dismissOnBackPressed = value;
        popupInfo.autoDismiss = true;
        popupInfo.dismissOnTouchOutside = value;
        popupInfo.isRequestFocus = value;
        popMainMenu.popupInfo = popupInfo;
        popMainMenu.isVip = isVip;
        this.popMainMenu = popMainMenu;
        this.popMainMenu.setAccountManagerListener(new MainMenuClickListener(this, 4));
        this.popMainMenu.setSavedListener(new MainMenuClickListener(this, 5));
        this.popMainMenu.setfavoriteListener(new MainMenuClickListener(this, 6));
        this.popMainMenu.setHistoryListener(new MainMenuClickListener(this, 7));
        this.popMainMenu.setRemoveadsListener(new MainMenuClickListener(this, 8));
        this.popMainMenu.setShareListener(new MainMenuClickListener(this, 9));
        this.popMainMenu.setTutorialsListener(new MainMenuClickListener(this, 0));
        this.popMainMenu.setDisclaimerListener(new MainMenuClickListener(this, 1));
        this.popMainMenu.setSettingListener(new MainMenuClickListener(this, 2));
        this.popMainMenu.setThemeListener(new MainMenuClickListener(this, 3));
        this.popMainMenu.show();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initData(Bundle bundle) {
        TaskExecutor executor = TaskExecutor.instance;
        executor.execute(new StartupTask(3));
        PrefsStore prefs = PrefsHolder.prefs;
        boolean isFirstTimeEnter = prefs.getBoolean2("SAVE_ENTER_APP_FIRST_TIME", true);
        if (isFirstTimeEnter) {
            if (CommonHelper.isActivityAlive(this)) {
                TipsDialog tipsDialog = new TipsDialog(this, 0);
                tipsDialog.show();
            }

            // The first-run flag is cleared even when the activity was not alive and no dialog
            // appeared.
            prefs.putBoolean2("SAVE_ENTER_APP_FIRST_TIME", false);
        }

        String languageCode = prefs.getString2("SAVE_SETTING_LANGUAGE_CODE", "*");
        this.languageCode = languageCode;
        this.homeFragment = new Main_HomeFragment();
        this.isFirstBoot = false;
        this.shareText = this.getIntent().getStringExtra("SEND_SHARE_TEXT");
        if (!f.i(this.shareText)) {
            ActivityStacksHolder.registry.clearStacks();
        }

        // Interstitial loading and the rewarded ad happen only in sessions that AdFreeTimer
        // reports as sampled.
        if (AdFreeTimer.isSampledSession()) {
            InterstitialStateHolder.interstitialState.loadInterstitial();
            AdUtils.rewardedManager.showRewardedAd(this);
        }

        // Needs viewPager, which onAfterInit assigns, to be non-null here.
        this.viewPager.post(new MainStartupTask(this, 0));
        // UserInfoModel results for request 204 go to MainActivityCallbacks.
        this.observeRequest(204, UserInfoModel.class, new MainActivityCallbacks(this));
        // The bulletin goes to this screen's checkBulletin. The first start loads BulletinLoader,
        // which fetches the bulletin once a process.
        BulletinLoader.bulletinHolder.bulletin = new MainActivityCallbacks(this);
        // Registered once for screen on and off broadcasts; onDestroy unregisters it.
        if (this.screenReceiver == null) {
            this.screenReceiver = new A6_2(2);
            IntentFilter onfilter = new IntentFilter();
            onfilter.addAction("android.intent.action.SCREEN_ON");
            onfilter.addAction("android.intent.action.SCREEN_OFF");
            this.registerReceiver(this.screenReceiver, onfilter);
        }

    }
}
