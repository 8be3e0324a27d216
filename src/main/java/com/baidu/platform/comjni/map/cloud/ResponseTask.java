package com.baidu.platform.comjni.map.cloud;

/**
 * Posted by SearchCallback to the main thread; hands the response to the callback's searcher.
 */
class ResponseTask implements Runnable {
    private final SearchCallback callback;
    private final String response;

    ResponseTask(SearchCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.searcher.handleResponse(response);
    }
}
