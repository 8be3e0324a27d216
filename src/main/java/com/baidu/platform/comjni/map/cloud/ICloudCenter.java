package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Cloud search entry points: local search by keyword, detail by uid and reverse geocoding. Each
 * search returns whether a request was sent.
 */
public interface ICloudCenter {

    void setCloudListener(CloudListener cloudListener);

    boolean searchCloud(String keyword);

    boolean searchDetail(String uid);

    boolean reverseGeocode(String location);
}
