package com.fendalor.mmhrider.view.activity;

import com.fendalor.mmhrider.R;

/**
 * 提交成功. Shown once the registration data is submitted.
 */
public class UploadDoneActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_done;
    }

    @Override
    public void initView() {
        setTitle("提交成功");
    }

    @Override
    public void initData() {
    }
}
