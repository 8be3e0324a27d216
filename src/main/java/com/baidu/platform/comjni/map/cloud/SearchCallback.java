/*
 * Receives the async HTTP outcome for one CloudSearcher request and hands it back. A body goes to
 * handleResponse on the main thread; a failure becomes error -3 for network errors and 1
 * otherwise.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class SearchCallback extends HttpClient.ProtoResultCallback {
    final CloudSearcher searcher;

    SearchCallback(CloudSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onSuccess(String response) {
        searcher.lastResponse = response;
        if (searcher.isMainThread()) {
            searcher.handleResponse(response);
        } else {
            searcher.mainHandler.post(new ResponseTask(this, response));
        }
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        if (error == HttpClient.HttpStateError.NETWORK_ERROR) {
            searcher.dispatchResult(-3);
        } else {
            searcher.dispatchResult(1);
        }
    }
}
