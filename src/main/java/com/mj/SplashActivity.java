/*
 * A splash screen that opens LoginActivity once, either when the base activity signals the move on
 * or when it reports no network. It also shortens the retries and timeouts of the shared HTTP
 * client.
 */
package com.mj;

import android.content.Intent;
import android.os.Bundle;

import co.bxvip.android.commonlib.http.ext.Ku;
import co.bxvip.sdk.ui.BxStartActivityImpl;

import com.fendalor.mmhrider.view.activity.LoginActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 开屏页
 */
public class SplashActivity extends BxStartActivityImpl {
    /**
     * Set on the first jump, so LoginActivity starts only once even if both hooks run; finish
     * still runs each time.
     */
    private boolean isStartActivity;
    @Override
    public synchronized void toYourMainActivity() {
        if(!isStartActivity) {
            isStartActivity=true;
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ku.Companion.setMaxTryCount(1);
        // Builds a copy of the shared client with two-second connect and read timeouts and
        // installs it, which together with a single try keeps requests made through Ku short.
        OkHttpClient client = Ku.Companion.getKClient().newBuilder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS).build();
        Ku.Companion.setClient(client);
    }

    @Override
    public boolean noNetworkJumpYourActivity() {
        if(!isStartActivity) {
            isStartActivity=true;
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
        // The base method's result is returned after the jump.
        return super.noNetworkJumpYourActivity();
    }

    @Override
    public boolean hideVersionShow() {
        return super.hideVersionShow();
    }

    @Override
    public boolean hideLoadingShow() {
        return super.hideLoadingShow();
    }
}
