// Stand-in for the Baidu map SDK's cloud local search result
// (com.baidu.mapapi.cloud.CloudSearchResult): status, total and the places found.
package com.baidu.mapapi.cloud;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {
    /** 0 when the search succeeded, else the service's error status. */
    public int status;
    public int total;
    public List<CloudPoiInfo> poiList = new ArrayList<CloudPoiInfo>();

    /** Reads {"status", "total", "contents": [place...]}; a non-zero status carries no places. */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        if (status != 0) {
            return;
        }
        total = json.optInt("total");
        JSONArray contents = json.getJSONArray("contents");
        for (int i = 0; i < contents.length(); i++) {
            poiList.add(CloudPoiInfo.fromJSON(contents.getJSONObject(i)));
        }
    }
}
