package com.fendalor.mmhrider.view.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.utils.DialogUtils;
import com.fendalor.mmhrider.presenter.BaseApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户协议. The server answers /dictionary/agreement with an HTML page rather than the
 * {code, msg, data} JSON that get() reads, so the page is fetched here and shown as text.
 */
public class AgreementActivity extends BaseActivity {

    @Bind(R.id.content)
    TextView content;

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.app_name) + "第三方协议");
    }

    @Override
    public void initData() {
        DialogUtils.showWithStatus(this, "加载中，请稍后");
        x.http().get(new RequestParams(BaseApi.getUrl("/dictionary/agreement")), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The head is dropped, or its title would show as the first line of the text.
                content.setText(Html.fromHtml(result.replaceAll("(?is)<head>.*</head>", "")));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showInfo("获取失败请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                DialogUtils.disMissDialog();
            }
        });
    }
}
