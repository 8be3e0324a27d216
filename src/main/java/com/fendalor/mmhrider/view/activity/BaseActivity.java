/*
 * Abstract base for the app's screens. onCreate loads a shared layout with a title bar, places the
 * subclass layout from getLayout() inside its content area, binds views, then calls initView,
 * initData and initListener in that order. Subclasses shape the title bar with the show/hide
 * helpers and open other screens with startNewActivity variants that pass string or int extras.
 * get and post send HTTP requests and loadImage uploads a file to OSS; each takes an int order
 * that is handed back to the overridable getOnSuccess/getOnError hooks, so one subclass can tell
 * several requests apart.
 */
package com.fendalor.mmhrider.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gyf.barlibrary.ImmersionBar;
import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.utils.ActivityGroupUtils;
import com.fendalor.mmhrider.model.utils.Debug;
import com.fendalor.mmhrider.model.utils.DialogUtils;
import com.fendalor.mmhrider.model.utils.PreferencesUtils;
import com.fendalor.mmhrider.model.utils.SizeUtils;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpResponseHandler;
import com.fendalor.mmhrider.presenter.NetMessage;
import com.fendalor.mmhrider.presenter.myinterface.DataCallBack;
import com.fendalor.mmhrider.view.dialog.CommonDialog;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements several listener interfaces with empty bodies, so a subclass can register itself as a
 * listener and override only the callbacks it needs; onClick is the one with behaviour, handling
 * the back image.
 */
public abstract class BaseActivity extends FragmentActivity
        implements View.OnClickListener, TextWatcher, DataCallBack, AdapterView.OnItemSelectedListener, CommonDialog.DialogClickListener, TextView.OnEditorActionListener {
    private Activity activity;
    private Context context;
    private LinearLayout contentLayout;
    private LayoutInflater layoutInflater;
    private RelativeLayout rlTopBar;
    private ImageView imgBack;
    private TextView tvRight, tvTitle;
    private ImageView imgTitle;
    private TextView tvRead;
    private TextView tvLeft;
    private ImageView imgLeft;
    private ImageView imRight;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Set in init, so this and sizeUtils are null until onCreate has run.
     */
    public PreferencesUtils preferencesUtils;
    public SizeUtils sizeUtils;
    /**
     * Replaced by every get/post success callback with the parsed body, so it holds only the most
     * recent response.
     */
    private JSONObject jsonObject = null;

    /**
     * Called last in init and colors the status bar with baseColor. An override that does not
     * assign mImmersionBar leaves nothing for onDestroy to release.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.baseColor).init();
    }

    private ImmersionBar mImmersionBar;


    /**
     * Layout resource placed inside content_layout; its views are the ones ButterKnife binds for
     * the subclass.
     */
    protected abstract int getLayout();

    public abstract void initView();

    @Override
    public void dialogSure() {
    }

    @Override
    public void dialogCancel() {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The DataCallBack methods are empty here; the get, post and loadImage helpers in this class
     * report through getOnSuccess, getOnError and getOnFinish instead.
     */
    @Override
    public void dataBack(Object object, int i) {
    }

    @Override
    public void errorBack(String s) {
    }

    @Override
    public void finishBack() {
    }

    @Override
    public void solve(String s) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Runs after initView and before initListener.
     */
    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set first: the subclass layout is added into its content_layout,
        // and the title bar views are looked up in it.
        setContentView(R.layout.activity_base);
        init();
    }

    /**
     * The order matters. The title bar lookup runs before the subclass layout exists,
     * ButterKnife.bind needs that layout already added, and initView, initData and initListener
     * all rely on bound fields.
     */
    private void init() {
        context = this;
        activity = this;

        sizeUtils = new SizeUtils(activity);
        // Registers the screen so that ActivityGroupUtils.finishAllActivity, called on session
        // expiry below, also closes it.
        ActivityGroupUtils.addActivity(this);
        preferencesUtils = PreferencesUtils.get(this);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        layoutInflater = LayoutInflater.from(this);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // At this point contentLayout holds only the base layout's children, so top_bar is
        // resolved from the base layout, not from the subclass layout.
        initTitleBar();
        // The view is inflated with a null parent, so its root layout_ attributes are not applied;
        // the MATCH_PARENT params passed here make it fill the content area.
        contentLayout.addView(layoutInflater.inflate(getLayout(), null), layoutParams);

        // Must follow addView: binding looks up the subclass's views, which exist only after
        // inflation.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        initImmersionBar();
    }

    /**
     * Empty by default; runs after initData, so listeners can be set on views and data that are
     * already initialized.
     */
    public void initListener() {
    }

    public void initTitleBar() {
        rlTopBar = (RelativeLayout) contentLayout.findViewById(R.id.top_bar);
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgTitle = (ImageView) findViewById(R.id.img_title);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        imRight = (ImageView) findViewById(R.id.img_right);
        tvRead = (TextView) findViewById(R.id.tv_unread_massage);

        // Only the back image is wired here. The other title bar views get their listeners from
        // the show* helpers.
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only img_back is handled: it hides the soft keyboard, then finishes. A subclass override
        // that does not call super loses this back behaviour.
        switch (v.getId()) {
            case R.id.img_back:
                Tools.hideSoftInput(getActivity());
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Unlike setTitle(String), this only sets the text and leaves the visibility of every title
     * bar element unchanged.
     */
    @Override
    public void setTitle(int resId) {
        tvTitle.setText(getString(resId));
    }

    /**
     * Resets the bar to a plain text title: bar shown, right text and image hidden, image title
     * removed, back shown. INVISIBLE keeps tvRight's space in the layout, while GONE removes the
     * view.
     */
    public void setTitle(String title) {
        showTitleBar();
        hideImageRight();
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        imgTitle.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setTitle(String), except the back image is INVISIBLE, so it still takes up its space
     * but cannot be seen or tapped.
     */
    public void setTitleWithOutLeft(String title) {
        showTitleBar();
        hideImageRight();
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        imgTitle.setVisibility(View.GONE);
        imgBack.setVisibility(View.INVISIBLE);
    }

    //设置高度
    public void setTitleWithHeight(String title) {
        showTitleBar();
        hideImageRight();
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        imgTitle.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        // Same visible state as setTitle(String), then the bar height is fixed at 40 dp.
        ViewGroup.LayoutParams layoutParams = rlTopBar.getLayoutParams();
        // 高度单位为像素，此为将dp转换为像素代码
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        // The height is in pixels, converted from 40 dp; for example, at a display density of 2.0
        // this gives 80 px, and the int cast drops any fraction.
        rlTopBar.setLayoutParams(layoutParams);
    }

    public void hideRead() {
        tvRead.setVisibility(View.GONE);
    }

    public void showRead() {
        tvRead.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the background and the title and right text colors; the back image and the
     * other icons keep their look.
     */
    public void setTopBgWhite() {
        rlTopBar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_deep_black));
        tvRight.setTextColor(getResources().getColor(R.color.text_color_deep_black));
    }

    /**
     * The check skips the call when the bar already has the target visibility; hideTitleBar does
     * the same.
     */
    public void showTitleBar() {
        if (rlTopBar.getVisibility() != View.VISIBLE) {
            rlTopBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBar() {
        if (rlTopBar.getVisibility() != View.GONE) {
            rlTopBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup as setTitle(String), but the text title is removed and the image title is shown
     * in its place.
     */
    public void showImageTitle() {
        showTitleBar();
        hideImageRight();
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.GONE);
        imgTitle.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
    }

    /**
     * The click goes to this activity's onClick, which handles only img_back, so a subclass must
     * override onClick to react to tv_left.
     */
    public void showLeftText(String s) {
        imgBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(s);
        tvLeft.setOnClickListener(this);
    }

    public void showLeftText(String s, View.OnClickListener onClickListener) {
        imgBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(s);
        tvLeft.setOnClickListener(onClickListener);
    }

    /**
     * Hides both the back image and the left text, so only the supplied image and listener stay on
     * the left.
     */
    public void showImageLeft(int resId, View.OnClickListener onClickListener) {
        tvLeft.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(resId);
        imgLeft.setOnClickListener(onClickListener);
    }

    public void hideTitleBackBt() {
        imgBack.setVisibility(View.INVISIBLE);
    }

    public void hideTitleRight() {
        tvRight.setVisibility(View.INVISIBLE);
    }

    public void hideImageRight() {
        imRight.setVisibility(View.GONE);
    }

    /**
     * Sets only the text and visibility: imRight is not hidden and no listener is attached, so a
     * click does only what a listener set earlier does.
     */
    public void showTitleRightBt(int resId) {
        tvRight.setText(getString(resId));
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Shows text instead of the right image; the two share the right slot.
     */
    public void showTitleRightBt(String s, View.OnClickListener onClickListener) {
        tvRight.setText(s);
        tvRight.setVisibility(View.VISIBLE);
        imRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(onClickListener);
    }

    /**
     * Shows the image and hides the right text; it mirrors showTitleRightBt.
     */
    public void showImageRight(int resId, View.OnClickListener onClickListener) {
        tvRight.setVisibility(View.GONE);
        imRight.setImageResource(resId);
        imRight.setVisibility(View.VISIBLE);
        imRight.setOnClickListener(onClickListener);
    }

    /**
     * Like the overload above, but without a listener, so taps do only what a listener set earlier
     * does.
     */
    public void showImageRight(int resId) {
        tvRight.setVisibility(View.GONE);
        imRight.setImageResource(resId);
        imRight.setVisibility(View.VISIBLE);
    }

    public void showInfo(String s) {
        Tools.ShowInfo(getContext(), s);
    }

    /**
     * The startNewActivity* overloads put values under the extra keys "data", "type", "status",
     * "title" and "value"; the target screen must read them with these same keys.
     */
    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startNewActivity(Class<?> cls, String data) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void startNewActivity(Class<?> cls, String data, String type) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void startNewActivity(Class<?> cls, String data, String status, String type) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void startNewActivityWithData(Class<?> cls, String data) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * The int goes under the same "data" key as the string overloads, so the target must read it
     * with getIntExtra.
     */
    public void startNewActivityWithData(Class<?> cls, int data) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void startNewActivityWithDataAndTitle(Class<?> cls, String data, String title) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void startNewActivityWithData(Class<?> cls, String data, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    public void startNewActivityWithData(Class<?> cls, int data, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    public void startNewActivityWithData(Class<?> cls, String data, String value, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        intent.putExtra("value", value);
        startActivityForResult(intent, requestCode);
    }

    public void startNewActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startNewActivityForResult(Class<?> cls) {
        // Uses the fixed request code 100, so onActivityResult must check for 100 when this
        // overload is used.
        startActivityForResult(new Intent(this, cls), 100);
    }

    public void startNewActivityForResultWithData(Class<?> cls, String data, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The get and post helpers call this with the response's "data" string, and loadImage calls it
     * with the uploaded file name; order is the value the caller passed in.
     */
    public void getOnSuccess(String s, int order) {
    }

    /**
     * get and post call this with the raw response JSON when code is 2000 or above, and with "" on
     * parse or transport failure.
     */
    public void getOnError(String s, int order) {
    }

    /**
     * Called from onFinish of both get and post, after the loading dialog is dismissed.
     */
    public void getOnFinish() {
    }

    public void oneShare() {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Returns the activity itself, as set in init; it is null before onCreate.
     */
    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    //上传图片
    public void loadImage(final Activity activity, String imagePath, final int order) {
        DialogUtils.showWithStatus(activity, "正在上传图片");
        // The name is the current millis followed by a random int from 0 to 999999, with no
        // padding; for example, millis 1234 and random 56 give "123456.jpg".
        final String imageName = String.valueOf(System.currentTimeMillis()) + (int) (Math.random() * 1000000) + ".jpg";
        String key = "image/" + imageName;
        Debug.logI("oss", "key" + imageName);
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("example-bucket", key, imagePath);
        //进度
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Debug.logI("ossA", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Both outcomes switch to the UI thread with activity.runOnUiThread before touching the
        // dialog, a toast or the hooks.
        MyApplication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Debug.logI("oss", "上传成功" + imageName);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only imageName is passed on, without the "image/" prefix used in the
                        // upload key.
                        getOnSuccess(imageName, order);
                        DialogUtils.disMissDialog();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Debug.logI("oss", "上传失败");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.disMissDialog();
                        Tools.ShowInfo(activity, "上传失败");
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    //网络请求
    public void get(final RequestParams requestParams, boolean isShowDialog, final int order) {
        if (isShowDialog) {
            DialogUtils.showWithStatus(activity, "加载中，请稍后");
        }
        x.http().get(requestParams, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage netMessage) {
                Log.e("发送请求", "请求参数：" + requestParams.toString());
                Debug.logE("发送请求", "请求结果order：" + order + netMessage.getJson());
                try {
                    // A body that is not JSON, or that has no int "code", throws here and ends in
                    // the catch below.
                    jsonObject = new JSONObject(netMessage.getJson());
                    // A code below 2000 counts as success; for example, code 1000 with
                    // "data":"abc" calls getOnSuccess("abc", order), and code 2001 takes the error
                    // path.
                    if (jsonObject.getInt("code") < 2000) {
                        String data = "";
                        try {
                            // A missing "data" key is caught, so getOnSuccess still runs, with "".
                            data = jsonObject.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getOnSuccess(data, order);
                    } else {
                        // Shows the server's msg for every error code.
                        showInfo(jsonObject.getString("msg"));
                        // Only for the session-expired msg: after 1000 ms it clears aliasId and
                        // userInfo, finishes every screen registered through ActivityGroupUtils,
                        // and opens LoginActivity. getOnError still runs right away.
                        if (jsonObject.getString("msg").equals("登陆过期")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    preferencesUtils.put("aliasId", "");
                                    preferencesUtils.putObject("userInfo", null);
                                    ActivityGroupUtils.finishAllActivity();
                                    startNewActivity(LoginActivity.class);
                                }
                            }, 1000);
                        }
                        // Error callers get the whole raw JSON, so they can read code or msg
                        // themselves.
                        getOnError(netMessage.getJson(), order);
                    }
                } catch (Exception e) {
                    // A body that is not JSON or lacks "code" ends here and reaches getOnError
                    // with "", as a transport failure does.
                    e.printStackTrace();
                    getOnError("", order);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Transport failures give getOnError an empty string, and the toast text depends
                // on whether a network is available.
                getOnError("", order);
                Debug.logE("发送请求", "失败：" + ex.toString());
                if (!Tools.isNetworkAvailable(activity)) {
                    Tools.ShowInfo(activity, "当前网络不可用");
                } else {
                    Tools.ShowInfo(activity, "获取失败请稍后再试");
                }
            }

            @Override
            public void onFinish() {
                DialogUtils.disMissDialog();
                getOnFinish();
            }
        });
    }

    /**
     * Same flow as get, except for how the error message is shown on codes of 2000 and above.
     */
    public void post(final RequestParams requestParams, boolean isShowDialog, final int order) {
        if (isShowDialog) {
            DialogUtils.showWithStatus(activity, "加载中，请稍后");
        }
        x.http().post(requestParams, new HttpResponseHandler() {
            @Override
            public void onSuccess(NetMessage netMessage) {
                // 只记录地址，参数中可能含有密码
                Log.e("发送请求", "请求参数:" + requestParams.getUri());
                Debug.logE("发送请求", "请求结果order：" + order + netMessage.getJson());
                try {
                    jsonObject = new JSONObject(netMessage.getJson());
                    if (jsonObject.getInt("code") < 2000) {
                        String data = "";
                        try {
                            data = jsonObject.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getOnSuccess(data, order);
                    } else {
                        String msg = jsonObject.getString("msg");
                        String content = "操作成功";

                        // For URIs containing "order/service" or "order/takingByDistribution", a
                        // fixed text replaces msg even though the code is on the error path;
                        // getOnError is still called.
                        if (requestParams.getUri().indexOf("order/service") != -1) {
                            showInfo(content);
                        } else if (requestParams.getUri().indexOf("order/takingByDistribution") != -1) {
                            showInfo(content);

                        } else {
                            if (!TextUtils.isEmpty(msg)) {
                                // msg is not shown when it is empty or is the literal string
                                // "null".
                                if (!msg.equals("null")) {
                                    showInfo(msg);

                                }

                            }
                        }
                        // Same session-expiry handling as in get.
                        if (jsonObject.getString("msg").equals("登陆过期")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    preferencesUtils.put("aliasId", "");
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
                if (!Tools.isNetworkAvailable(activity)) {
                    Tools.ShowInfo(activity, "当前网络不可用");
                } else {
                    Tools.ShowInfo(activity, "获取失败请稍后再试");
                }
            }

            @Override
            public void onFinish() {
                DialogUtils.disMissDialog();
                getOnFinish();
            }
        });
    }

    //判断字符是否为空
    public boolean stringIsEmpty(String ls) {
        // Returns true for both null and "".
        if (TextUtils.isEmpty(ls)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard and releases the immersion bar, which is created in
        // initImmersionBar at the end of init.
        Tools.hideSoftInput(getActivity());
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //在BaseActivity里销毁
    }
}
