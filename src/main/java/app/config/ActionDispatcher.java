package app.config;

import android.content.Context;
import android.widget.Switch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.consent_sdk.W0_2;

import app.ads.AdResultCallback;
import videodownloader.instagram.videosaver.SettingActivity;
import videodownloader.instagram.videosaver.fragment.Favorite_UserFragment;
import videodownloader.instagram.videosaver.fragment.History_PostFragment;

/**
 * The kind picks the target and what it does. Kind 15 turns on the auto-download switch of a
 * SettingActivity and kind 27 a Switch once the fast-save offer is over. Kinds 20 and 26 reload a
 * History_PostFragment and a Favorite_UserFragment from the first page. The Context constructor
 * holds the consent information, kept in instance by StartupActivity.
 */
public final class ActionDispatcher implements AdResultCallback, SwipeRefreshLayout.OnRefreshListener {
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
}
