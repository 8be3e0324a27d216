/*
 * Settings screen: it shows the image cache size when built and turns push delivery on or off
 * through the second switch. On exit it clears the saved alias and user info, closes every
 * activity and opens the login screen.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.utils.ActivityGroupUtils;
import com.fendalor.mmhrider.model.utils.GlideCacheUtil;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    @Bind(R.id.switch1)
    Switch switch1;
    @Bind(R.id.switch2)
    Switch switch2;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.rl_cache)
    RelativeLayout rlCache;
    @Bind(R.id.exit)
    TextView exit;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setTitle("设置");

        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
    }

    @Override
    public void initData() {

        // Checked resumes JPush for the application context, and unchecked stops it.
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    JPushInterface.resumePush(getApplicationContext());
                }else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }

    @OnClick({R.id.exit ,R.id.switch1, R.id.switch2, R.id.tv_cache, R.id.rl_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:

                // The stored alias is blanked and userInfo set to null before all activities are
                // finished, so the old user's data is gone from preferences when LoginActivity
                // opens.
                preferencesUtils.put("aliasId", "");
                preferencesUtils.putObject("userInfo", null);
                ActivityGroupUtils.finishAllActivity();
                startNewActivity(LoginActivity.class);
                break;
            case R.id.rl_cache:
                break;
        }
    }
}
