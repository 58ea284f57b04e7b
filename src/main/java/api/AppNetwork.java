package api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import http.redirect.CookieRedirectInterceptor;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
            .addInterceptor(AppNetwork::toServer)
            .build();

    /**
     * The setting videosaver.server (a system property such as http://127.0.0.1:8765) sends every
     * request to that server instead, with its path and query and the host it was meant for in
     * X-Original-Host; the response keeps the request as the app made it. Unset, requests go out
     * unchanged.
     */
    static Response toServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty("videosaver.server", ""));
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        Response response = chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build());
        return response.newBuilder().request(request).build();
    }
}
