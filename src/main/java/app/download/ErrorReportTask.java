/*
 * Runnable that reports a failure raised while a fetched page model was being processed. It first
 * offers the request to InstagramApiClient.routeByState with the stored request URL and page URL.
 * Only if that returns false does it report code 333 with the exception's message to the client's
 * callback.
 */
package app.download;

public final class ErrorReportTask implements Runnable {
    public final RequestErrorCallback callback;
    public final String requestUrl;
    public final String url;
    public final String tag;
    public final boolean withCookies;
    public final Exception error;

    public ErrorReportTask(RequestErrorCallback requestErrorCallback, String requestUrl, String url, String tag, boolean withCookies, Exception exc) {
        this.callback = requestErrorCallback;
        this.requestUrl = requestUrl;
        this.url = url;
        this.tag = tag;
        this.withCookies = withCookies;
        this.error = exc;
    }

    @Override
    public final void run() {
        InstagramApiClient client = this.callback.client;
        if (client.routeByState(this.requestUrl, this.url, this.tag, this.withCookies)) {
            return;
        }
        // Throwable.getMessage can be null; it is passed on unchanged.
        client.callback.onError(333, this.error.getMessage());
    }
}
