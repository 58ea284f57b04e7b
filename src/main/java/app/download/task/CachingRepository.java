/*
 * Sends network loads for a repository and routes their results onward. fetchWithHeaders sends an
 * OkHttp GET built from the dispatcher's ParseTask and leaves the response to an asynchronous
 * callback. subscribeWithRetry subscribes an Rx Observable on the io scheduler through a
 * RequestObserver. loadFromCache and loadWithPolicy cancel a Cancelable in-flight request and
 * queue a DelayedLoadTask on TaskExecutor. retryCount is shared with RequestObserver: these load
 * methods reset it to 1, and the observer's onError raises and resets it. Both constructors call
 * setService with the Retrofit built from str before setModel.
 */
package app.download.task;


import clipboard.ClipboardMonitorState;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;
import retrofit2.Retrofit;

import kotlin.reflect.f;

import com.vallavik.core.common.httprequest.UserAgentProvider;

import api.AppNetwork;
import api.RetrofitProvider;
import callback.ActivityCallback;
import checks.Checks;
import contract.Cancelable;
import requests.Request;
import app.task.DownloadDispatcher;
import executor.TaskExecutor;
import androidx.webkit.internal.ReflectiveHolder;
import app.tls.NetUtils;
import app.parse.ParseTask;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.text.StringsKt;

/**
 * mode fixes which RequestObserver type every subscription uses: 1 for the Cancelable constructor
 * and 0 for the Request constructor.
 */
public abstract class CachingRepository extends BaseRepository {

    public final int mode;

    public CachingRepository(Cancelable cancelable, String str) {
        super(cancelable);

        mode = 1;

        setService(RetrofitProvider.instance.create(str));

        setModel(cancelable);

    }

    public CachingRepository(Request r, String str) {
        super(r);

        mode = 0;

        setService(RetrofitProvider.instance.create(str));

        setModel(r);

    }

    public void fetchWithHeaders(DownloadDispatcher dispatcher, boolean z, ActivityCallback callback) {
        Map map;

        // The dispatcher's target is cast to ParseTask, and its NetUtils, url and header map drive
        // the whole request. A target of any other type fails here with ClassCastException.
        ParseTask parseTask = (ParseTask) dispatcher.target;

        NetUtils netUtils = (NetUtils) parseTask.netUtils;

        String str = (String) parseTask.url;

        // getClass() on a null netUtils throws NullPointerException, so a missing NetUtils fails
        // before any request is built.
        netUtils.getClass();

        // map is the ParseTask's own header map, not a copy, so the edits below change the task's
        // headers in place.
        map = (Map) ((ParseTask) dispatcher.target).headers;

        // u2 carries everything the asynchronous response handler needs: this repository, the
        // callback, the flag z, the dispatcher, NetUtils and the edited header map.
        ClipboardMonitorState u2 = new ClipboardMonitorState();

        u2.repository = this;

        u2.callback = callback;

        u2.retry = z;

        u2.dispatcher = dispatcher;

        u2.netUtils = netUtils;

        u2.headers = map;

        Headers headerList;

        // With a null or empty map, the default user agent is the only header sent.
        if (map == null || map.size() <= 0) {

            headerList = Headers.of("User-Agent", UserAgentProvider.instance.userAgent);

        } else {

            // Empty header values are blanked and a missing User-Agent gets the default one
            Iterator it2 = map.entrySet().iterator();

            while (it2.hasNext()) {

                Map.Entry entry = (Map.Entry) it2.next();

                if (f.i((CharSequence) entry.getValue())) {

                    map.put((String) entry.getKey(), "");

                }

            }

            // This check runs after the loop, so it sees any value the loop rewrote.
            if (f.i((String) map.get("User-Agent"))) {

                map.put("User-Agent", UserAgentProvider.instance.userAgent);

            }

            // Headers.of takes names and values alternately. For example, 3 entries give a 6-slot
            // array, filled at i = 0, 2 and 4 with a name followed by its value.
            String[] namesAndValues = new String[map.size() * 2];

            int i = 0;

            Iterator it3 = map.entrySet().iterator();

            while (it3.hasNext()) {

                Map.Entry entry2 = (Map.Entry) it3.next();

                String key = (String) entry2.getKey();

                String value = (String) entry2.getValue();

                // Both the name and the value are trimmed of surrounding whitespace before they
                // reach Headers.of.
                String obj = StringsKt.trim(key).toString();

                String obj2 = StringsKt.trim(value).toString();

                // Headers.of rejects a name or value with characters a header may not hold.
                namesAndValues[i] = obj;

                namesAndValues[i + 1] = obj2;

                i += 2;

            }

            headerList = Headers.of(namesAndValues);

        }

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();

        requestBuilder.url(str);

        // The method is set explicitly to GET with a null body, since OkHttp does not allow a body
        // on GET.
        requestBuilder.method("GET", null);

        requestBuilder.headers(headerList);

        okhttp3.Request a2 = requestBuilder.build();

        // enqueue returns at once. The response is handled later, on an OkHttp thread, by the
        // callback built from code 20 and u2, so this method reports nothing itself.
        AppNetwork.instance.client.newCall(a2).enqueue(new ReflectiveHolder(20, u2));

    }

    public abstract void setModel(Request r);

    public abstract void setService(Retrofit service);

    public final void subscribeWithRetry(Observable observable, boolean z, ActivityCallback callback) {
        Scheduler scheduler;

        // The two branches differ only in the observer type they pass. Any mode other than 0 takes
        // the default branch.
        switch (this.mode) {

            case 0:

                scheduler = Schedulers.io();

                // getClass() makes a null observable throw before anything is subscribed.
                observable.getClass();

                Checks.checkNotNull(scheduler, "scheduler is null");

                // subscribeOn moves the subscription work to the io pool. The Disposable is kept
                // by the RequestObserver in onSubscribe, not here.
                observable.subscribeOn(scheduler).subscribe(new RequestObserver(this, callback, z, observable, 0));

                return;

            default:

                scheduler = Schedulers.io();

                observable.getClass();

                Checks.checkNotNull(scheduler, "scheduler is null");

                observable.subscribeOn(scheduler).subscribe(new RequestObserver(this, callback, z, observable, 1));

                return;

        }

    }

    public void loadFromCache(DownloadDispatcher dispatcher, String str, long j, ActivityCallback callback) {

        // Resets the counter that RequestObserver.onError reads, so each new load starts with one
        // resubscribe available.
        this.retryCount = 1;

        Request r = (Request) this.request;

        // A previous request that is Cancelable is cancelled before the new load is queued. A
        // request that is not Cancelable is left running.
        if (r instanceof Cancelable) {

            ((Cancelable) r).cancel();

        }

        int i = TaskExecutor.poolSize;

        // The load itself runs later on TaskExecutor. DelayedLoadTask receives the delay j, the
        // dispatcher, str, the callback and code 0.
        TaskExecutor.instance.submit(new DelayedLoadTask(this, j, dispatcher, str, callback, 0));

    }

    public void loadCacheAndNetwork(Observable observable, long j, ActivityCallback callback) {

        // Same as loadWithPolicy, with the policy string fixed.
        loadWithPolicy(observable, "SHOW_CACHE_AND_NETWORK_DATA", j, callback);

    }

    public void loadWithPolicy(Observable observable, String str, long j, ActivityCallback callback) {

        this.retryCount = 1;

        Request r = (Request) this.request;

        if (r instanceof Cancelable) {

            ((Cancelable) r).cancel();

        }

        int i = TaskExecutor.poolSize;

        // Differs from loadFromCache only in passing the Observable and code 1 in place of the
        // dispatcher and code 0.
        TaskExecutor.instance.submit(new DelayedLoadTask(this, j, observable, str, callback, 1));

    }

}
