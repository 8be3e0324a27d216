/*
 * Shows a paged list of completed orders with pull-to-refresh and load-more. Pulling down resets
 * page to 1 and loading more increments it. Either way getData sends two requests: the order page
 * (code 1, 15 items) and the monthly totals (code 3). Code 1 results replace the list on page 1
 * and are appended on later pages. The zwxx placeholder shows while the list is empty. Shop and
 * customer call buttons from the adapter fill one shared CallDialog, whose sure callback dials the
 * number.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DoneOrder;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.adapter.DoneOrderAdapter;
import com.fendalor.mmhrider.view.dialog.CallDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoneOrderActivity extends BaseActivity implements DoneOrderAdapter.AdapterClickListener, CallDialog.DialogClickListener {
    @Bind(R.id.tv_last_month)
    TextView tvLastMonth;
    @Bind(R.id.tv_ben_month)
    TextView tvBenMonth;
    @Bind(R.id.tl_performance)
    LinearLayout tlPerformance;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.zwxx)
    ImageView zwxx;
    /**
     * The adapter is given this same list instance, so code 1 responses change it in place and
     * then only notify the adapter.
     */
    private List<DoneOrder> list = new ArrayList<>();
    private DoneOrderAdapter adapter;
    /**
     * Pages are numbered from 1, and page 1 is the one that clears the list.
     */
    private int page = 1;
    private CallDialog callDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_done_order;
    }

    @Override
    public void initView() {
        setTitle("完成订单");
        adapter = new DoneOrderAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        adapter.setAdapterClickListener(this);
        // A single dialog is reused. callShop and callUser overwrite its alert and phone before
        // each show.
        callDialog = new CallDialog(this);
        callDialog.setDialogClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, after the first load page is 1, so load more requests page 2 with
                // 15 items per page. If that load fails, getOnError lowers page back to 1.
                page++;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through the refresh listener's onRefresh, so it runs with page reset
        // to 1 and the header animation showing.
        refresh.startRefresh();

    }

    /**
     * Both requests use the current page and a page size of 15. Their responses come back
     * separately under codes 1 and 3.
     */
    public void getData() {
        get(HttpCent.distributionComplete(getActivity(), page, 15), true, 1);
        get(HttpCent.getSBdistributionNumber(getActivity(), page, 15), true, 3);
    }

    @Override
    public void getOnSuccess(String result, int call) {
        switch (call) {
            case 1:
                // Clearing only on page 1 is what lets load more append. For example, page 2
                // returning 15 orders grows the list from 15 to 30.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(MyGsonUtils.getBeanListData(result, new TypeToken<List<DoneOrder>>() {
                }));
                // The placeholder is checked after merging. So an empty later page leaves it
                // hidden as long as earlier orders remain.
                if (list.size() > 0) {
                    zwxx.setVisibility(View.GONE);
                } else {
                    zwxx.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:

                break;
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if a key is missing. If "nowMonthNum" is the missing one,
                    // the last-month label has already been updated before the exception is
                    // caught.
                    String monthNum = jsonObject.getString("lastMonthNum");
                    tvLastMonth.setText("上月累计" + monthNum + "单");
                    monthNum = jsonObject.getString("nowMonthNum");
                    tvBenMonth.setText("本月累计" + monthNum + "单");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.getOnSuccess(result, call);
    }

    @Override
    public void getOnError(String json, int order) {
        // A failed load more asks for the same page again next time.
        if (order == 1 && page > 1) page--;
        super.getOnError(json, order);
    }

    @Override
    public void getOnFinish() {
        // Both indicators are stopped because this callback doesn't say whether a refresh or a
        // load more started the request.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        super.getOnFinish();
    }

    @Override
    public void callShop(int position) {
        callDialog.setAlert("拨打商家电话");
        // position indexes the shared list, so it must match the row the adapter drew. The number
        // comes from the order's shop.
        callDialog.setPhone(list.get(position).getShop().getPhone());
        callDialog.show();
    }

    @Override
    public void callUser(int position) {
        callDialog.setAlert("拨打用户电话");
        // The customer's number comes from the order's address record.
        callDialog.setPhone(list.get(position).getAddress().getPhone());
        callDialog.show();
    }

    @Override
    public void sure(String phone) {
        // Dials the number the dialog passes back.
        Tools.startCall(getContext(),phone);
    }
}
