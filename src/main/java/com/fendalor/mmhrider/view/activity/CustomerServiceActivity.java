/*
 * Shows a support phone number and offers to dial it. initData sends a dictionary request, and
 * getOnSuccess reads the "value" field of the JSON response into phone and tvPhone. Tapping the
 * number or the call row opens a CallDialog only once phone is filled in. The dialog's sure
 * callback then starts the call through Tools.startCall.
 */
package com.fendalor.mmhrider.view.activity;

import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.CostomerService;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.adapter.ExpandableListAdapter;
import com.fendalor.mmhrider.view.dialog.CallDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerServiceActivity extends BaseActivity implements CallDialog.DialogClickListener {
    @Bind(R.id.expandable_list)
    ExpandableListView expandableList;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.call)
    RelativeLayout call;
    private List<CostomerService> list = new ArrayList<>();
    private ExpandableListAdapter expandableListAdapter;
    private CallDialog callDialog;
    /**
     * Stays null until a response has been parsed, so taps made before then open no dialog.
     */
    private String phone;
    private JSONObject jsonObject;

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        setTitle("客服中心");
    }

    @Override
    public void initData() {
        get(HttpCent.dictionary(this), true, 1);
    }

    @Override
    public void getOnSuccess(String result, int call) {
        try {
            // This parses every response whatever its call code. A missing "value" key throws a
            // JSONException, which is caught, leaving both phone and the text unchanged.
            jsonObject = new JSONObject(result);
            phone = jsonObject.getString("value");
            tvPhone.setText(phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.getOnSuccess(result, call);
    }

    @OnClick({R.id.tv_phone, R.id.call})
    public void onViewClicked() {
        if (!stringIsEmpty(phone)) {
            // Each tap builds a new dialog, so earlier dialogs are not reused.
            callDialog = new CallDialog(this);
            callDialog.setPhone(phone);
            callDialog.setDialogClickListener(this);
            callDialog.show();
        }
    }

    @Override
    public void sure(String phone) {
        // Dials the number the dialog hands back, not the phone field directly.
        Tools.startCall(getContext(),phone);
    }
}
