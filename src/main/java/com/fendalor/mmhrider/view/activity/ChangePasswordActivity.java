/*
 * Password change screen. onViewClicked checks that both fields are non-empty, then posts the
 * request through BaseActivity.post with a loading dialog and order 1. A success response shows a
 * toast and closes the screen.
 */
package com.fendalor.mmhrider.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.presenter.HttpCent;

public class ChangePasswordActivity extends BaseActivity {


    @Bind(R.id.Password)
    EditText Password;
    @Bind(R.id.newPassword)
    EditText newPassword;
    @Bind(R.id.login)
    TextView login;


    @Override
    protected int getLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setTitle("修改密码");

    }

    @Override
    public void initData() {

    }

    @Override
    public void getOnSuccess(String s, int order) {
        // This runs on any success, whatever the order; this screen sends only the request with
        // order 1.
        showInfo("修改成功");
        finish();
        super.getOnSuccess(s, order);
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        // Only "" is rejected, so whitespace-only input passes both checks.
        final String password = Password.getText().toString();
        final String passwordNew = newPassword.getText().toString();
        if ("".equals(password)) {
            showInfo("请输入原码");
        } else if ("".equals(passwordNew)) {
            showInfo("请输入新密码");
        } else {
            // The request uses MyApplication.phone together with the old and new passwords. Error
            // codes are shown by BaseActivity.post, since getOnError is not overridden.
            post(HttpCent.editPasswordByOld(this, MyApplication.phone, password, passwordNew), true, 1);

        }

    }
}
