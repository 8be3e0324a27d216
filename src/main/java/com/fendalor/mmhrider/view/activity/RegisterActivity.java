/*
 * Runs the registration screen. The get-code button requests a verification code and then locks
 * itself for a 60-second countdown. The register button checks that phone, code, password and
 * confirmation are filled and that both passwords match, then hands phone, code and password on to
 * UploadDataActivity. The fields isClick, time and countDownTimer are shared by the click handler,
 * the timer callbacks and onDestroy; while isClick is 1, a countdown is running and new code
 * requests are refused.
 */
package com.fendalor.mmhrider.view.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.presenter.BaseApi;
import com.fendalor.mmhrider.presenter.HttpCent;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_code)
    EditText tvCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_password)
    EditText tvPassword;
    @Bind(R.id.tv_new_password)
    EditText tvNewPassword;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.xie_yi)
    TextView xieYi;
    private CountDownTimer countDownTimer;
    /**
     * 0 lets a code request go out; it is set to 1 when the code reply succeeds and back to 0 when
     * the countdown finishes.
     */
    private int isClick = 0;
    /**
     * Seconds left on the countdown label, decremented by the timer callbacks rather than taken
     * from millisUntilFinished.
     */
    private int time = 0;
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

        String name = getResources().getString(R.string.app_name);

        xieYi.setText("登录及同意《"+name+"第三方协议》");
    }

    @Override
    public void initView() {
        hideTitleBar();
    }

    @OnClick({R.id.tv_login, R.id.tv_phone, R.id.tv_code, R.id.tv_getCode, R.id.tv_password, R.id.tv_new_password, R.id.login, R.id.xie_yi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                phone = tvPhone.getText().toString();
                if(stringIsEmpty(phone)){
                    showInfo("请输入手机号");
                }else {
                    String code = tvCode.getText().toString();
                    if(stringIsEmpty(code)){
                        showInfo("请输入验证码");
                    }else {
                        String pass = tvPassword.getText().toString();
                        if(stringIsEmpty(pass)){
                            showInfo("请输入密码");
                        }else {
                            String confirmPass = tvNewPassword.getText().toString();
                            if(stringIsEmpty(confirmPass)){
                                showInfo("请输入确认密码");
                            }else {
                                // Checks run in the order phone, code, password, confirmation and
                                // stop at the first empty one; only a matching pair moves on to
                                // UploadDataActivity.
                                if(pass.equals(confirmPass)){
                                    startNewActivity(UploadDataActivity.class, phone,code,pass);
                                }else {
                                    showInfo("两次密码不一致");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_getCode://验证码
                // While a countdown runs, isClick is 1, so further taps are ignored without any
                // message.
                if(isClick == 0){
                    phone = tvPhone.getText().toString();
                    if(stringIsEmpty(phone)){
                        showInfo("请输入手机号");
                    }else {
                        get(HttpCent.getRCode(phone, 2), true, 1);
                    }
                }
                break;
            case R.id.xie_yi:

                String url = BaseApi.OUTER_BASE_URL;
                String name = getResources().getString(R.string.app_name);
                startNewActivity(MyWebViewActivity.class,name+"第三协议",url+"/dictionary/agreement");
                break;
            case R.id.tv_login:

                finish();
                break;
        }
    }

    @Override
    public void getOnSuccess(String data, int code) {
        // Request code 1 is the verification-code reply, and the countdown starts only in this
        // success path.
        if (code == 1) {
                isClick = 1;
                time = 60;
            // 60000 ms in 1000 ms steps: time starts at 60, so the first tick shows 59s后重试, then
            // one less on each tick until onFinish restores the label and unlocks the button.
            countDownTimer =  new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time = time - 1;
                    tvGetCode.setText(time + "s后重试");
                }

                @Override
                public void onFinish() {
                    isClick = 0;
                    tvGetCode.setText("获取验证码");
                }
            }.start();
        }else if(code == 2){
            showInfo("注册成功");
            startNewActivity(UploadDataActivity.class, "id", "第一次");
            finish();
        }
        super.getOnSuccess(data, code);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from writing to tvGetCode after the activity is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
