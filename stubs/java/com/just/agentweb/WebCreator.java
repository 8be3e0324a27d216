// Stand-in for AgentWeb (com.just.agentweb): hands out the WebView that AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {

    WebView get();
}
