// Stand-in for the Baidu map SDK's cloud search listener (com.baidu.mapapi.cloud.CloudListener):
// receives the results of local search, detail search and reverse geocoding.
package com.baidu.mapapi.cloud;

public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
