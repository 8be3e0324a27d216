/*
 * Lets a user reset a password using a phone number and a verification code. A get-code tap
 * requests a code (request 1); on success, getOnSuccess locks the button and runs a 60-second
 * countdown on its label until onFinish unlocks it. A submit tap validates the four fields and
 * sends the change (request 2), and success closes the screen. isClick and time are shared by the
 * click handler and the timer callbacks, and onDestroy stops the timer.
 */
package com.fendalor.mmhrider.view.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.presenter.HttpCent;

public class ForGetActivity extends BaseActivity {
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
    private CountDownTimer countDownTimer;
    /**
     * 0 lets the get-code button send a request and 1 means a countdown is running. It is set only
     * after a successful code request, so a failed request leaves the button usable.
     */
    private int isClick = 0;
    /**
     * Seconds shown on the get-code label during the countdown, reset to 60 each time a countdown
     * starts.
     */
    private int time = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_for_get;
    }

    @Override
    public void initView() {
        setTitle("找回密码");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_phone, R.id.tv_password, R.id.tv_new_password, R.id.tv_getCode, R.id.login, R.id.tv_code})
    public void onViewClicked(View view) {
        // Checks run in field order and stop at the first empty field, so each tap shows only one
        // message. Passwords are compared only when both are filled in.
        if (view.getId() == R.id.login) {
            String phone = tvPhone.getText().toString();
            if (stringIsEmpty(phone)) {
                showInfo("请输入手机号");
                return;
            }
            String code = tvCode.getText().toString();
            if (stringIsEmpty(code)) {
                showInfo("请输入验证码");
                return;
            }
            String password = tvPassword.getText().toString();
            if (stringIsEmpty(password)) {
                showInfo("请输入密码");
                return;
            }
            String confirmPassword = tvNewPassword.getText().toString();
            if (stringIsEmpty(confirmPassword)) {
                showInfo("请输入确认密码");
                return;
            }
            if (!password.equals(confirmPassword)) {
                showInfo("两次密码不一致");
                return;
            }
            post(HttpCent.editPassword(phone, code, password), true, 2);
        } else if (view.getId() == R.id.tv_getCode) {
            // Taps on the get-code button are ignored while a countdown is running.
            if (isClick == 0) {
                String phone = tvPhone.getText().toString();
                if (stringIsEmpty(phone)) {
                    showInfo("请输入手机号");
                    return;
                }
                get(HttpCent.getFindCode(phone,2), true, 1);
            }
        }
    }

    @Override
    public void getOnSuccess(String json, int requestCode) {
        if (requestCode == 1) {
            isClick = 1;
            time = 60;
            // The timer runs 60000 ms in 1000 ms steps. Each tick lowers time by one, so the first
            // tick shows "59s后重试".
            countDownTimer = new CountDownTimer(1000 * 60, 1000) {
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
        } else if (requestCode == 2) {
            showInfo("修改成功");
            finish();
        }
        super.getOnSuccess(json, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks so they no longer write to tvGetCode once the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
