/*
 * Thin wrappers over android.util.Log at info and error level. Both pass tag and message through
 * unchanged.
 */
package com.fendalor.mmhrider.model.utils;

import android.util.Log;

/**
 * 类名称：Debug
 * 类描述：日志输出
 */
public class Debug {

    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
