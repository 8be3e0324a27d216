/*
 * Shows the list of orders that can be taken, fetched 15 per page for the stored device
 * coordinates, with pull-to-refresh and load-more on a TwinklingRefreshLayout. Requests are tagged
 * 1 for list loads and 2 for taking an order. A confirmed take (deliver) is posted to the server
 * and, on success, restarts this list's refresh and broadcasts OrderTakeRefresh. EventBus events
 * from elsewhere restart the refresh, and each list load posts the current order count as a
 * CurrencyEvent with code 20011. The page counter moves before a request and is moved back if that
 * request fails.
 */
package com.fendalor.mmhrider.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.event.OnRefresh;
import com.fendalor.mmhrider.model.event.OrderTakeRefresh;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.activity.MainActivity;
import com.fendalor.mmhrider.view.activity.OrderInfoActivity;
import com.fendalor.mmhrider.view.adapter.DQDOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DQDFragment extends BaseFragment implements DQDOrderAdapter.AdapterClickListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.zwxx)
    ImageView zwxx;

    /**
     * Shared by reference with the adapter, so it is cleared and appended in place and then
     * notifyDataSetChanged is called.
     */
    private List<DSDOrder> list = new ArrayList<>();//接单
    private DQDOrderAdapter adapter;
    /**
     * 1-based page number sent to grabASingle. Example: on page 3, a load more makes it 4; if that
     * request fails, getOnError sets it back to 3.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_d_q_d;
    }

    @Override
    protected void onMyOnclick(View v) {

    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        adapter = new DQDOrderAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        adapter.setAdapterClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putExtra accepts the DSDOrder only because it is Serializable or Parcelable;
                // position indexes list directly, since no header views are added to the ListView.
                getActivity().startActivity(new Intent(getActivity(), OrderInfoActivity.class)
                        .putExtra("type", "立即抢单")
                        .putExtra("order", list.get(position)));
            }
        });
        // A SinaRefreshView header with a down arrow serves pull-to-refresh, and a LoadingView
        // footer serves load-more.
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(getActivity()));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so getOnSuccess clears the list before adding.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    //获取抢单数据
    public void getData() {
        // A coordinate of 0 means the location is not known yet; a load more keeps its page, the
        // dialog is shown and both spinners are stopped so the refresh UI does not stay open.
        if (MyApplication.Latitude != 0 && MyApplication.Longitude != 0) {
            get(HttpCent.grabASingle(getActivity(), page, 15, MyApplication.Longitude, MyApplication.Latitude), true, 1);
        } else {
            if (page > 1) page--;
            MainActivity.commonDialog.show();
            refresh.finishRefreshing();
            refresh.finishLoadmore();
        }
    }

    @Override
    public void getOnSuccess(String json, int order) {
        if (order == 1) {
            // Page 1 replaces the list and later pages append to it. Example: 15 orders on page 1
            // plus 15 on page 2 gives 30 rows.
            if (page == 1) {
                list.clear();
            }
            List<DSDOrder> pageList = MyGsonUtils.getBeanListData(json, new TypeToken<List<DSDOrder>>() {
            });
            list.addAll(pageList);
            if (list.size() > 0) {
                zwxx.setVisibility(View.GONE);
            } else {
                zwxx.setVisibility(View.VISIBLE);
            }
            // This posts the size of the whole list, not of this page only.
            EventBus.getDefault().post(new CurrencyEvent<>(String.valueOf(list.size()), 20011));//刷新待接单数量
            adapter.notifyDataSetChanged();
        } else if (order == 2) {
            // After a successful take, this restarts the list's refresh, and OrderTakeRefresh
            // tells other subscribers to reload.
            refresh.startRefresh();//接单成功刷新
            EventBus.getDefault().post(new OrderTakeRefresh());//通知刷新
        }
        super.getOnSuccess(json, order);
    }

    @Override
    public void getOnError(String json, int order) {
        // A failed load more asks for the same page again next time.
        if (order == 1 && page > 1) page--;
        super.getOnError(json, order);
    }

    @Override
    public void getOnFinish() {
        // Stops both spinners whichever one was active, after every request of either tag.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        super.getOnFinish();
    }

    //eventBus通知刷新数据
    @Subscribe
    public void Event(CurrencyEvent<String> event) {
        // Events 20005, 20006, 20008 and 20014 all start the same refresh 100 ms later, unless the
        // view has been destroyed by then.
        if (event.getWhat() == 20005) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Event has no threadMode, so new Handler() binds to the looper of the thread
                    // that posted the event.
                    if (refresh != null) refresh.startRefresh();
                }
            }, 100);
        } else if (event.getWhat() == 20006) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refresh != null) refresh.startRefresh();
                }
            }, 100);
        } else if (event.getWhat() == 20008) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refresh != null) refresh.startRefresh();
                }
            }, 100);
        } else if (event.getWhat() == 20014) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refresh != null) refresh.startRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void onDestroyView() {
        // After this call, neither Event nor onEvent is delivered to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //接单
    @Override
    public void deliver(final int position) {
        // Read when the take button is tapped, so order is the row shown at that moment.
        final DSDOrder order = list.get(position);
        // Cancel only closes the dialog; no request is sent.
        new AlertDialog.Builder(getContext()).setTitle("温馨提示").setMessage("请确认是否接单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped order, even if the list has reloaded while the dialog was open.
                post(HttpCent.takingByDistribution(getActivity(), order.getId()), true, 2);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRefresh data) {
        // Runs on the main thread, so getData can touch the refresh layout directly; a hidden
        // fragment ignores OnRefresh.
        if (!isHidden()) {
            page = 1;
            getData();//页面未隐藏刷新
        }
    }
}
