// Stand-in for the Baidu map SDK's asynchronous HTTP client (com.baidu.mapapi.http.AsyncHttpClient):
// a real GET on a background thread, answering through HttpClient.ProtoResultCallback.
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient {

    /**
     * Calls onSuccess with the body of a 200 answer, onFailed(NETWORK_ERROR) when the request fails
     * in transit and onFailed(REQUEST_ERROR) for any other status. Callbacks run on the background
     * thread.
     */
    public void get(final String url, final HttpClient.ProtoResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                int code;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    try {
                        code = connection.getResponseCode();
                        if (code != HttpURLConnection.HTTP_OK) {
                            callback.onFailed(HttpClient.HttpStateError.REQUEST_ERROR);
                            return;
                        }
                        body = read(connection.getInputStream());
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
                    return;
                }
                callback.onSuccess(body);
            }
        }, "cloud-search").start();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
