/*
 * Runs a withdrawal form: it shows the withdrawable amount passed in the intent and the payout
 * account of the chosen type, then submits an amount against that account. getData fetches the
 * account list, and the what 1 response stores the first record matching isAlipay as bankCard, or
 * clears bankCard and shows the type as unbound. confirm checks the entered amount against ktPrice
 * and bankCard before posting with what 3. That response swaps the form for the success panel and
 * posts the remaining amount. Popup callbacks and EventBus events change isAlipay or bankCard and
 * fetch again.
 */
package com.fendalor.mmhrider.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.EventBusUtils;
import com.fendalor.mmhrider.model.entity.BankCard;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.defindview.MoneyEditText;
import com.fendalor.mmhrider.view.dialog.BindPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TiXianActivity extends BaseActivity implements BindPopup.myClickListener {

    @Bind(R.id.iv_pay)
    ImageView ivPay;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.choose_card)
    RelativeLayout chooseCard;
    @Bind(R.id.add_card)
    TextView addCard;
    @Bind(R.id.m_card)
    RelativeLayout mCard;
    @Bind(R.id.money)
    MoneyEditText money;
    @Bind(R.id.kt_money)
    TextView ktMoney;
    @Bind(R.id.all_money)
    TextView allMoney;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.lin_tx)
    LinearLayout linTx;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.done)
    TextView done;
    @Bind(R.id.lin_cg)
    LinearLayout linCg;
    private BindPopup bindPopup;

    /**
     * Withdrawable amount, parsed once from the data extra in initView; it is the upper bound
     * confirm accepts.
     */
    private Double ktPrice = 0.0;

    /**
     * Last account-list response, which edit passes on.
     */
    private BankCard bank;

    /**
     * Account whose id confirm sends; while it is null, confirm shows a prompt instead of posting.
     */
    private BankCard.RecordsBean bankCard;

    /**
     * Only the first 15 records of page 1 are searched for a matching type.
     */
    private int page = 1;
    private int size = 15;

    /**
     * Text of the last submitted amount, read again when the what 3 response arrives to compute
     * the remainder.
     */
    private String price;

    /**
     * Chosen payout type; it starts false, so the first fetch looks for the 微信 record.
     */
    private boolean isAlipay;

    @Override
    protected int getLayout() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initView() {
        setTitle("提现");
        // Registered here and unregistered in onDestroy, so the Event handlers only run between
        // the two.
        EventBus.getDefault().register(this);
        linCg.setVisibility(View.GONE);
        linTx.setVisibility(View.VISIBLE);
        bindPopup = new BindPopup(this);
        bindPopup.setMyClickListener(this);
        // The data extra must be a numeric string; Double.valueOf throws on a missing extra or on
        // text that is not a number.
        ktPrice = Double.valueOf(getIntent().getStringExtra("data"));
        ktMoney.setText("可提现金额 " + ktPrice + " 元");
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        get(HttpCent.getBank(this, page, size), true, 1);
    }

    @Override
    public void getOnSuccess(String data, int what) {
        if (what == 1) {
            bank = MyGsonUtils.getBeanByJson(data, BankCard.class);
            if (bank.getRecords().size() > 0) {
                // Records are checked in order, and the first whose bank name matches the chosen
                // type wins; returning here also skips the superclass getOnSuccess call at the
                // end.
                for (BankCard.RecordsBean bean : bank.getRecords()) {
                    if (bean.getBankName().equals("支付宝") && isAlipay) {
                        bankCard = bean;
                        name.setText("支付宝");
                        ivPay.setImageResource(R.mipmap.ima_ailipay);
                        number.setText(!TextUtils.isEmpty(bean.getAccountNumber()) ? bean.getAccountNumber() : "未绑定");
                        return;
                    }
                    if (bean.getBankName().equals("微信") && !isAlipay) {
                        bankCard = bean;
                        name.setText("微信");
                        ivPay.setImageResource(R.mipmap.wxp);
                        number.setText(!TextUtils.isEmpty(bean.getAccountNumber()) ? bean.getAccountNumber() : "未绑定");
                        return;
                    }
                }
                // no record for the selected type: show it as unbound, with no account chosen
                bankCard = null;
                List<BankCard.RecordsBean> records = new ArrayList<>();
                BankCard.RecordsBean alipayBean = new BankCard.RecordsBean();
                alipayBean.setBankName("支付宝");
                ivPay.setImageResource(R.mipmap.ima_ailipay);
                alipayBean.setAccountNumber("未绑定");
                records.add(alipayBean);

                BankCard.RecordsBean wechatBean = new BankCard.RecordsBean();
                wechatBean.setBankName("微信");
                ivPay.setImageResource(R.mipmap.wxp);
                wechatBean.setAccountNumber("未绑定");
                records.add(wechatBean);
                name.setText(isAlipay ? "支付宝" : "微信");
                ivPay.setImageResource(isAlipay ? R.mipmap.ima_ailipay : R.mipmap.wxp);
                number.setText("未绑定");
            } else {
                // With no records, two placeholder entries marked 未绑定 are stored into bank, so
                // edit passes them on; bankCard keeps its earlier value in this branch.
                bank.setRecords(new ArrayList<BankCard.RecordsBean>());
                BankCard.RecordsBean alipayBean = new BankCard.RecordsBean();
                alipayBean.setBankName("支付宝");
                ivPay.setImageResource(R.mipmap.ima_ailipay);
                alipayBean.setAccountNumber("未绑定");
                bank.getRecords().add(alipayBean);

                BankCard.RecordsBean wechatBean = new BankCard.RecordsBean();
                wechatBean.setBankName("微信");
                ivPay.setImageResource(R.mipmap.wxp);
                wechatBean.setAccountNumber("未绑定");
                bank.getRecords().add(wechatBean);
                number.setText("未绑定");
                // The icon set here is the one left showing, since it comes after the earlier
                // setImageResource calls.
                if (isAlipay){
                    name.setText("支付宝");
                    ivPay.setImageResource(R.mipmap.ima_ailipay);
                }else {
                    name.setText("微信");
                    ivPay.setImageResource(R.mipmap.wxp);
                }
            }
        } else if (what == 3) {
            linCg.setVisibility(View.VISIBLE);
            linTx.setVisibility(View.GONE);
            // Posts the remaining balance with what 20002: ktPrice 100.0 and price "30" give 70.0.
            // ktPrice itself is not reduced.
            EventBus.getDefault().post(new CurrencyEvent<Double>(ktPrice - Double.valueOf(price), 20002));
        }
        super.getOnSuccess(data, what);
    }

    @OnClick({R.id.confirm, R.id.m_card, R.id.all_money, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                price = money.getText().toString();
                if (!stringIsEmpty(price)) {
                    // An amount equal to the limit passes: with ktPrice 50.0, 50 is accepted and
                    // 50.01 shows the amount error.
                    if (Double.valueOf(price) <= ktPrice) {
                        if (null != bankCard) {
                            post(HttpCent.distributionApply(this, bankCard.getId(), Double.valueOf(price)), false, 3);
                        } else {
                            showInfo("请选择银行卡");
                        }
                    } else {
                        showInfo("请输入正确的金额");
                    }
                } else {
                    showInfo("请输入提现金额");
                }
                break;
            case R.id.m_card:
                bindPopup.showPopupWindow();
                break;
            case R.id.all_money:
                money.setText("");
                // Fills the field with the Double text of ktPrice, for example 50.0.
                money.setText(String.valueOf(ktPrice));
                break;
            case R.id.done:
                finish();
                break;
        }
    }

    /**
     * EventBus matches subscribers by the event's class, so this method also receives every
     * CurrencyEvent this activity posts, including the Double one with what 20002; the what check
     * keeps that payload from being read as a record.
     */
    @Subscribe
    public void Event(CurrencyEvent<BankCard.RecordsBean> event) {
        // Event 20000 sets bankCard, as does the record shown for the chosen type. It is stored even when its bank name is empty, and in
        // that case the add-card row is shown instead.
        if (event.getWhat() == 20000) {
            bankCard = event.getData();
            if (!stringIsEmpty(bankCard.getBankName())) {
                chooseCard.setVisibility(View.VISIBLE);
                addCard.setVisibility(View.GONE);
                name.setText(bankCard.getBankName());
                number.setText(bankCard.getAccountNumber());
            } else {
                chooseCard.setVisibility(View.GONE);
                addCard.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void wx() {
        // The flag is set before getData, so the response picks the record of the new type.
        isAlipay = false;
        getData();
    }

    @Override
    public void zfb() {
        isAlipay = true;
        getData();
    }

    @Override
    public void edit() {
        // Opens ChoosePayActivity with the last fetched list. bank is null if no what 1 response
        // has arrived yet, and the data extra is the same fixed string whichever type is chosen.
        Intent intent = new Intent(this, ChoosePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bank", bank);
        bundle.putString("data", "支付宝");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe
    public void Event(EventBusUtils<String> eventBusUtils) {
        // On what 10003 the account list is fetched again after 100 ms through a Handler, rather
        // than at once.
        if (eventBusUtils.getWhat() == 10003) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 100);
        }

    }
}
