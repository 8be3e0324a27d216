// Stand-in for the Baidu map SDK (com.baidu.mapapi.navi): navigation runs in the Baidu map app,
// which is not here; this keeps the last request it was given.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    private static NaviParaOption lastOption;

    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        lastOption = option;
    }

    /** The option of the last openBaiduMapNavi call, or null. */
    public static NaviParaOption getLastOption() {
        return lastOption;
    }
}
