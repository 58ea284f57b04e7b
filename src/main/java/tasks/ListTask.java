package tasks;

import com.vallavik.core.common.html.HtmlTextView;

import java.util.concurrent.ConcurrentHashMap;

import app.profile.callbacks.ApiClient;
import app.request.HeaderConsumer;
import app.stories.StoryTagRequest;
import app.stories.StoryTrayCallback;
import videodownloader.instagram.videosaver.utils.LoginSessionManager;
import videodownloader.instagram.videosaver.utils.SessionHolder;

/**
 * kind picks the work. 5: a link in an HtmlTextView was clicked, which its url click listener is
 * told of. 6: loads the story tray of the logged-in account for a StoryTagRequest, with the
 * session's headers. 9: tells a feed that there is no page to follow (error 520).
 */
public final class ListTask implements Runnable, HeaderConsumer {
    public final int kind;
    public final Object target;

    public ListTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5: {
                HtmlTextView view = (HtmlTextView) this.target;
                if (view.urlClickListener != null) {
                    view.urlClickListener.call();
                }
                return;
            }
            case 6:
                SessionHolder.session.getHeaderMap(this);
                return;
            case 9:
                ((ApiClient) this.target).postStore.onError(520, com.bumptech.glide.d_2.c());
                return;
        }
    }

    /**
     * Kind 6: requests the tray with the session's cookie, user agent and CSRF token; the answer
     * is cached per account.
     */
    @Override
    public void execute(ConcurrentHashMap headers) {
        StoryTagRequest request = (StoryTagRequest) this.target;
        String cookie = LoginSessionManager.getStringValue("cookie", headers);
        String userAgent = LoginSessionManager.getStringValue("User-Agent", headers);
        String csrfToken = LoginSessionManager.getStringValue("x-csrftoken", headers);
        String account = LoginSessionManager.getStringValue("autherId", headers);
        request.loadCacheAndNetwork(request.api.fetchReelsTray(cookie, userAgent, csrfToken), 300L, new StoryTrayCallback(request, account));
    }
}
