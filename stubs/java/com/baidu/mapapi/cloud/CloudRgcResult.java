// Stand-in for the Baidu map SDK's cloud reverse geocoding result
// (com.baidu.mapapi.cloud.CloudRgcResult): status, the address of a point and the places near it.
package com.baidu.mapapi.cloud;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {
    /** 0 when the point was resolved, else the service's error status. */
    public int status;
    public String formattedAddress;
    public double latitude;
    public double longitude;
    public List<CloudPoiInfo> pois = new ArrayList<CloudPoiInfo>();

    /**
     * Reads {"status", "result": {"location": {"lat", "lng"}, "formatted_address", "pois": [...]}};
     * a non-zero status carries no result.
     */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        if (status != 0) {
            return;
        }
        JSONObject result = json.getJSONObject("result");
        JSONObject location = result.getJSONObject("location");
        latitude = location.getDouble("lat");
        longitude = location.getDouble("lng");
        formattedAddress = result.optString("formatted_address");
        JSONArray list = result.getJSONArray("pois");
        for (int i = 0; i < list.length(); i++) {
            pois.add(CloudPoiInfo.fromJSON(list.getJSONObject(i)));
        }
    }
}
