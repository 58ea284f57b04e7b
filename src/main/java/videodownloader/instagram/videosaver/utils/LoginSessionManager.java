/*
 * Keeps the selected login user and the headers built from its stored cookies, and serves them as
 * header maps for web requests. findSelectedUser lazily loads the user marked isSelected from
 * LitePal. buildHeaders turns that user's cookie JSON into cookie, CSRF, device, user-agent and
 * language headers. getCookieMap and getHeaderMap hand out copies of the cached map and schedule
 * CookieLoadTask on the worker when no cache exists. LoginUserConsumer resets both cached fields
 * to null when the streams subscribed in loadLoginUser emit, so the next lookup rereads the
 * database.
 */
package videodownloader.instagram.videosaver.utils;

import com.google.common.collect.ImmutableMap;

import com.android.model.LoginUserModel;
import com.android.model.PublicCookieModel;
import com.google.gson.Gson;
import com.vallavik.core.common.httprequest.GsonHolder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;


import app.adapter.MultiAdapter;

import analytics.AnalyticsReporter;

import app.listener2.BackgroundTask;

import app.tls.AppConfig;

import app.request.HeaderConsumer;
import login.LoginResultListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import executor.TaskExecutor;
import executor.WorkerHolder;

import app.util.filter.Callback;

import kotlin.reflect.f;

import observer.DisposableHandle;

import org.litepal.LitePal;

import io.reactivex.rxjava3.core.Observable;

import app.channel.PrefsStore;

public final class LoginSessionManager {
    /**
     * Null means not built yet. getCookieMap, getHeaderMap and CookieLoadTask test for null, and
     * within these files only CookieLoadTask fills the field. Consumers always receive copies,
     * never this map.
     */
    public volatile ConcurrentHashMap cookieCache;
    /**
     * Cached result of findSelectedUser; while null, each call queries the database.
     */
    public volatile LoginUserModel loginUser;
    /**
     * Collects the subscriptions made by loadLoginUser; it must be set before loadLoginUser is
     * first called, as SessionHolder does.
     */
    public CompositeDisposable listenerCache;

    public LoginSessionManager() {
    }

    /**
     * Returns a new map and leaves the input untouched. It copies the input, or starts empty for
     * null, removes the internal keys autherId, ig_did and processName, and adds or overwrites
     * four browser navigation headers. Example: {cookie, autherId, User-Agent} becomes {cookie,
     * User-Agent, Accept, Cache-Control, Sec-Fetch-Mode, Sec-Fetch-Site}.
     */
    public static ConcurrentHashMap withDefaultHeaders(ConcurrentHashMap concurrentHashMap) {
        ConcurrentHashMap headers;
        if (concurrentHashMap != null) {
            headers = new ConcurrentHashMap(concurrentHashMap);
        } else {
            headers = new ConcurrentHashMap();
        }
        if (headers.size() > 0) {
            headers.remove("autherId");
            headers.remove("ig_did");
            headers.remove("processName");
        }
        headers.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7");
        headers.put("Cache-Control", "no-cache");
        headers.put("Sec-Fetch-Mode", "navigate");
        headers.put("Sec-Fetch-Site", "same-origin");
        return headers;
    }

    /**
     * Gson reads the user's cookie JSON as a string-to-string map. User-Agent is taken out before
     * the remaining entries are joined into the cookie header. csrftoken and ig_did stay in that
     * cookie string and are also copied to their own keys. A null user, JSON that fails to parse,
     * or a null parse result gives an empty map, without even Accept-Language.
     */
    public static ConcurrentHashMap buildHeaders(LoginUserModel loginUserModel) {
        HashMap parsed;
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        if (loginUserModel != null) {
            String cookies = loginUserModel.getCookies();
            HashMap cookieMap = null;
            try {
                PrefsStore prefsStore = GsonHolder.gsonHolder;
                Type type = new StringMapTypeToken().getType();
                prefsStore.getClass();
                Object result = null;
                try {
                    // A parse failure is swallowed here and leaves result null.
                    result = ((Gson) prefsStore.backing).fromJson(cookies, type);
                } catch (Exception ignored) {
                }
                parsed = (HashMap) result;
                cookieMap = parsed;
            } catch (Exception e) {
                e.getMessage();
            }
            if (cookieMap != null) {
                StringBuilder sb = new StringBuilder("");
                String userAgent = (String) cookieMap.get("User-Agent");
                String csrfToken = (String) cookieMap.get("csrftoken");
                String deviceId = (String) cookieMap.get("ig_did");
                cookieMap.remove("User-Agent");
                // Pair order follows HashMap iteration, not the JSON. Example: sessionid=a and
                // csrftoken=b join to "sessionid=a; csrftoken=b; ". trim drops the trailing space
                // and the substring cuts the last semicolon, giving "sessionid=a; csrftoken=b".
                for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
                    sb.append((String) entry.getKey());
                    sb.append("=");
                    sb.append((String) entry.getValue());
                    sb.append("; ");
                }
                String cookie = sb.toString().trim();
                if (!f.i(cookie)) {
                    cookie = cookie.substring(0, cookie.lastIndexOf(";"));
                }
                if (!f.i(cookie)) {
                    concurrentHashMap.put("cookie", cookie);
                }
                String autherId = loginUserModel.getAutherId();
                if (!f.i(autherId)) {
                    concurrentHashMap.put("autherId", autherId);
                }
                String processName = loginUserModel.getProcessName();
                if (!f.i(processName)) {
                    concurrentHashMap.put("processName", processName);
                }
                if (!f.i(csrfToken)) {
                    concurrentHashMap.put("x-csrftoken", csrfToken);
                }
                if (!f.i(deviceId)) {
                    concurrentHashMap.put("ig_did", deviceId);
                }
                if (!f.i(userAgent)) {
                    concurrentHashMap.put("User-Agent", userAgent);
                }
                AppConfig.instance.getClass();
                concurrentHashMap.put("Accept-Language", AppConfig.acceptLanguage());
            }
        }
        return concurrentHashMap;
    }

    /**
     * The map value is tried first. Only cookie, x-csrftoken and ig_did fall back to the
     * PublicCookieModel, and the model getter's value is returned as is. Any other key, or a null
     * model, yields an empty string.
     */
    public static String getHeaderValue(PublicCookieModel publicCookieModel, String str, Map map) {
        if (map != null && map.size() > 0) {
            String value = (String) map.get(str);
            if (!f.i(value)) {
                return value;
            }
        }
        if (str.equals("cookie")) {
            if (publicCookieModel != null) {
                return publicCookieModel.getCookie();
            }
        } else if (str.equals("x-csrftoken")) {
            if (publicCookieModel != null) {
                return publicCookieModel.getCsrf_token();
            }
        } else if (str.equals("ig_did") && publicCookieModel != null) {
            return publicCookieModel.getDeviceId();
        }
        return "";
    }

    /**
     * Like getHeaderValue but with no model fallback; a null or empty map gives an empty string.
     */
    public static String getStringValue(String str, Map map) {
        String result = "";
        if (map == null || map.size() <= 0) {
            return result;
        }
        String value = (String) map.get(str);
        if (!f.i(value)) {
            result = value;
        }
        return result;
    }

    /**
     * Builds five headers: the language, x-Fb-Lsd from e_2.j, the friendly name str, the Bloks
     * version id (empty without a model) and the CSRF token from getHeaderValue. Guava's
     * ImmutableMap.of throws NullPointerException for a null value, so every one of these must be
     * non-null. The result is copied into a mutable HashMap.
     */
    public static HashMap buildRequestHeaders(PublicCookieModel publicCookieModel, String str, Map map) {
        AppConfig.instance.getClass();
        ImmutableMap<String, String> formData = ImmutableMap.of("Accept-Language", AppConfig.acceptLanguage(),
                "x-Fb-Lsd", com.bumptech.glide.e_2.j(publicCookieModel),
                "X-Fb-Friendly-Name", str,
                "X-Bloks-Version-Id", publicCookieModel != null ? publicCookieModel.getVersionId() : "",
                "X-Csrftoken", getHeaderValue(publicCookieModel, "x-csrftoken", map));
        HashMap hashMap = new HashMap();
        hashMap.putAll(formData);
        return hashMap;
    }

    /**
     * Any occurrence of the text sessionid counts, for example in "csrftoken=b; sessionid=a".
     */
    public static boolean hasSessionId(String str) {
        return !f.i(str) && str.contains("sessionid");
    }

    /**
     * checkLoginState uses this to decide whether a user's freshly built headers show a logged-in
     * session.
     */
    public static boolean hasSessionCookie(Map map) {
        return map != null && map.size() > 0 && hasSessionId(getStringValue("cookie", map));
    }

    /**
     * Upserts by autherId and processName with LitePal's saveOrUpdate. The first branch matches
     * only rows whose processName is NULL or empty. As a result, a user without a process name
     * never updates a row that belongs to a named process.
     */
    public static void saveLoginUser(LoginUserModel loginUserModel) {
        if (f.i(loginUserModel.getProcessName())) {
            loginUserModel.saveOrUpdate("autherId=? and (processName IS NULL or processName='')", loginUserModel.getAutherId());
        } else {
            loginUserModel.saveOrUpdate("autherId=? and processName=?", loginUserModel.getAutherId(), loginUserModel.getProcessName());
        }
    }

    /**
     * When exactly one row for this autherId has no process name, that row is updated. With zero
     * such rows, or two or more, the row for autherId and process str is updated, or saved if none
     * matches.
     */
    public static void saveLoginUserForProcess(LoginUserModel loginUserModel, String str) {
        if (LitePal.where("autherId=? and (processName IS NULL or processName='')", loginUserModel.getAutherId()).count(LoginUserModel.class) == 1) {
            loginUserModel.saveOrUpdate("autherId=? and (processName IS NULL or processName='')", loginUserModel.getAutherId());
            return;
        }
        loginUserModel.saveOrUpdate("autherId=? and processName=?", loginUserModel.getAutherId(), str);
    }

    /**
     * Subscribes callback to the LoginUserModel stream that AnalyticsReporter.observe returns for
     * code i, and keeps the subscription in listenerCache.
     */
    public final void loadLoginUser(int i, Callback callback) {
        Observable stream = AnalyticsReporter.observe(i, LoginUserModel.class);
        MultiAdapter multiAdapter = new MultiAdapter(16);
        DisposableHandle disposableHandle = new DisposableHandle(callback, multiAdapter);
        stream.subscribe(disposableHandle);
        listenerCache.add(disposableHandle);
    }

    /**
     * With a cache, the consumer gets a copy at once on the caller's thread. Without one, the map
     * is built on the worker and delivered later through AppResources.ResourceHolder. The thread
     * and timing of delivery therefore depend on the cache state.
     */
    public final void getCookieMap(HeaderConsumer headerConsumer) {
        if (this.cookieCache == null) {
            // touches the executor class before scheduling
            int threadCount = TaskExecutor.poolSize;
            WorkerHolder.worker.execute(new CookieLoadTask(this, headerConsumer, 0));
            return;
        }
        ConcurrentHashMap concurrentHashMap = this.cookieCache;
        if (concurrentHashMap != null) {
            concurrentHashMap = new ConcurrentHashMap(concurrentHashMap);
        } else {
            concurrentHashMap = new ConcurrentHashMap();
        }
        headerConsumer.execute(concurrentHashMap);
    }

    /**
     * Same flow as getCookieMap, but the delivered map always goes through withDefaultHeaders.
     */
    public final void getHeaderMap(HeaderConsumer headerConsumer) {
        if (this.cookieCache == null) {
            // touches the executor class before scheduling
            int threadCount = TaskExecutor.poolSize;
            WorkerHolder.worker.execute(new CookieLoadTask(this, headerConsumer, 1));
            return;
        }
        headerConsumer.execute(withDefaultHeaders(this.cookieCache));
    }

    /**
     * Reads the first row with isSelected=1. A query exception is printed and leaves loginUser
     * null, and an empty result also stays null. In either case the next call queries again.
     */
    public final LoginUserModel findSelectedUser() {
        if (this.loginUser == null) {
            try {
                this.loginUser = (LoginUserModel) LitePal.where("isSelected=1").findFirst(LoginUserModel.class);
                return this.loginUser;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.loginUser;
    }

    /**
     * With no cached user, a BackgroundTask of kind 12 is run on the worker. Otherwise the
     * listener is called at once with the user and whether its headers carry a session id. The
     * second read of the volatile field can see null if LoginUserConsumer resets it in between,
     * and that case reports false.
     */
    public final void checkLoginState(LoginResultListener loginResultListener) {
        if (this.loginUser == null) {
            // touches the executor class before scheduling
            int threadCount = TaskExecutor.poolSize;
            WorkerHolder.worker.execute(new BackgroundTask(this, loginResultListener, 12));
            return;
        }
        LoginUserModel user = this.loginUser;
        LoginUserModel currentUser = this.loginUser;
        loginResultListener.onLoginResult(user, currentUser != null ? hasSessionCookie(buildHeaders(currentUser)) : false);
    }
}
