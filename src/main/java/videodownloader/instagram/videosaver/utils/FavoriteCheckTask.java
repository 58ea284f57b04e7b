/*
 * For kind 0 the flag is the negation of f.i applied to checkLinkStatus's result for autherId. For
 * any other kind the flag is whether LitePal finds a FavoriteUserModel row with that autherId. The
 * flag reaches the callback inside a FlaggedCallbackNotifier tagged 1 or 3 respectively.
 */
package videodownloader.instagram.videosaver.utils;

import com.android.model.FavoriteUserModel;
import com.vallavik.core.common.httprequest.FlaggedCallbackNotifier;

import app.resources.AppResources;

import callback.BooleanConsumer;

import kotlin.reflect.f;

import org.litepal.LitePal;

/**
 * Runs the lookup on a worker and posts the boolean result through AppResources.ResourceHolder. Kind 0
 * checks link status; other kinds check favorites.
 */
public final class FavoriteCheckTask implements Runnable {
    public final int kind;
    public final String autherId;
    public final BooleanConsumer callback;

    public FavoriteCheckTask(String str, BooleanConsumer booleanConsumer, int i) {
        this.kind = i;
        this.autherId = str;
        this.callback = booleanConsumer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppResources.ResourceHolder.post(new FlaggedCallbackNotifier(this.callback, !f.i(InstagramLinkUtils.checkLinkStatus(this.autherId)), 1));
                return;
            default:
                // findFirst returns the first matching row or null, so duplicate rows still give
                // true.
                AppResources.ResourceHolder.post(new FlaggedCallbackNotifier(this.callback, ((FavoriteUserModel) LitePal.where("autherId=?", this.autherId).findFirst(FavoriteUserModel.class)) != null, 3));
                return;
        }
    }
}
