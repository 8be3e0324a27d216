// Stand-in for AgentWeb (com.just.agentweb): a custom layout around the WebView (the app gives
// none).
package com.just.agentweb;

public interface IWebLayout {
}
