package com.fendalor.mmhrider.model.utils;

import android.app.Activity;

/**
 * 类名称：SizeUtils
 * 类描述：尺寸工具. Each screen creates one for itself.
 */
public class SizeUtils {

    private Activity activity;

    public SizeUtils(Activity activity) {
        this.activity = activity;
    }
}
