/*
 * Runs cloud search, detail lookup and reverse-geocode requests against a URL built from the
 * caller's string, then reports each outcome to one registered CloudListener. A search method
 * records the request kind in resultType and calls buildUrl, which appends the token, phone info
 * and signature. fetch then hands the URL to an async HTTP client along with a SearchCallback. On
 * success the callback routes the body to handleResponse on the main thread; on failure it calls
 * dispatchResult with an error code. Both read resultType when they run, so they follow the most
 * recent request.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearcher implements ICloudCenter {

    /**
     * Guards the listener field, so setCloudListener cannot swap it while a callback is running.
     */
    protected final Lock lock = new ReentrantLock();
    /**
     * The request kind: 10001, 10002 or 10003. Each search method sets it before building its URL,
     * and dispatchResult and handleResponse both read it; any other value means no callback is
     * made.
     */
    private int resultType;
    private CloudListener listener;
    /**
     * Only reverseGeocode sets this to true; the two search methods clear it before buildUrl reads
     * it.
     */
    private boolean appendToken = true;
    /**
     * This is assigned only here, so buildUrl signs every URL it returns.
     */
    private boolean appendSign = true;
    private AsyncHttpClient httpClient = new AsyncHttpClient();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by SearchCallback to the raw body of the latest successful response, before that body is
     * parsed.
     */
    String lastResponse;

    @Override
    public void setCloudListener(CloudListener cloudListener) {
        lock.lock();
        listener = cloudListener;
        lock.unlock();
    }

    /**
     * Reports a failure as an empty result of the kind named by resultType, with errorCode as its
     * status. The codes used are -4 when there is no auth token, -3 for a network error, and 1 for
     * other HTTP failures or malformed JSON. It runs on the calling thread, which for buildUrl is
     * the caller of a search method.
     */
    void dispatchResult(int errorCode) {
        switch (resultType) {
            // cloud search
            case 10001:
                CloudSearchResult cloudSearchResult = new CloudSearchResult();

                // Lock for call handler
                lock.lock();
                // The listener runs while the lock is held, so a concurrent setCloudListener waits
                // until this callback returns.
                try {
                    listener.onGetSearchResult(cloudSearchResult, errorCode);
                } finally {
                    lock.unlock();
                }
                break;
            // detail search
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();

                // Lock for call handler
                lock.lock();
                try {
                    listener.onGetDetailSearchResult(detailSearchResult, errorCode);
                } finally {
                    lock.unlock();
                }
                break;
            // reverse geocode
            case 10003:
                CloudRgcResult cloudRgcResult = new CloudRgcResult();

                // Lock for call handler
                lock.lock();
                try {
                    listener.onGetCloudRgcResult(cloudRgcResult, errorCode);
                } finally {
                    lock.unlock();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean searchCloud(String keyword) {
        resultType = 10001;
        appendToken = false;
        // resultType and appendToken must be set before buildUrl, because buildUrl reads
        // appendToken and may call dispatchResult, which reads resultType.
        return fetch(buildUrl(keyword));
    }

    @Override
    public boolean searchDetail(String uid) {
        resultType = 10002;
        appendToken = false;
        return fetch(buildUrl(uid));
    }

    @Override
    public boolean reverseGeocode(String location) {
        resultType = 10003;
        appendToken = true;
        return fetch(buildUrl(location));
    }

    final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns false without any request when buildUrl gave null. Otherwise it starts the async GET
     * and returns true at once, before any result exists.
     */
    private boolean fetch(String url) {
        if (url == null) {
            return false;
        }
        httpClient.get(url, new SearchCallback(this));
        return true;
    }

    /**
     * Treats info as the start of the request URL. Null or empty info returns null with no
     * callback. A missing token calls dispatchResult(-4) and returns null, so the listener hears
     * of the failure and the caller also gets false. For info "u?q=a" with appendToken false, the
     * URL becomes "u?q=a" plus the phone info, plus "&sign=" and the MD5 of that URL's encoded
     * query.
     */
    private String buildUrl(String info) {
        String url = null;
        if (info != null && !info.equals("")) {
            String token = HttpClient.getAuthToken();
            if (token == null) {
                dispatchResult(-4);
            } else {
                url = info;
                if (appendToken) {
                    url = url + "&token=" + AppMD5.encodeUrlParamsValue(token);
                }
                url += HttpClient.getPhoneInfo();
                if (appendSign) {
                    // 对云检索url进行签名
                    String signURL = Uri.parse(url).buildUpon().build().getEncodedQuery();
                    String sign = AppMD5.getSignMD5String(signURL);
                    url = url + "&sign=" + sign;
                }

            }
        }
        return url;
    }

    /**
     * Malformed JSON is reported to the listener as error 1, as other failures are. A parse error
     * inside a result still delivers the partly filled result with its own status.
     */
    final void handleResponse(String result) {

        JSONObject json;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
            dispatchResult(1);
            return;
        }
        switch (resultType) {
            case 10001:

                CloudSearchResult cloudSearchResult = new CloudSearchResult();
                try {
                    cloudSearchResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Lock for call handler
                lock.lock();
                try {
                    // The code passed to the listener is the status read from the parsed body, not
                    // an HTTP code.
                    listener.onGetSearchResult(cloudSearchResult,
                            cloudSearchResult.status);
                } finally {
                    lock.unlock();
                }
                break;
            case 10002:
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Lock for call handler
                lock.lock();
                try {
                    listener.onGetDetailSearchResult(detailSearchResult,
                            detailSearchResult.status);
                } finally {
                    lock.unlock();
                }
                break;
            case 10003:
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                try {
                    cloudRgcResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Lock for call handler
                lock.lock();
                try {
                    listener.onGetCloudRgcResult(cloudRgcResult,
                            cloudRgcResult.status);
                } finally {
                    lock.unlock();
                }
                break;
            default:
                break;
        }

    }
}
