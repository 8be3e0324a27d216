// Stand-in for AgentWeb (com.just.agentweb): a set of WebView settings applied when AgentWeb is
// ready.
package com.just.agentweb;

import android.webkit.WebView;

public interface AgentWebSettings {

    AgentWebSettings toSetting(WebView webView);
}
