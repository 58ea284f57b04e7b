// Stand-in for androidx.webkit's internal WebView provider factory as the shrunk build used it (the calls its adapter
// answers), under the name the app's code imports; reached only by library code that the app does not run.
package androidx.webkit.internal;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getWebViewFeatures();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();
}
