// Stand-in for AgentWeb's IUrlLoader (not served): loads pages into the AgentWeb's WebView.
package com.just.agentweb;

import java.util.Map;

public interface IUrlLoader {
    void loadUrl(String url);

    void loadUrl(String url, Map headers);

    void reload();
}
