/*
 * Shows a paged list of orders, fetched 15 at a time with request code 1 and drawn by
 * DQHOrderAdapter. Pull to refresh resets the page counter to 1 and load more advances it. The
 * success callback then replaces or extends the list, toggles the empty placeholder and posts the
 * page's item count on the event bus. A row button calls deliver, which sends a pickup request
 * with code 2; its success reloads this list and posts OrderEvaluteRefresh for the other list. Bus
 * registration lasts from initView to onDestroyView.
 */
package com.fendalor.mmhrider.view.fragment;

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
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.event.OnRefresh;
import com.fendalor.mmhrider.model.event.OrderEvaluteRefresh;
import com.fendalor.mmhrider.model.event.OrderTakeRefresh;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.activity.OrderInfoActivity;
import com.fendalor.mmhrider.view.adapter.DQHOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待取货
 */
public class DQHFragment extends BaseFragment implements DQHOrderAdapter.AdapterClickListener {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.zwxx)
    ImageView zwxx;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Handed to the adapter in initView and only changed in place (clear, addAll) before
     * notifyDataSetChanged, so the adapter and the click handlers read the same rows.
     */
    private List<DSDOrder> list = new ArrayList<>();
    /**
     * One-based page to request next; refresh sets 1, load more adds 1, and a failed load more
     * takes it back.
     */
    private int page = 1;
    private DQHOrderAdapter adapter;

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
        adapter = new DQHOrderAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        adapter.setAdapterClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getActivity().startActivity(new Intent(getActivity(), OrderInfoActivity.class)
                        .putExtra("type", "确认取货")
                        .putExtra("order", list.get(i)));
            }
        });

        //刷新
        SinaRefreshView header = new SinaRefreshView(getActivity());
        header.setArrowResource(R.mipmap.arrow_down);
        refresh.setHeaderView(header);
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
     * The reply returns to getOnSuccess as code 1, or to getOnError on failure.
     */
    public void getData() {
        get(HttpCent.readyToTake(getActivity(), page, 15), true, 1);
    }

    @Override
    protected void initData() {
        // Starting the refresh runs the onRefresh callback above, so the first load asks for page
        // 1.
        refresh.startRefresh();
    }

    @Override
    public void getOnSuccess(String json, int order) {
        if (order == 1) {
            // Page 1 replaces the rows and later pages append: 15 rows from a refresh plus 7 from
            // page 2 gives 22.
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
            // Reports only this page's count, 7 in that example, not the 22 shown, under what code
            // 20012.
            EventBus.getDefault().post(new CurrencyEvent<>(String.valueOf(pageList.size()), 20012));

            adapter.notifyDataSetChanged();

        } else if (order == 2) {

            // Pickup succeeded: reload this list and make DSDFragment, which subscribes to
            // OrderEvaluteRefresh, reload its own.
            refresh.startRefresh();
            EventBus.getDefault().post(new OrderEvaluteRefresh());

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
        if (event.getWhat() == 20009) {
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
        // The row position indexes list directly; the result comes back as code 2.
        post(HttpCent.pickUp(getActivity(), list.get(position).getId()), true, 2);
    }

    //抢单后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderTakeRefresh event) {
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
}
