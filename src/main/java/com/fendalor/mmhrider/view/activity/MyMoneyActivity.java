/*
 * Shows an account balance and a paged list of TJEntity records, with pull-down refresh and
 * load-more on a TwinklingRefreshLayout. initView sets up the refresh layout and its listener, and
 * registers with EventBus. initData starts a refresh, whose onRefresh callback resets page and
 * calls getData. getOnSuccess fills the list or the balance according to the request order, and
 * getOnFinish stops the refresh indicators. The page counter, the list shared with the adapter,
 * and tMoney are the state these paths share.
 */
package com.fendalor.mmhrider.view.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.PersonalInfo;
import com.fendalor.mmhrider.model.entity.TJEntity;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.adapter.MyMoneyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMoneyActivity extends BaseActivity {

    @Bind(R.id.dNumber)
    TextView dNumber;
    @Bind(R.id.take_beans)
    TextView takeBeans;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.zwxx)
    ImageView zwxx;
    /**
     * Starts at 1. onRefresh sets it back to 1 and onLoadMore adds 1 before each getData call;
     * getOnSuccess reads it to decide whether to clear the list first.
     */
    private int page = 1;//页码
    private JSONObject jsonObject;
    /**
     * The adapter holds this same list object, so it is only changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<TJEntity> list = new ArrayList<>();
    private MyMoneyAdapter adapter;
    private PersonalInfo personalInfo;
    /**
     * Holds 0 until the first account response arrives, so a withdraw tap before then shows the
     * no-amount message.
     */
    private double tMoney;//余额

    @Override
    protected int getLayout() {
        return R.layout.activity_my_money;
    }

    @Override
    public void initView() {
        setTitle("余额");
        // Pairs with the unregister in onDestroy; while registered, the Event method receives
        // CurrencyEvent posts.
        EventBus.getDefault().register(this);
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow_down);
        refresh.setHeaderView(sinaRefreshView);
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, after two load-mores page is 3; a pull-down puts it back to 1, so
                // the next records response replaces the list.
                page = page + 1;
                getData();
            }
        });
        adapter = new MyMoneyAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starting the header refresh calls onRefresh, so page 1 and the balance load without a
        // manual pull.
        refresh.startRefresh();
    }

    /**
     * Each load sends two requests. Request 1 fetches a record page of 15 rows and request 2
     * fetches the account info; getOnSuccess tells them apart by order.
     */
    private void getData() {
        get(HttpCent.distributionDetail(this, page, 15), true, 1);
        get(HttpCent.getInfo(this), true, 2);
    }

    @Override
    public void getOnSuccess(String data, int order) {
        if (order == 1) {
            try {
                // Page 1 replaces the list and later pages append; for example, page 2 adds up to
                // the next 15 rows after the first 15.
                if (page == 1) {
                    list.clear();
                }
                jsonObject = new JSONObject(data);

                list.addAll(MyGsonUtils.getBeanListData(jsonObject.getString("records"), new TypeToken<List<TJEntity>>() {
                }));
                // zwxx is shown only while the list is empty.
                if (list.size() > 0) {
                    zwxx.setVisibility(View.GONE);
                } else {
                    zwxx.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                adapter.notifyDataSetChanged();
                e.printStackTrace();
            }
        } else if (order == 2) {
            // The balance is shown by string concatenation of the double, so 12.5 shows "12.5" and
            // 10 shows "10.0".
            personalInfo = MyGsonUtils.getBeanByJson(data, PersonalInfo.class);
            tMoney = personalInfo.getAccount();
            dNumber.setText(tMoney + "");
        }
        super.getOnSuccess(data, order);
    }

    @Override
    public void getOnFinish() {
        // Both are stopped because the same finish callback serves a pull-down refresh and a
        // load-more, and either one may be in progress.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        super.getOnFinish();
    }


    @OnClick({R.id.dNumber, R.id.take_beans, R.id.zwxx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNumber:
                break;
            case R.id.take_beans:
                //提现
                if (tMoney > 0) {
                    // The balance goes to TiXianActivity as a string, for example "12.5".
                    startNewActivity(TiXianActivity.class, String.valueOf(tMoney));
                } else {
                    showInfo("无可提现金额");
                }
                break;
            case R.id.zwxx:
                break;
        }
    }

    @Subscribe
    public void Event(CurrencyEvent<Double> event) {
        int what = event.getWhat();
        // For 20001 the refresh starts 100 ms later on a new Handler. That Handler binds to the
        // looper of the thread that delivers the event, which with this plain @Subscribe is the
        // posting thread. For 20002 the refresh starts at once.
        if (what == 20001) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh.startRefresh();
                }
            }, 100);
        } else if (what == 20002) {
            refresh.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
