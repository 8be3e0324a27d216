package com.fendalor.mmhrider;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.fendalor.mmhrider.presenter.BaseApi;

import org.xutils.x;

/**
 * 类名称：MyApplication
 * 类描述：全局Application. Starts xUtils, points BaseApi and the OSS client at the server
 * setting, and holds the rider's last position and phone.
 */
public class MyApplication extends Application {

    /**
     * The rider's last position fix; 0 means none yet.
     */
    public static double Latitude, Longitude;
    /**
     * The logged-in rider's phone.
     */
    public static String phone;

    private static final String ACCESS_KEY_ID = "example-access-key-id";
    private static final String ACCESS_KEY_SECRET = "example-access-key-secret";

    private static OSS oss;

    public static OSS getOss() {
        return oss;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        // The system property mmhrider.server overrides the server_url resource.
        String server = System.getProperty("mmhrider.server");
        if (TextUtils.isEmpty(server)) {
            server = getString(R.string.server_url);
        }
        BaseApi.OUTER_BASE_URL = server;
        BaseApi.IMAGE_URL = server + "/example-bucket/image/";
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        oss = new OSSClient(this, server, credentialProvider);
    }
}
