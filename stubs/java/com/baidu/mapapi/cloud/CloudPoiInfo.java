// Stand-in for the Baidu map SDK's cloud search point (com.baidu.mapapi.cloud.CloudPoiInfo): one
// place of a search answer.
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudPoiInfo {
    public int uid;
    public String title;
    public String address;
    public double latitude;
    public double longitude;
    /** Metres from the asked point; 0 where the answer gives none. */
    public int distance;

    /** Reads {"uid", "title", "address", "location": [lng, lat], "distance"}. */
    static CloudPoiInfo fromJSON(JSONObject json) throws JSONException {
        CloudPoiInfo info = new CloudPoiInfo();
        info.uid = json.getInt("uid");
        info.title = json.optString("title");
        info.address = json.optString("address");
        JSONArray location = json.getJSONArray("location");
        info.longitude = location.getDouble(0);
        info.latitude = location.getDouble(1);
        info.distance = json.optInt("distance");
        return info;
    }
}
