// Stand-in for AgentWeb (com.just.agentweb): builds a real WebView inside the given parent, loads
// the url, and sends the back key to the page's history.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    public enum SecurityType {
        strict
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView get() {
                return webView;
            }
        };
    }

    /** Back goes back in the page's history when it can; true when the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;
        private AgentWebSettings settings;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The stand-in draws no loading progress line. */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /** null lets the builder create the WebView. */
        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** The stand-in asks for no permissions, so there is nothing to intercept. */
        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            return this;
        }

        /** The WebView goes straight into the parent; no other layout is used. */
        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            return this;
        }

        /** The stand-in has no downloader of its own, so it reports no results. */
        public AgentBuilder addDownLoadResultListener(DownLoadResultListener listener) {
            return this;
        }

        public AgentBuilder setAgentWebSettings(AgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** Only matters below Android 4.2, where strict removes the WebView's exposed bridges. */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder openParallelDownload() {
            return this;
        }

        public AgentBuilder setNotifyIcon(int iconRes) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            if (webViewClient != null) {
                view.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                view.setWebChromeClient(webChromeClient);
            }
            parent.addView(view, layoutParams);
            return new PreAgentWeb(view, settings);
        }
    }

    public static class PreAgentWeb {

        private final WebView webView;
        private final AgentWebSettings settings;

        PreAgentWeb(WebView webView, AgentWebSettings settings) {
            this.webView = webView;
            this.settings = settings;
        }

        /** Applies the settings to the WebView. */
        public PreAgentWeb ready() {
            if (settings != null) {
                settings.toSetting(webView);
            }
            return this;
        }

        public AgentWeb go(String url) {
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
