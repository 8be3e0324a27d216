// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a change of the map's centre, or of its
// whole status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final LatLng target;
    private final MapStatus status;

    MapStatusUpdate(LatLng target, MapStatus status) {
        this.target = target;
        this.status = status;
    }

    /** The status after this update is applied to the current one. */
    MapStatus applyTo(MapStatus current) {
        return status != null ? status : new MapStatus(target, current.zoom);
    }
}
