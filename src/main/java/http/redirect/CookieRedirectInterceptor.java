package http.redirect;

import com.bumptech.glide.d_2;

import java.io.IOException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.f;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieRedirectInterceptor implements Interceptor {

    // 定義不需要傳遞的cookie子屬性
    public static final HashSet<String> excludedCookieAttributes = new HashSet<>(Arrays.asList(
            "expires", "max-age", "domain", "path", "secure", "httponly",
            "samesite", "priority"
    ));

    /**
     * Follows at most three redirects itself. For example, with four chained 3xx replies the
     * fourth 3xx response is returned unchanged. A redirect request that fails throws its
     * IOException, as the earlier response is closed by then. Any other exception stops following
     * and returns the latest response obtained.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);

        try {
            int redirectCount = 0;
            int status = response.code();
            // Only status codes 300 through 399 count as redirects.
            while (redirectCount < 3 && status >= 300 && status <= 399) {
                Headers responseHeaders = response.headers();

                // 獲取重定向的 URL
                String location = responseHeaders.get("Location");
                // 獲取所有 Set-Cookie 標頭
                List<String> setCookies = responseHeaders.values("set-cookie");

                // 創建新的請求並加入新的 Cookie
                originalRequest = followRedirect(originalRequest, status, location, setCookies);

                // 如果無法重定向，退出
                if (originalRequest == null) {
                    break;
                }

                // 關閉前一個 response 並發送新的請求
                response.close();
                // The earlier response is closed before proceeding, so only the newest response
                // stays open.
                response = chain.proceed(originalRequest);

                // 更新狀態碼
                status = response.code();
                redirectCount++;
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Catch exceptions to avoid crashing and return the last response
            e.printStackTrace();
        }
        return response;
    }

    // 開始重定向邏輯並提取/設置Cookies
    public static Request followRedirect(Request request, int status, String location, List<String> setCookies) {
        // 如果地址為空，無法重定向
        if (f.i(location)) {
            // A null return means "do not follow"; the caller then keeps the current response.
            return null;
        }

        // 將新的 location 解析為完整的 URL 物件
        HttpUrl baseUrl = request.url();
        // The location is resolved against the current URL, so relative redirects work too.
        HttpUrl.Builder resolvedLocation = baseUrl.newBuilder(location);

        // 如果 resolvedLocation 返回 null，則 URL 無效，無法重定向
        HttpUrl redirectLocation = (resolvedLocation != null) ? resolvedLocation.build() : null;
        if (redirectLocation == null) {
            return null;
        }

        // 從原始請求中提取 cookie 並存到 Map 中
        Map<String, String> cookiesMap = new LinkedHashMap<>();
        Headers requestHeaders = request.headers();
        String originalCookies = requestHeaders.get("cookie");
        if(!f.i(originalCookies)) {
            // Cookies from the original request go in first. A Set-Cookie with the same name later
            // replaces the value but keeps the original position, because LinkedHashMap keeps
            // first-insertion order.
            cookiesMap.putAll( d_2.o(originalCookies));
        }

        // 將新的 Cookies 添加到 Map 中，並排除不需要的屬性
        for (String setCookie : setCookies) {
            Map<String, String> cookies = d_2.o(setCookie);
            if (!cookies.isEmpty()) {
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    String key = entry.getKey();
                    // 檢查屬性是否在不需要傳遞的列表中
                    if (key != null && !excludedCookieAttributes.contains(key.toLowerCase())) {
                        cookiesMap.put(key, entry.getValue());
                    }
                }
            }
        }

        // 使用 Builder 創建新的請求
        Request.Builder builder = request.newBuilder();
        builder.url(redirectLocation);

        // 將所有 cookie 組裝成一個 cookie header（僅限同一主機）
        if (!isSameHost(baseUrl, redirectLocation)) {
            builder.removeHeader("cookie");
        } else if (!cookiesMap.isEmpty()) {
            StringBuilder cookieHeaderBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : cookiesMap.entrySet()) {
                if (cookieHeaderBuilder.length() > 0) {
                    cookieHeaderBuilder.append("; ");
                }
                // Joined as name=value pairs; for example, a=1 and b=2 give "a=1; b=2".
                cookieHeaderBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            }
            builder.header("cookie", cookieHeaderBuilder.toString());
        }

        // 非 GET/HEAD 請求依狀態碼與方法決定是否保留原始的 HTTP 方法
        String orgMethod = request.method();
        // GET and HEAD keep their method unchanged.
        if (!"GET".equals(orgMethod) && !"HEAD".equals(orgMethod)) {
            // 如果是 307 或 308，則保持原始請求方法、PROPFIND 保留
            boolean maintainOriginalMethod = (status == 307 || status == 308)
                    || "PROPFIND".equals(orgMethod);

            // 307 and 308 keep the method and body, and PROPFIND keeps them for any status.
            // Otherwise, for example, a POST answered with 302 becomes a body-less GET.
            if (maintainOriginalMethod) {
                // 保持原請求方法，並將原請求體保留
                builder.method(orgMethod, request.body());
            } else {
                // 將其他類型的請求方法轉換為 GET，並移除與請求體相關的標頭
                builder.method("GET", null);
                builder.removeHeader("Transfer-Encoding");
                builder.removeHeader("Content-Length");
                builder.removeHeader("Content-Type");
            }
        }
        // 構建最終的請求
        return builder.build();
    }

    /**
     * Compares only the host part, case-insensitively, so scheme and port changes still count as
     * the same host. A missing host or an unparsable URL counts as a different host.
     */
    private static boolean isSameHost(HttpUrl from, HttpUrl to) {
        try {
            String fromHost = new URI(String.valueOf(from)).getHost();
            String toHost = new URI(String.valueOf(to)).getHost();
            return fromHost != null && fromHost.equalsIgnoreCase(toHost);
        } catch (URISyntaxException e) {
            return false;
        }
    }

}
