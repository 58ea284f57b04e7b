package bulletin;

import api.RetrofitProvider;
import app.network.BulletinApi;

/**
 * One bulletin fetch: the Retrofit service for the bulletin server's base URL, the listener told
 * of the result (a ProgressListener) and its state: 1 while loading, 2 done, 3 failed.
 */
public final class BulletinRequest {
    public final Object listener;
    public final BulletinApi api;
    public volatile int state;

    public BulletinRequest(Object listener, String baseUrl) {
        this.listener = listener;
        this.api = RetrofitProvider.instance.create(baseUrl).create(BulletinApi.class);
    }
}
