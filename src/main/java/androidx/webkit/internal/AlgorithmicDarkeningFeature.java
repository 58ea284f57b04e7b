/*
 * Decides whether algorithmic darkening is available. Framework support needs API 33. WebView
 * support is the base Feature answer, further narrowed below API 29 by parsing the leading number
 * of the installed WebView package's version name.
 */
package androidx.webkit.internal;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webkitapi.WebViewPackageInfo;

public final class AlgorithmicDarkeningFeature extends Feature {
    public final Pattern VERSION_PATTERN;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // \A anchors the match to the very start, so only a leading run of digits counts;
        // "104.0.5112.97" yields 104.
        VERSION_PATTERN = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean zB = super.isSupportedByWebView();
        // Below API 29 the WebView package version must be at least 105
        if (zB && Build.VERSION.SDK_INT < 29) {
            int version = WebViewPackageInfo.VERSION;
            PackageInfo strings = null;
            // API 26 exposes the current WebView package directly. Earlier releases load it
            // through WebViewPackageInfo, where a reflection failure leaves it null and the check
            // returns false.
            if (Build.VERSION.SDK_INT >= 26) {
                strings = WebView.getCurrentWebViewPackage();
            } else {
                try {
                    strings = WebViewPackageInfo.loadCurrentPackage();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                }
            }
            if (strings == null) {
                return false;
            }
            Matcher matcherMatcher = this.VERSION_PATTERN.matcher(strings.versionName);
            if (matcherMatcher.find()) {
                if (Integer.parseInt(strings.versionName.substring(matcherMatcher.start(), matcherMatcher.end())) < 105) {
                    return false;
                }
            } else {
                // A version name without leading digits cannot be compared and disqualifies the
                // WebView.
                zB = false;
            }
        }
        return zB;
    }
}
