// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): no map renderer here; it keeps the
// overlays, the user's position and the map status it was given, for reading back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MyLocationData myLocationData;
    /** No centre until one is set; zoom 12 until changed. */
    private MapStatus mapStatus = new MapStatus(null, 12);

    BaiduMap() {
    }

    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
