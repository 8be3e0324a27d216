/*
 * Holds the service address constants and builds each request URL by putting OUTER_BASE_URL in
 * front of an endpoint path.
 */
package com.fendalor.mmhrider.presenter;

/**
 * 类名称：BaseApi
 * 类描述：Api基础类
 */
public class BaseApi {

    public static String IMAGE_URL = "http://image-store.example/image/";

    //内网地址
    private static String IN_BASE_URL = "http://172.16.0.93";
    //基础请求地址 外网
    public static String OUTER_BASE_URL = "http://203.0.113.10:8979";

    /**
     * No separator is added, so the paths passed in start with their own slash.
     */
    public static String getUrl(String url) {
        StringBuilder builder = new StringBuilder();
        //外网地址
        builder.append(OUTER_BASE_URL).append(url);
        return builder.toString();
    }
}
