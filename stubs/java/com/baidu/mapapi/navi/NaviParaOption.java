// Stand-in for the Baidu map SDK (com.baidu.mapapi.navi): the start and end points of a
// navigation request.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviParaOption {

    private LatLng startPoint;
    private LatLng endPoint;

    public NaviParaOption startPoint(LatLng point) {
        this.startPoint = point;
        return this;
    }

    public NaviParaOption endPoint(LatLng point) {
        this.endPoint = point;
        return this;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }
}
