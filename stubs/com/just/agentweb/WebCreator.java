// Stand-in for AgentWeb's WebCreator (not served): gives the WebView that AgentWeb made or was given.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
