package com.fendalor.mmhrider.model.utils;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * 类名称：GlideCacheUtil
 * 类描述：Glide缓存. Reads the size of Glide's disk cache, the folder that Glide's default
 * InternalCacheDiskCacheFactory keeps in the app's cache directory.
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * The cache size as text, e.g. "0.0B", "512.0B", "1.2KB", "3.4MB".
     */
    public String getCacheSize(Context context) {
        File folder = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return getFormatSize(getFolderSize(folder));
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    private String getFormatSize(double size) {
        if (size < 1024) {
            return size + "B";
        }
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return String.format(Locale.US, "%.1fKB", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.1fMB", megaByte);
        }
        return String.format(Locale.US, "%.1fGB", megaByte / 1024);
    }
}
