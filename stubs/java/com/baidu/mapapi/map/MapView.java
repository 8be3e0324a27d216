// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a blank view holding its BaiduMap (the
// map renderer is not here).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** With no renderer there is nothing to release. */
    public void onDestroy() {
    }

    /** The blank stand-in view draws no zoom controls, shown or not. */
    public void showZoomControls(boolean show) {
    }
}
