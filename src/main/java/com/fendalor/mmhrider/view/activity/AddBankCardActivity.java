/*
 * Lets the rider enter an account name, bank and card number and submit them. The confirm click
 * checks the three fields in a fixed order and shows a prompt for the first empty one. When all
 * three are filled, it posts the add request with requestCode 1. getOnSuccess matches that code,
 * confirms, broadcasts event 20001 and closes the screen. BankCardListActivity listens for 20001
 * and reloads its list.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.presenter.HttpCent;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardActivity extends BaseActivity {

    @Bind(R.id.tv_address)
    EditText tvAddress;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_number)
    EditText tvNumber;
    @Bind(R.id.confirm)
    TextView confirm;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initView() {
        setTitle("绑定银行卡");
    }

    @Override
    public void initData() {

    }

    @Override
    public void getOnSuccess(String json, int requestCode) {
        switch (requestCode) {
            case 1:
                showInfo("添加成功");
                // The payload is an empty string; only the code 20001 matters to the list screen's
                // subscriber.
                EventBus.getDefault().post(new CurrencyEvent<String>("", 20001));
                finish();
                break;
        }
        // The base handler still runs after the local handling.
        super.getOnSuccess(json, requestCode);
    }

    @OnClick({R.id.confirm, R.id.tv_name, R.id.tv_address, R.id.tv_number})
    public void onViewClicked(View view) {
        // Clicks on the three text fields reach this switch but match no case, so nothing happens.
        switch (view.getId()) {
            case R.id.confirm:
                String name = tvName.getText().toString();
                String address = tvAddress.getText().toString();
                String number = tvNumber.getText().toString();
                if (stringIsEmpty(name)) {
                    showInfo("请输入用户名称");
                } else if (stringIsEmpty(address)) {
                    showInfo("请输入开户银行");
                } else if (stringIsEmpty(number)) {
                    showInfo("请输入银行卡号");
                } else {
                    // The requestCode 1 passed here is the case that getOnSuccess acts on.
                    post(HttpCent.getAddBank(this, number, address, name, 0), true, 1);
                }
                break;
        }
    }
}
