/*
 * Shows the activity_down_apk layout with the title bar hidden. Loading data and setting up
 * listeners are left empty.
 */
package com.fendalor.mmhrider.view.activity;

import com.fendalor.mmhrider.R;

public class DownApkActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_down_apk;
    }

    @Override
    public void initView() {
        hideTitleBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
