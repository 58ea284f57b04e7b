// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, not served): puts a plain android.webkit
// WebView into the given parent with the given settings, clients and JavaScript interfaces, and
// gives the app its URL loader, life cycle and back navigation.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {
    private final WebView webView;
    private final IUrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.urlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void loadUrl(String url, Map headers) {
                webView.loadUrl(url, headers);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
        this.webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private IAgentWebSettings settings;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The page's own progress is all that shows; no extra indicator is drawn. */
        public CommonBuilder useDefaultIndicator() {
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            IAgentWebSettings webSettings = settings != null ? settings : new AbsAgentWebSettings() {
                @Override
                public void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            };
            webSettings.toSetting(view);
            // The clients go onto the WebView as given. AgentWeb itself puts its own default
            // client in front of them to handle links with other schemes, and this stub does not.
            if (webViewClient != null) view.setWebViewClient(webViewClient);
            if (webChromeClient != null) view.setWebChromeClient(webChromeClient);
            for (Map.Entry<String, Object> entry : javascriptInterfaces.entrySet()) {
                view.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            if (parent != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                parent.addView(view, layoutParams);
            }
            AgentWeb agentWeb = new AgentWeb(view);
            if (webSettings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) webSettings).bindAgentWebSupport(agentWeb);
            }
            return new PreAgentWeb(agentWeb);
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }
}
