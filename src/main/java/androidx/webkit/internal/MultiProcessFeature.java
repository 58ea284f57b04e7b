/*
 * Reports multi-process support only when the base WebView check passes, EmbedUtils enables
 * MULTI_PROCESS and the provider statics report multi-process as on; every other case returns
 * false.
 */
package androidx.webkit.internal;

import app.media.EmbedUtils;
import webkitapi.WebViewPackageInfo;

public final class MultiProcessFeature extends FeatureFlags {
    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean isSupportedByWebView() {
        if (!super.isSupportedByWebView()) {
            return false;
        }
        if (EmbedUtils.isFeatureEnabled("MULTI_PROCESS")) {
            int version = WebViewPackageInfo.VERSION;
            // An unsupported FeatureRegistry.multiProcess throws rather than returning false.
            if (!FeatureRegistry.multiProcess.isSupportedByWebView()) {
                throw FeatureRegistry.unsupportedOperation();
            }
            return ProviderFactoryHolder.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
