// Stand-in for AgentWeb (com.just.agentweb): the result callbacks of AgentWeb's downloader.
package com.just.agentweb;

public interface DownLoadResultListener {

    void success(String path);

    void error(String path, String url, String msg, Throwable throwable);
}
