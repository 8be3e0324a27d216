/*
 * Lists orders awaiting delivery page by page, 15 at a time with request code 1, through
 * DSDOrderAdapter. Pull to refresh sets the page to 1 and load more advances it. On success, page
 * 1 replaces the rows, later pages append, the placeholder image shows only for an empty list, and
 * the page's count is posted on the event bus. A row button calls deliver, which posts a service
 * request with code 3; its success restarts the refresh. Reloads also come from
 * OrderEvaluteRefresh, OnRefresh and a bus event with what code 20010.
 */
package com.fendalor.mmhrider.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.event.OnRefresh;
import com.fendalor.mmhrider.model.event.OrderEvaluteRefresh;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.activity.OrderInfoActivity;
import com.fendalor.mmhrider.view.adapter.DSDOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待送达
 */
public class DSDFragment extends BaseFragment implements DSDOrderAdapter.AdapterClickListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.zwxx)
    ImageView zwxx;
    /**
     * Handed to the adapter in initView and only changed in place (clear, addAll) before
     * notifyDataSetChanged, so the adapter and the click handlers read the same rows.
     */
    private List<DSDOrder> list = new ArrayList<>();
    /**
     * Starts at 0, but initData's startRefresh sets it to 1 before the first request; after that,
     * refresh sets 1, load more adds 1 and a failed load more subtracts 1.
     */
    private int page;
    private DSDOrderAdapter adapter;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private SinaRefreshView sinaRefreshView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_d_q_d;
    }

    @Override
    protected void onMyOnclick(View view) {
    }

    @Override
    protected void initView(View view) {
        // Must be paired with the unregister in onDestroyView, since a new view registers again.
        EventBus.getDefault().register(this);
        adapter = new DSDOrderAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        adapter.setAdapterClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getActivity().startActivity(new Intent(getActivity(), OrderInfoActivity.class)
                        .putExtra("type", "确认送达")
                        .putExtra("order", list.get(i)));
            }
        });

        //刷新
        sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow_down);
        refresh.setHeaderView(sinaRefreshView);
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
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

    /**
     * Fetches the current page with size 15; its reply returns to getOnSuccess as code 1.
     */
    public void getData() {
        get(HttpCent.pendingService(getActivity(), page, 15), true, 1);
    }

    @Override
    protected void initData() {
        refresh.startRefresh();
    }

    @Override
    public void getOnSuccess(String json, int order) {
        //待配送页面
        if (order == 1) {
            // A refresh returning 15 rows, then a page 2 returning 4, leaves 19 rows; page 1 again
            // starts from empty.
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
            // Posts this page's count, 4 in that example, not the list total, tagged 20013.
            EventBus.getDefault().post(new CurrencyEvent<>(String.valueOf(pageList.size()), 20013));
            adapter.notifyDataSetChanged();
        } else if (order == 3) {
            // Delivery succeeded: restarting the refresh reloads the list from page 1.
            refresh.startRefresh();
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
        // One finish callback serves both gestures, so both indicators are stopped whichever one
        // started the request.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        super.getOnFinish();
    }

    @Subscribe
    public void Event(CurrencyEvent<String> event) {
        // Subscribed in the default posting mode, so the Handler is created on the posting thread;
        // the null check covers a view unbound during the 100 ms delay.
        if (event.getWhat() == 20010) {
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
        // Unregistering before unbind keeps events from reaching views that unbind is about to set
        // to null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void deliver(int position) {
        // The row position indexes list directly; code 3 routes the reply to the branch that
        // restarts the refresh.
        post(HttpCent.service(getActivity(), list.get(position).getId()), true, 3);
    }

    //取货后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvaluteRefresh event) {
        // Reloads even while hidden, since the tab that posted the event is the one showing.
        page = 1;
        getData();
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRefresh event) {
        // A hidden tab skips the reload and keeps its page counter.
        if (!isHidden()) {
            page = 1;
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields to the view returned by the base class; onDestroyView undoes this
        // with ButterKnife.unbind.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
