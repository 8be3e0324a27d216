package com.fendalor.mmhrider.model.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：ActivityGroupUtils
 * 类描述：页面管理. Every screen registers itself on creation; finishAllActivity closes them all.
 * The screens are held weakly, so destroyed ones are not kept alive.
 */
public class ActivityGroupUtils {

    private static List<WeakReference<Activity>> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(new WeakReference<>(activity));
    }

    public static void finishAllActivity() {
        for (WeakReference<Activity> reference : activityList) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
