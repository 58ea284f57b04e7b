package app.config;

import android.content.Context;
import android.widget.Switch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.consent_sdk.W0_2;

import analytics.AnalyticsReporter;
import app.ads.AdResultCallback;
import app.request.RequestCallback;
import app.util.CommonHelper;
import videodownloader.instagram.videosaver.LoginActivity;
import videodownloader.instagram.videosaver.LoginSecondActivity;
import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;
import videodownloader.instagram.videosaver.utils.JsSourceBridge;

/**
 * The kind picks the target and what it does. Kind 15 turns on the auto-download switch of a
 * SettingActivity and kind 27 a Switch once the fast-save offer is over. Kinds 20 and 26 reload a
 * History_PostFragment and a Favorite_UserFragment from the first page. The Context constructor
 * holds the consent information, kept in instance by StartupActivity. Kinds 14 (LoginActivity), 7
 * (LoginSecondActivity) and 23 (JsSourceBridge) hear of a page source that logged a user in: no
 * later source is taken, the new user is reported as event 400 and a login screen closes.
 */
public final class ActionDispatcher implements AdResultCallback, SwipeRefreshLayout.OnRefreshListener, RequestCallback {
    public static ActionDispatcher instance;
    public final int kind;
    public final Object target;
    public W0_2 consentInformation;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher(Context context) {
        this(0, null);
        this.consentInformation = new W0_2(context);
    }

    @Override
    public void onFinished() {
        switch (this.kind) {
            case 15: {
                Switch autoSwitch = ((SettingActivity) this.target).autoDownloadSwitch;
                if (autoSwitch != null) {
                    autoSwitch.setChecked(true);
                }
                return;
            }
            case 27:
                ((Switch) this.target).setChecked(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void dismiss() {
        if (this.kind == 27) {
            kotlin.reflect.f.k();
        }
    }

    @Override
    public void onRefresh() {
        if (this.kind == 20) {
            History_PostFragment fragment = (History_PostFragment) this.target;
            fragment.resetList();
            fragment.loadData();
        } else if (this.kind == 26) {
            Favorite_UserFragment fragment = (Favorite_UserFragment) this.target;
            fragment.resetList();
            fragment.loadData();
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 14: {
                LoginActivity activity = (LoginActivity) this.target;
                activity.sourceCaptured = true;
                AnalyticsReporter.report(400, result);
                if (CommonHelper.isActivityAlive(activity)) {
                    activity.finish();
                }
                return;
            }
            case 7: {
                LoginSecondActivity activity = (LoginSecondActivity) this.target;
                activity.sourceCaptured = true;
                AnalyticsReporter.report(400, result);
                if (CommonHelper.isActivityAlive(activity)) {
                    activity.finish();
                }
                return;
            }
            case 23:
                ((JsSourceBridge) this.target).cancelled = true;
                AnalyticsReporter.report(400, result);
                return;
            default:
                return;
        }
    }

    /**
     * A page without a login leaves the screen as it is, so the next page source is tried.
     */
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onFinish() {
    }
}
