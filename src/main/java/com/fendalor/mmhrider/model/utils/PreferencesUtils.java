package com.fendalor.mmhrider.model.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 类名称：PreferencesUtils
 * 类描述：本地存储. One SharedPreferences file for the app; objects are stored as Gson JSON.
 */
public class PreferencesUtils {

    private static final String NAME = "mmhrider";
    private SharedPreferences sharedPreferences;

    private PreferencesUtils(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesUtils get(Context context) {
        return new PreferencesUtils(context);
    }

    /**
     * "" when the key was never stored.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * null removes the key, so a later getString gives "".
     */
    public void putObject(String key, Object object) {
        if (object == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            put(key, new Gson().toJson(object));
        }
    }
}
