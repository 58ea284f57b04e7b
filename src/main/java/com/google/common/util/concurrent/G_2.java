package com.google.common.util.concurrent;

import com.google.gson.Gson;

import java.util.Map;

import app.request.RequestCallback;
import app.resources.AppResources;
import app.tls.NetUtils;
import videodownloader.instagram.videosaver.utils.conver.InstagramDownloadHelper;

/**
 * The app's own runner for a page source captured on a login screen (kind 2), run on the
 * executor. The web views' Instagram cookies, with the user agent, become the login user's
 * cookies; the viewer in the page's shared data names the user, and without it the user is
 * stored under its cookies alone. The callback hears of the saved user, or of the failure.
 */
public final class G_2 implements Runnable {
    public final String source;
    public final String headers;
    public final String processName;
    public final String userAgent;
    public final RequestCallback callback;
    public final int kind;

    public G_2(String source, String headers, String processName, String userAgent, RequestCallback callback, int kind) {
        this.source = source;
        this.headers = headers;
        this.processName = processName;
        this.userAgent = userAgent;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Map<String, String> cookieMap = com.bumptech.glide.d_2.o(com.bumptech.glide.d_2.m());
        String cookies = "";
        if (!cookieMap.isEmpty()) {
            if (userAgent != null) {
                cookieMap.put("User-Agent", userAgent);
            }
            cookies = new Gson().toJson(cookieMap);
        }
        String sharedData = source == null ? null : NetUtils.parseSharedData(source);
        boolean saved = false;
        try {
            if (sharedData != null) {
                saved = InstagramDownloadHelper.loginWithSharedData(callback, cookies, headers, processName, sharedData);
            }
            if (!saved) {
                saved = InstagramDownloadHelper.loginWithCookies(cookies, headers, processName, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!saved && callback != null) {
            AppResources.ResourceHolder.execute(() -> callback.onError(-1, "no login in the page"));
        }
    }
}
