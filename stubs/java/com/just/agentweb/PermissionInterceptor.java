// Stand-in for AgentWeb (com.just.agentweb): a hook on the page's permission requests (the app
// gives none).
package com.just.agentweb;

public interface PermissionInterceptor {
}
