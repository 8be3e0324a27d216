/*
 * Lets the user enter an account for one of two payment types, "支付宝" or "微信", and send it as a
 * binding request. payType first comes from the launching intent. Tapping type1 or type2 changes
 * it, and choosePay then moves the green tick between image1 and image2. initData reads the
 * existing record ids for both types from the "bank" extra, and the confirm request sends the id
 * that matches payType. When request 1 succeeds, the screen posts an EventBusUtils event with code
 * 10003 and closes.
 */
package com.fendalor.mmhrider.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.EventBusUtils;
import com.fendalor.mmhrider.model.entity.BankCard;
import com.fendalor.mmhrider.presenter.HttpCent;

import org.greenrobot.eventbus.EventBus;

public class ChoosePayActivity extends BaseActivity {

    @Bind(R.id.tv_account)
    EditText tvAccount;
    @Bind(R.id.image_pay)
    ImageView imagePay;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.type1)
    RelativeLayout type1;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.type2)
    RelativeLayout type2;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Only the exact string "支付宝" selects the first option. Every other value, including any other
     * "data" extra, is treated as "微信" by choosePay and by the confirm branch.
     */
    private String payType;
    private BankCard bankCard;
    /**
     * These stay 0 when the bank records hold no entry with the matching name, and 0 is then sent
     * with the request.
     */
    private int alipayId = 0;
    private int wxId = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_pay;
    }

    @Override
    public void initView() {
        setTitle("账号绑定");
        // choosePay calls equals on payType straight away, so the intent must carry a "data"
        // string.
        payType = getIntent().getStringExtra("data");
        choosePay();
    }

    @Override
    public void initData() {
        // Assumes the "bank" extra is present and its record list is non-null. If two records have
        // the same name, the later one's id wins.
        bankCard = (BankCard) getIntent().getSerializableExtra("bank");
        for (BankCard.RecordsBean record : bankCard.getRecords()) {
            if (record.getBankName().equals("微信")) {
                wxId = record.getId();
            } else if (record.getBankName().equals("支付宝")) {
                alipayId = record.getId();
            }
        }
    }

    @Override
    public void getOnSuccess(String result, int call) {
        switch (call) {
            case 1:
                showInfo("绑定成功");
                // Code 10003 is the signal other listeners receive when a binding succeeds. The
                // event is posted before finish so it is sent while this screen still exists.
                EventBus.getDefault().post(new EventBusUtils("", 10003));
                finish();
                break;
        }
        // The base handler runs for every call code, after the case-specific work.
        super.getOnSuccess(result, call);
    }

    @OnClick({R.id.type1, R.id.type2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                payType = "支付宝";
                choosePay();
                break;
            case R.id.type2:
                payType = "微信";
                choosePay();
                break;
            case R.id.tv_confirm:
                // TextUtils.isEmpty only rejects empty text, so an account made only of spaces is
                // still sent.
                if (!TextUtils.isEmpty(tvAccount.getText().toString())) {
                    if (payType.equals("支付宝")) {
                        // The last argument 1 is the request code that getOnSuccess matches to
                        // show success and close.
                        post(HttpCent.getAddBank(this, tvAccount.getText().toString(), "支付宝", "支付宝", alipayId), true, 1);
                    } else {
                        post(HttpCent.getAddBank(this, tvAccount.getText().toString(), "微信", "微信", wxId), true, 1);
                    }
                } else {
                    showInfo("请输入账号");
                }
                break;
        }
    }

    /**
     * Draws the selected option with R.mipmap.gougreen and the other with R.mipmap.gouhui, so
     * exactly one of the two images shows as chosen.
     */
    public void choosePay() {
        if (payType.equals("支付宝")) {
            image1.setImageResource(R.mipmap.gougreen);
            image2.setImageResource(R.mipmap.gouhui);
        } else {
            image1.setImageResource(R.mipmap.gouhui);
            image2.setImageResource(R.mipmap.gougreen);
        }
    }
}
