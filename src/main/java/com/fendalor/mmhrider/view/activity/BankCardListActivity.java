/*
 * Shows the rider's bank cards and lets one be picked. initView registers on EventBus and attaches
 * an adapter over bankCardList; initData fetches page 1. A tap posts event 20000 with the chosen
 * record and finishes. The title's right button opens AddBankCardActivity, whose success event
 * 20001 makes this screen fetch again.
 */
package com.fendalor.mmhrider.view.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.BankCard;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.adapter.BankCardListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BankCardListActivity extends BaseActivity {

    /**
     * The adapter holds this same list object, so updates change it in place instead of
     * reassigning it.
     */
    private List<BankCard.RecordsBean> bankCardList = new ArrayList<>();
    /**
     * page and size are never changed in this class, so every fetch asks for the first 15 records.
     */
    private int page = 1;
    private int size = 15;
    @Bind(R.id.listView)
    ListView listView;

    private BankCardListAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public void initView() {
        setTitle("选择银行卡");
        showTitleRightBt("添加", this);
        // Registration pairs with the unregister in onDestroy, which prevents events reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        adapter = new BankCardListAdapter(this, bankCardList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes bankCardList directly, since it is the adapter's own backing
                // list.
                EventBus.getDefault().post(new CurrencyEvent<BankCard.RecordsBean>(bankCardList.get(position),20000));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        get(HttpCent.getBank(this, page, size), true, 1);
    }

    @Override
    public void getOnSuccess(String json, int requestCode) {
        // The whole list is replaced on every success, whatever the requestCode.
        bankCardList.clear();
        // getRecords replaces the whole list. notifyDataSetChanged then redraws the ListView from
        // it.
        bankCardList.addAll(MyGsonUtils.getBeanByJson(json, BankCard.class).getRecords());
        adapter.notifyDataSetChanged();
        super.getOnSuccess(json, requestCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            startNewActivity(AddBankCardActivity.class);
        }
        super.onClick(v);
    }

    /**
     * EventBus matches on the CurrencyEvent class, not its type argument, so any CurrencyEvent
     * arrives here, including this screen's own 20000 posts. The what check filters them.
     */
    @Subscribe
    public void Event(CurrencyEvent<String> event) {
        if (event.getWhat() == 20001) {
            // The reload runs 100 ms later on the current thread's looper, not inside the event
            // dispatch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
