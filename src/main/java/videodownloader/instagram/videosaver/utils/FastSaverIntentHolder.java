package videodownloader.instagram.videosaver.utils;

import android.content.Context;
import android.content.Intent;

import app.resources.AppResources;

import videodownloader.instagram.videosaver.service.FastSaverService;

// 启动 FastSaverService 的 Intent
public abstract class FastSaverIntentHolder {
    public static final Intent fastSaverIntent;

    static {
        // Built once at class load from the runtime context, so AppResources must be initialized
        // first.
        Intent intent = new Intent((Context) AppResources.ResourceHolder.context, FastSaverService.class);

        fastSaverIntent = intent;
    }
}
