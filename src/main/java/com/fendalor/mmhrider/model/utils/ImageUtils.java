package com.fendalor.mmhrider.model.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 类名称：ImageUtils
 * 类描述：图片加载
 */
public class ImageUtils {

    /**
     * Loads a local file path or a full URL into the view.
     */
    public static void displayCompleteUrl(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
