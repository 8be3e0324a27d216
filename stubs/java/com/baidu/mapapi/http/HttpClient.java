// Stand-in for the Baidu map SDK's HTTP helper (com.baidu.mapapi.http.HttpClient): the map
// search token (system property map.token, null when unset), the device query fragment, the
// result callback and its error kinds.
package com.baidu.mapapi.http;

public class HttpClient {

    public static String getAuthToken() {
        return System.getProperty("map.token");
    }

    /** Appended to every search address. */
    public static String getPhoneInfo() {
        return "&os=android&sdk=stand-in";
    }

    public enum HttpStateError {
        NO_ERROR,
        /** The request could not be sent or its answer not read. */
        NETWORK_ERROR,
        INNER_ERROR,
        /** The service answered with a status other than 200. */
        REQUEST_ERROR
    }

    public static abstract class ProtoResultCallback {

        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }
}
