/*
 * Collects an Alipay account, name, phone number and verification code. A confirm click checks the
 * four inputs in that order and shows a prompt for the first empty one.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;

public class AddZFBActivity extends BaseActivity {

    @Bind(R.id.tv_account)
    EditText tvAccount;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.getCode)
    TextView getCode;
    @Bind(R.id.tv_code)
    EditText tvCode;
    @Bind(R.id.confirm)
    TextView confirm;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_zfb;
    }

    @Override
    public void initView() {
        setTitle("绑定支付宝");
    }

    @Override
    public void initData() {

    }

    /**
     * All six bound views route here. Only confirm has a case, so clicks on the inputs or getCode
     * do nothing.
     */
    @OnClick({R.id.confirm, R.id.tv_name, R.id.tv_account, R.id.tv_code, R.id.tv_phone, R.id.getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                String account = tvAccount.getText().toString();
                String name = tvName.getText().toString();
                String phone = tvPhone.getText().toString();
                String code = tvCode.getText().toString();
                if (stringIsEmpty(account)) {
                    showInfo("请输入支付宝账号");
                } else if (stringIsEmpty(name)) {
                    showInfo("请输入姓名");
                } else if (stringIsEmpty(phone)) {
                    showInfo("请输入手机号");
                } else if (stringIsEmpty(code)) {
                    showInfo("请输入验证码");
                }
                break;
        }
    }

    @Override
    public void getOnSuccess(String json, int requestCode) {
        // No request code is handled locally. Every success result goes on to BaseActivity.
        switch (requestCode) {

        }
        super.getOnSuccess(json, requestCode);
    }
}
