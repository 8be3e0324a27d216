/*
 * Shows a list of TJEntity records for one day, starting with today, and lets the user pick
 * another day. initView builds the zero-padded dateTime string and sets up the pull-to-refresh
 * layout and an adapter over the shared list. initData then starts a refresh, whose listener calls
 * getData. The response handler replaces the list contents and notifies the adapter, and
 * getOnFinish ends both the refresh and load-more animations. Picking a date stores it in dateTime
 * and starts another refresh, so each load uses the last chosen day.
 */
package com.fendalor.mmhrider.view.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fendalor.mmhrider.model.entity.TJEntity;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.adapter.TJAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TJActivity extends BaseActivity {

    /**
     * Shared with the adapter, so it is only cleared and refilled in place, never replaced; the
     * adapter reads the new rows after notifyDataSetChanged.
     */
    private List<TJEntity> list = new ArrayList<>();
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private JSONObject jsonObject;
    private TJAdapter adapter;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.choose)
    LinearLayout choose;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Date the picker opens on; it keeps the last picked day, so reopening the picker starts
     * there.
     */
    private Calendar showDate;
    private String dateTime = "";
    /**
     * Today's year, 1-based month and day, compared with the picked date to decide whether the
     * label shows 今日.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected int getLayout() {
        return R.layout.activity_t_j;
    }

    @Override
    public void initView() {
        hideTitleBar();
        final Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        // Pads month and day to two digits: month index 2 and day 5 become month 3 and give
        // year-03-05.
        if (month < 10) {
            if (day < 10) {
                dateTime = year + "-" + 0 + month + "-" + 0 + day;
            } else {
                dateTime = year + "-" + 0 + month + "-" + day;
            }
        } else {
            if (day < 10) {
                dateTime = year + "-" + month + "-" + 0 + day;
            } else {
                dateTime = year + "-" + month + "-" + day;
            }
        }
        showDate = Calendar.getInstance();
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // After a pull-to-refresh, load-more stays off, so the bottom view no longer
                // triggers onLoadMore.
                refresh.setEnableLoadmore(false);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        adapter = new TJAdapter(this, list);
        listView.setAdapter(adapter);
    }

    /**
     * Requests page 1 with size 10000 for dateTime under what 1, so a day's records arrive in one
     * page as long as there are no more than 10000.
     */
    private void getData() {
        get(HttpCent.distributionDetail(this, 1, 10000, dateTime), true, 1);
    }

    @Override
    public void initData() {
        // Relies on the listener installed in initView: startRefresh triggers onRefresh, which
        // calls getData.
        refresh.startRefresh();
    }

    @Override
    public void getOnSuccess(String data, int what) {
        try {
            // Clearing comes before parsing, so a response whose JSON fails to parse leaves an
            // empty list, which the catch branch still shows.
            list.clear();
            jsonObject = new JSONObject(data);
            list.addAll(MyGsonUtils.getBeanListData(jsonObject.getString("records"), new TypeToken<List<TJEntity>>() {
            }));
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            adapter.notifyDataSetChanged();
            e.printStackTrace();
        }
        super.getOnSuccess(data, what);
    }

    @Override
    public void getOnFinish() {
        // Ends both the refresh and load-more states, because nothing records which of them
        // started the request.
        refresh.finishLoadmore();
        refresh.finishRefreshing();
        super.getOnFinish();
    }

    @OnClick({R.id.back, R.id.choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose:
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // monthOfYear is 0-based, so it goes into showDate unchanged but gets 1 added for the
            // text: index 0 with day 9 becomes 01 and 09.
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                showDate.set(Calendar.YEAR, year);
                showDate.set(Calendar.MONTH, monthOfYear);
                showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String moy = "";
                String dom = "";
                if ((1 + monthOfYear) < 10) {
                    moy = "0" + (1 + monthOfYear);
                } else {
                    moy = "" + (1 + monthOfYear);
                }
                if (dayOfMonth < 10) {
                    dom = "0" + dayOfMonth;
                } else {
                    dom = "" + dayOfMonth;
                }
                // Compares against the day initView recorded, not the current clock.
                if (year == TJActivity.this.year && (1 + monthOfYear) == TJActivity.this.month && dayOfMonth == TJActivity.this.day) {
                    TJActivity.this.date.setText("今日");
                } else {
                    TJActivity.this.date.setText(year + "-" + (moy) + "-" + (dom));
                }
                // dateTime has to be set before startRefresh, because the resulting getData reads
                // it.
                dateTime = year + "-" + moy + "-" + dom;
                refresh.startRefresh();
            }
        }, showDate.get(Calendar.YEAR), showDate
                .get(Calendar.MONTH), showDate
                .get(Calendar.DAY_OF_MONTH)).show();
    }
}
