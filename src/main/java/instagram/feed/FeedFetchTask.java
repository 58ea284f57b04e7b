/*
 * Runs once request headers are ready and starts a page fetch through the presenter's
 * InstagramApi: the home feed for kind 0, or the following list for any other kind. Both paths
 * need a session cookie in the header map; without one the matching listener gets code 999 and the
 * login message. With a cookie, the cookie, User-Agent and autherId values feed a JSON variables
 * string, and the tag decides between a first page and a later one. A DelayedRetryTask submitted
 * to TaskExecutor then runs the observable and hands results to a save callback.
 */
package instagram.feed;

import com.android.model.instagram.FeedModel;
import com.android.model.instagram.FollowingUserModel;

import executor.TaskExecutor;

import io.reactivex.rxjava3.core.Observable;

import app.request.HeaderConsumer;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.f;

import contract.Cancelable;
import requests.Request;

import app.download.task.DelayedRetryTask;

import app.downloader.util.ViewUtils;

import videodownloader.instagram.videosaver.utils.LoginSessionManager;

public final class FeedFetchTask implements HeaderConsumer {
    public final InstagramPresenter presenter;
    /**
     * This is the paging cursor for the fetch; the callbacks also match responses against it and
     * use it to choose error codes.
     */
    public final String tag;
    public final int kind;

    public FeedFetchTask(InstagramPresenter presenter, String tag, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public final void execute(ConcurrentHashMap hashMap) {
        Observable<FollowingUserModel> observable;
        String str;
        String str2 = tag;
        switch (kind) {
            case 0:
                InstagramPresenter instagramPresenter = presenter;
                if (LoginSessionManager.hasSessionCookie(hashMap)) {
                    String stringValue = LoginSessionManager.getStringValue("cookie", hashMap);
                    String stringValue2 = LoginSessionManager.getStringValue("User-Agent", hashMap);
                    String stringValue3 = LoginSessionManager.getStringValue("autherId", hashMap);
                    // When f.i(tag) is false the tag becomes fetch_media_item_cursor, e.g. tag
                    // "abc" yields "fetch_media_item_cursor":"abc". Otherwise the first-page body
                    // with include_reel is sent.
                    if (!f.i(str2)) {
                        str = "{\"cached_feed_item_ids\":[],\"fetch_media_item_count\":12,\"fetch_media_item_cursor\":\"" + str2 + "\",\"fetch_comment_count\":4,\"fetch_like\":3,\"has_stories\":false,\"has_threaded_comments\":false}";
                    } else {
                        str = "{\"cached_feed_item_ids\":[],\"include_reel\":true,\"fetch_mutual\":false,\"fetch_media_item_count\":12}";
                    }
                    Observable<FeedModel> observable2 = instagramPresenter.apiService.fetchFeed(str, stringValue, stringValue2);
                    // The callback keeps the tag and autherId so it can build its cache key and
                    // match the response to the fragment's current cursor.
                    FeedSaveCallback feedSaveCallback = new FeedSaveCallback(instagramPresenter, str2, stringValue3);
                    // retryCount is reset and an earlier request is cancelled, when it is
                    // Cancelable, before the new task is queued.
                    instagramPresenter.retryCount = 1;
                    Request request = (Request) instagramPresenter.request;
                    if (request instanceof Cancelable) {
                        ((Cancelable) request).cancel();
                    }
                    // Reading this field triggers class initialization
                    int i = TaskExecutor.poolSize;
                    // The 500L value and the observable pass unchanged to DelayedRetryTask, which
                    // runs on TaskExecutor's shared instance.
                    TaskExecutor.instance.execute(new DelayedRetryTask(instagramPresenter, 500L, observable2, feedSaveCallback));
                    return;
                }
                instagramPresenter.feedPresenter.onError(999, ViewUtils.getLoginErrorMessage());
                return;
            default:
                InstagramPresenter instagramPresenter2 = presenter;
                if (LoginSessionManager.hasSessionCookie(hashMap)) {
                    String stringValue4 = LoginSessionManager.getStringValue("cookie", hashMap);
                    String stringValue5 = LoginSessionManager.getStringValue("User-Agent", hashMap);
                    String stringValue6 = LoginSessionManager.getStringValue("autherId", hashMap);
                    // Following pages are keyed by the logged-in user's autherId. When f.i(tag) is
                    // false the tag goes in as after, e.g. "first":12,"after":"xyz".
                    if (f.i(str2)) {
                        observable = instagramPresenter2.apiService.fetchFollowing("{\"id\":\"" + stringValue6 + "\",\"include_reel\":true,\"fetch_mutual\":false,\"first\":12}", stringValue4, stringValue5);
                    } else {
                        observable = instagramPresenter2.apiService.fetchFollowing("{\"id\":\"" + stringValue6 + "\",\"first\":12,\"after\":\"" + str2 + "\"}", stringValue4, stringValue5);
                    }
                    FollowingSaveCallback followingSaveCallback = new FollowingSaveCallback(instagramPresenter2, str2, stringValue6);
                    instagramPresenter2.retryCount = 1;
                    Request request2 = (Request) instagramPresenter2.request;
                    if (request2 instanceof Cancelable) {
                        ((Cancelable) request2).cancel();
                    }
                    // Reading this field triggers class initialization
                    int i2 = TaskExecutor.poolSize;
                    TaskExecutor.instance.execute(new DelayedRetryTask(instagramPresenter2, 500L, observable, followingSaveCallback));
                    return;
                }
                instagramPresenter2.followingPresenter.onError(999, ViewUtils.getLoginErrorMessage());
                return;
        }
    }
}
