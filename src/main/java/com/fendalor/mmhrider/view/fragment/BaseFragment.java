/*
 * Base for the app's fragments: onCreateView inflates the subclass layout once, injects views with
 * xUtils and ButterKnife, optionally applies an ImmersionBar, then calls initView, initData and
 * initListener in that order. get and post send xUtils requests and turn each reply into a call to
 * getOnSuccess or getOnError, with getOnFinish called from onFinish, all tagged with the caller's
 * order value. A reply whose code is 2000 or more counts as a failure, and a "登陆过期" (login
 * expired) message clears the saved user and returns to the login screen. The click, text, spinner
 * and DataCallBack listener methods are empty defaults that subclasses override as needed.
 */
package com.fendalor.mmhrider.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fendalor.mmhrider.model.utils.ActivityGroupUtils;
import com.fendalor.mmhrider.model.utils.Debug;
import com.fendalor.mmhrider.model.utils.DialogUtils;
import com.fendalor.mmhrider.model.utils.PreferencesUtils;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpResponseHandler;
import com.fendalor.mmhrider.presenter.NetMessage;
import com.fendalor.mmhrider.presenter.myinterface.DataCallBack;
import com.fendalor.mmhrider.view.activity.LoginActivity;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, TextWatcher, DataCallBack, AdapterView.OnItemSelectedListener {
    /**
     * Null until onCreateView sets it from getActivity(); showInfo, get and post all pass it on as
     * their context.
     */
    private Context context;
    private LayoutInflater mInflater; // 可以得到系统的layout
    /**
     * Cached root view; once it is set, later onCreateView calls return it without inflating again
     * or rerunning the init steps.
     */
    private View view;
    protected ImmersionBar mImmersionBar;
    /**
     * Filled in onCreateView before initView, so subclasses can read it from initView onward.
     */
    public PreferencesUtils preferencesUtils;
    /**
     * Shared by get and post and overwritten by every response that reaches onSuccess, so it holds
     * only the latest parsed reply.
     */
    private JSONObject jsonObject = null;

    //由子类返回布局文件的id
    protected abstract int getLayout();

    /**
     * 页面数据的初始化
     */
    protected abstract void initView(View view);

    /**
     * 获取数据的方法
     */
    protected abstract void initData();

    // 处理全部的点击事件
    protected abstract void onMyOnclick(View v);

    /**
     * Runs last in the first onCreateView, after initView and initData, so listeners can rely on
     * bound views.
     */
    protected void initListener() {

    }

    @Override
    public void solve(String oldText) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void dataBack(Object object, int type) {

    }

    @Override
    public void errorBack(String msg) {

    }

    @Override
    public void finishBack() {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Subclasses return false to skip initImmersionBar; mImmersionBar then stays null, and
     * onDestroy and onHiddenChanged leave the bar alone.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (view == null) {
            context = getActivity();
            mInflater = LayoutInflater.from(context);
            view = inflater.inflate(getLayout(), null);

            // Preferences and view binding come before initView, so the subclass already sees
            // preferencesUtils and non-null @Bind fields there.
            preferencesUtils = PreferencesUtils.get(context);
            x.view().inject(this, view);
            ButterKnife.bind(this, view);

            if (isImmersionBarEnabled()) {
                initImmersionBar();
            }

            initView(view);
            initData();
            initListener();
        }

        return view;
    }

    // 所有点击事件的监听
    @Override
    public void onClick(View v) {
        onMyOnclick(v);
    }

    // 显示短Toast
    protected void showInfo(String msg) {
        Tools.ShowInfo(context, msg);
    }

    /**
     * 不带参数的显示
     *
     * @param cls
     */
    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 带一个参数的显示
     *
     * @param cls
     * @param data
     */
    public void startNewActivity(Class<?> cls, String data) {
        startActivity(new Intent(getActivity(), cls).putExtra("data", data));
    }

    /**
     * order is a caller-chosen tag passed unchanged to getOnSuccess and getOnError, so one fragment
     * can tell its requests apart.
     */
    public void get(RequestParams params, boolean isShow, int order) {
        // The loading dialog is optional, but onFinish dismisses the dialog whether or not this
        // call showed it.
        if (isShow)
            DialogUtils.showWithStatus(context, "加载中，请稍后");
        x.http().get(params, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage netMessage) {
                Log.e("发送请求", "请求参数：" + params.toString());
                Debug.logE("发送请求", "请求结果order：" + order + netMessage.getJson());
                try {
                    jsonObject = new JSONObject(netMessage.getJson());
                    // Codes below 2000 count as success. For a body of {"code":1000} with no
                    // "data" key, getString throws, data stays "" and getOnSuccess("", order)
                    // still runs.
                    if (jsonObject.getInt("code") < 2000) {
                        String data = "";
                        try {
                            //有data的
                            data = jsonObject.getString("data");
                        } catch (Exception e) {
                            //没有data的
                            e.printStackTrace();
                        }
                        getOnSuccess(data, order);
                    } else {
                        // getString throws when "msg" is absent; control then drops to the outer
                        // catch, and getOnError receives "" instead of the body.
                        String msg = jsonObject.getString("msg");
                        if (!TextUtils.isEmpty(msg)) {
                            showInfo(msg);
                        }
                        if (params.getUri().indexOf("order/service") != -1) {
                            showInfo("提交成功");
                        }
                        if (jsonObject.getString("msg").equals("登陆过期")) {
                            // One second later this clears the stored "userInfo", finishes the
                            // activities ActivityGroupUtils tracks and starts LoginActivity, while
                            // getOnError below runs at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    preferencesUtils.putObject("userInfo", null);
                                    ActivityGroupUtils.finishAllActivity();
                                    startNewActivity(LoginActivity.class);
                                }
                            }, 1000);
                        }
                        // The failure hook receives the whole raw body, unlike the success path,
                        // which passes only the "data" field.
                        getOnError(netMessage.getJson(), order);
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a non-JSON body or a missing "code", ends here
                    // with getOnError("", order).
                    e.printStackTrace();
                    getOnError("", order);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Transport failures call getOnError first and then show a toast: "当前网络不可用"
                // (network unavailable) when no network is reported, otherwise a retry-later
                // message.
                getOnError("", order);
                Debug.logE("发送请求", "失败：" + ex.toString());
                if (!Tools.isNetworkAvailable(context)) {
                    Tools.ShowInfo(context, "当前网络不可用");
                } else {
                    Tools.ShowInfo(context, "获取失败请稍后再试");
                }
            }

            @Override
            public void onFinish() {
                // getOnFinish is the hook where subclasses stop their refresh spinners.
                DialogUtils.disMissDialog();
                getOnFinish();
            }
        });
    }

    /**
     * Same flow as get, sent as a POST; the only difference is which message the failure branch
     * shows.
     */
    public void post(RequestParams params, boolean isShow, int order) {
        if (isShow)
            DialogUtils.showWithStatus(context, "加载中，请稍后");

        x.http().post(params, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage netMessage) {
                Log.e("发送请求", "请求参数:" + params);
                Debug.logE("发送请求", "请求结果order：" + order + netMessage.getJson());
                try {
                    jsonObject = new JSONObject(netMessage.getJson());
                    if (jsonObject.getInt("code") < 2000) {
                        String data = "";
                        try {
                            //有data的
                            data = jsonObject.getString("data");
                        } catch (Exception e) {
                            //没有data的
                            e.printStackTrace();
                        }
                        getOnSuccess(data, order);
                    } else {
                        String msg = jsonObject.getString("msg");
                        // Replies from URIs containing "order/service" or
                        // "order/takingByDistribution" show "操作成功" (operation succeeded) in place
                        // of msg. Other URIs show msg unless it is empty or the text "null", which
                        // Android's org.json getString returns for a JSON null.
                        String show = "操作成功";
                        if (params.getUri().indexOf("order/service") != -1) {
                            showInfo(show);
                        }else if(params.getUri().indexOf("order/takingByDistribution") != -1) {
                            showInfo(show);
                        } else {
                            if (!TextUtils.isEmpty(msg) && !msg.equals("null"))
                                showInfo(msg);
                        }
                        if (jsonObject.getString("msg").equals("登陆过期")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    preferencesUtils.putObject("userInfo", null);
                                    ActivityGroupUtils.finishAllActivity();
                                    startNewActivity(LoginActivity.class);
                                }
                            }, 1000);
                        }
                        getOnError(netMessage.getJson(), order);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getOnError("", order);
                }
            }

            @Override
            public void onError(Throwable ex) {
                getOnError("", order);
                Debug.logE("发送请求", "失败：" + ex.toString());
                if (!Tools.isNetworkAvailable(context)) {
                    Tools.ShowInfo(context, "当前网络不可用");
                } else {
                    Tools.ShowInfo(context, "获取失败请稍后再试");
                }
            }

            @Override
            public void onFinish() {
                DialogUtils.disMissDialog();
                getOnFinish();
            }
        });
    }

    //成功回调
    public void getOnSuccess(String json, int order) {
    }

    //失败回调
    public void getOnError(String json, int order) {

    }

    //完成回调
    public void getOnFinish() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the subclass's bound view fields back to null.
        ButterKnife.unbind(this);
        // Null when isImmersionBarEnabled returned false, because initImmersionBar never ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mImmersionBar != null) {
            // The bar is reapplied when the fragment is shown again.
            if (!hidden) {
                mImmersionBar.init();
            }
        }
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        // init() applies the keyboard and navigation bar settings to the host activity.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .navigationBarWithKitkatEnable(false)  //不修改安卓4.4手机导航栏颜色
                .init();
    }
}
