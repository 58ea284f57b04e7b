package api;

import java.util.concurrent.TimeUnit;

import http.redirect.CookieRedirectInterceptor;
import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app. Redirects are followed by CookieRedirectInterceptor, which
 * carries the Set-Cookie values of each hop to the next request on the same host.
 */
public final class AppNetwork {
    public static final AppNetwork instance = new AppNetwork();

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(false)
            .addInterceptor(new CookieRedirectInterceptor())
            .build();
}
