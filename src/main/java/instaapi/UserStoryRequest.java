package instaapi;

import com.android.model.PublicCookieModel;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentHashMap;

import app.cookies.CookieListener;
import app.form.FormBuilder;
import app.profile.callbacks.ApiClient;
import app.profile.callbacks.PublicHighlightsCallback;
import app.tls.AppConfig;
import request.CancelableRequest;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * Loads the current stories of one user, found by the user's id in a shared story link. Once the
 * public cookie arrives, the user's reel is asked for on the reels-media call, and its download
 * model goes to client.downloadStore like a highlight's.
 */
public final class UserStoryRequest implements CancelableRequest, CookieListener {
    public final ApiClient client;
    public final String userId;

    public UserStoryRequest(ApiClient client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void onStart() {
        client.downloadStore.onLoadStart();
    }

    @Override
    public void onCookie(PublicCookieModel cookieModel) {
        SessionHolder.session.getCookieMap((ConcurrentHashMap headers) -> {
            String cookie = LoginSessionManager.getHeaderValue(cookieModel, "cookie", headers);
            String userAgent = LoginSessionManager.getStringValue("User-Agent", headers);
            String csrfToken = LoginSessionManager.getHeaderValue(cookieModel, "x-csrftoken", headers);
            // A user's id as the reel id selects that user's stories.
            ImmutableMap query = ImmutableMap.of("reel_ids", userId);
            ImmutableMap requestHeaders = FormBuilder.buildHeaders(AppConfig.acceptLanguage(), csrfToken);
            client.loadWithPolicy(client.loginService.fetchHighlightsForPublic(query, userAgent, cookie, requestHeaders), "ONLY_SHOW_NETWORKD_DATA", 360L, new PublicHighlightsCallback(client, userId, headers));
        });
    }

    @Override
    public void onError(int code, String message) {
        client.downloadStore.onError(code, message);
    }

    @Override
    public void onCancel() {
        client.userStore.onComplete();
    }
}
