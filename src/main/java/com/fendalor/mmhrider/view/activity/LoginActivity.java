/*
 * Handles sign-in and the startup checks that come before it. initView hides the title bar and
 * requests version data (request 2). initData fills in the agreement text, and when a stored user
 * record parses, it sets the global phone and goes straight to the main screen. A login tap
 * validates and posts the phone and password (request 1); getOnSuccess then saves the returned
 * user with the typed phone and opens the main screen. Other taps open the register,
 * forgot-password or agreement screens.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.UserInfo;
import com.fendalor.mmhrider.model.entity.Version;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_password)
    EditText tvPassword;
    /**
     * Copied from the inputs at the login tap and read again in getOnSuccess, so the saved user
     * and MyApplication.phone carry the number that was typed when the request was sent.
     */
    private String phone;
    private String password;
    @Bind(R.id.xie_yi)
    TextView xie_yi;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        hideTitleBar();
        checkupData();
    }


    @Override
    public void initData() {
        String appName = getResources().getString(R.string.app_name);
        xie_yi.setText("登录及同意《" + appName + "第三方协议》");
        // getOnSuccess writes the stored userInfo JSON after a successful login. When parsing
        // yields null, the user stays on this screen.
        String user = preferencesUtils.getString("userInfo");
        UserInfo userInfo = MyGsonUtils.getBeanByJson(user, UserInfo.class);
        if (userInfo != null) {
            MyApplication.phone = userInfo.getPhone();
            // finish removes this screen, so pressing back from the main screen does not return to
            // login.
            startNewActivity(MainActivity.class);
            finish();
        }
    }

    @OnClick({R.id.tv_register, R.id.login, R.id.tv_forget,R.id.xie_yi,R.id.tv_phone,R.id.tv_password})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.login:
                phone = tvPhone.getText().toString();
                password = tvPassword.getText().toString();
                // Both fields are read before either is checked, and the phone is checked first,
                // so each tap shows only one message.
                if (stringIsEmpty(phone)) {
                    showInfo("请输入手机号");
                    return;
                }
                if (stringIsEmpty(password)) {
                    showInfo("请输入密码");
                    return;
                }
                post(HttpCent.login(phone, password), true, 1);
                break;
            case R.id.tv_register:
                startNewActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                startNewActivity(ForGetActivity.class);
                break;
            case R.id.xie_yi:
                startNewActivity(AgreementActivity.class);
                break;
            default: break;
        }
    }

    @Override
    public void getOnSuccess(String json, int requestCode) {
        if (requestCode == 1) {
            UserInfo userInfo = MyGsonUtils.getBeanByJson(json, UserInfo.class);
            userInfo.setPhone(phone);
            MyApplication.phone = phone;
            preferencesUtils.putObject("userInfo", userInfo);
            startNewActivity(MainActivity.class);
            finish();
        }else if (requestCode==2){
            // A version response that fails to parse or check is only logged, which leaves the
            // login screen usable.
            try {
                Version version = MyGsonUtils.getBeanByJson(json, Version.class);
                check(version);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        super.getOnSuccess(json, requestCode);
    }

    public void checkupData(){
        get(HttpCent.show(this), true, 2);
    }

    @Override
    public void getOnFinish() {
        super.getOnFinish();
    }


    public void check(Version version){
        if (version.getCode() > 25){
            if (version.getStatus() == 0){

            }
            if (version.getStatus() == 1){

            }
        }
    }
}
