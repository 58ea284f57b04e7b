/*
 * Runnable that turns a fetched page result into media by calling InstagramApiClient.fetchMedia
 * with the request context that RequestErrorCallback kept. Any exception from that work is wrapped
 * in an ErrorReportTask and posted through AppResources.ResourceHolder. This includes a
 * ClassCastException when the result is not a V2_FitModel. The failure then goes through
 * routeByState and code 333 instead of escaping from run.
 */
package app.download;

import com.android.model.instagram.v2.V2_FitModel;

import java.util.AbstractMap;

import app.resources.AppResources;

public final class ModelProcessTask implements Runnable {
    public final RequestErrorCallback callback;
    public final Object result;
    public final String url;
    public final String tag;
    public final boolean withCookies;
    public final AbstractMap headers;
    public final String requestUrl;

    public ModelProcessTask(RequestErrorCallback requestErrorCallback, Object obj, String url, String tag, boolean withCookies, AbstractMap headers, String requestUrl) {
        this.callback = requestErrorCallback;
        this.result = obj;
        this.url = url;
        this.tag = tag;
        this.withCookies = withCookies;
        this.headers = headers;
        this.requestUrl = requestUrl;
    }

    @Override
    public final void run() {
        Object obj = this.result;
        String url = this.url;
        String tag = this.tag;
        boolean withCookies = this.withCookies;
        AbstractMap headers = this.headers;
        RequestErrorCallback requestErrorCallback = this.callback;
        // getClass only makes a null callback fail here with NullPointerException, before any work
        // starts.
        requestErrorCallback.getClass();
        try {
            InstagramApiClient.fetchMedia(requestErrorCallback.client, (V2_FitModel) obj, url, tag, withCookies, headers);
        } catch (Exception e) {
            AppResources.ResourceHolder.post(new ErrorReportTask(requestErrorCallback, this.requestUrl, url, tag, withCookies, e));
        }
    }
}
