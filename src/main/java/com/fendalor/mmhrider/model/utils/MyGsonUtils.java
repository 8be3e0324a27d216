package com.fendalor.mmhrider.model.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：MyGsonUtils
 * 类描述：Json解析
 */
public class MyGsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Null for null, empty or unparsable text, so callers can read null as "nothing stored".
     */
    public static <T> T getBeanByJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty list for null, empty or unparsable text, since callers add the result to their
     * lists and read its size.
     */
    public static <T> List<T> getBeanListData(String json, TypeToken<List<T>> typeToken) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = gson.fromJson(json, typeToken.getType());
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }
}
