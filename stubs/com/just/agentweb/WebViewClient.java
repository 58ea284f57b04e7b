// Stand-in for AgentWeb's WebViewClient (not served), which the app extends: a plain
// android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
