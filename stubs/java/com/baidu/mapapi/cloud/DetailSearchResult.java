// Stand-in for the Baidu map SDK's cloud detail search result
// (com.baidu.mapapi.cloud.DetailSearchResult): status and the one place asked for.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {
    /** 0 when the place was found, else the service's error status. */
    public int status;
    public CloudPoiInfo poiInfo;

    /** Reads {"status", "content": place}; a non-zero status carries no place. */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        if (status != 0) {
            return;
        }
        poiInfo = CloudPoiInfo.fromJSON(json.getJSONObject("content"));
    }
}
