/*
 * A browser screen that takes its start address from the intent extra "url", or from "type" when
 * "url" is absent. In initData, AgentWeb builds a web view inside the bound webView container and
 * loads that address, and the created WebView is kept in mWebView. The bottom radio buttons drive
 * mWebView: home, back, forward, reload, and clear after a confirmation dialog. initListener reads
 * mWebView, so it depends on initData having run first. Loads with certificate errors are
 * cancelled, and the back key walks page history before it falls to the double-press exit routine.
 */
package com.fendalor.mmhrider.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettings;
import com.just.agentweb.DownLoadResultListener;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebDefaultSettingsManager;
import com.fendalor.mmhrider.R;

public class MyWebViewActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.rbt_home)
    RadioButton rbtHome;
    @Bind(R.id.rbt_back)
    RadioButton rbtBack;
    @Bind(R.id.rbt_go)
    RadioButton rbtGo;
    @Bind(R.id.rbt_refresh)
    RadioButton rbtRefresh;
    @Bind(R.id.rbt_clear)
    RadioButton rbtClear;
    @Bind(R.id.rbMenue)
    RadioGroup rbMenue;

    /**
     * Owns the WebView that actually shows pages; the bound webView serves only as its parent
     * container.
     */
    private AgentWeb mAgentWeb;
    /**
     * Null until initData assigns it from the AgentWeb creator.
     */
    private WebView mWebView;
    /**
     * Kept so the home button can reload the start address.
     */
    private String url;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    public void initView() {
        hideTitleBar();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        // When both extras are missing, url stays null and null is passed to go.
        if (url == null) url = getIntent().getStringExtra("type");

        // The layout params of -1, -1 are MATCH_PARENT in both directions, so the page fills the
        // container. The progress indicator is white and 1 high. The chrome client, WebView,
        // permission interceptor and layout hooks below return null here, and the builder receives
        // those nulls as they are.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView, new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColorWithHeight(getResources().getColor(R.color.white), 1)
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setWebView(getWebView())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setWebLayout(getWebLayout())
                .addDownLoadResultListener(mDownLoadResultListener)
                .setAgentWebSettings(getAgentWebSettings())
                .setSecurityType(AgentWeb.SecurityType.strict)
                .openParallelDownload()
                .setNotifyIcon(R.mipmap.download)
                .createAgentWeb()
                .ready()
                .go(url);
        mWebView = mAgentWeb.getWebCreator().get();
    }

    @Override
    public void initListener() {
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @OnClick({R.id.rbt_home, R.id.rbt_back, R.id.rbt_go, R.id.rbt_refresh, R.id.rbt_clear,
            R.id.webView, R.id.rbMenue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.webView:
                break;
            case R.id.rbt_home:
                // Passing true to clearCache also clears the disk cache before the start address
                // is reloaded.
                mWebView.clearCache(true);
                mWebView.loadUrl(url);
                break;
            case R.id.rbt_back:
                mWebView.goBack();
                break;
            case R.id.rbt_go:
                mWebView.goForward();
                break;
            case R.id.rbt_refresh:
                mWebView.reload();
                break;
            case R.id.rbt_clear:
                // Only the positive button reaches onClearConfirmed; the negative button has a
                // null listener, so it only closes the dialog.
                new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("是否清除历史记录和缓存?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onClearConfirmed(dialog, which);
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }

    /**
     * These hooks return null and are passed straight into the AgentWeb builder; a subclass can
     * override them to supply its own objects.
     */
    protected PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    @Nullable
    WebChromeClient getWebChromeClient() {
        return null;
    }

    @Nullable
    protected WebView getWebView() {
        return null;
    }

    @Nullable
    protected IWebLayout getWebLayout() {
        return null;
    }

    /**
     * 清除历史记录
     */
    public void clearHistoryAction() {
        mWebView.clearHistory();
    }

    /**
     * 清除历史记录和缓存
     */
    public void onClearConfirmed(DialogInterface dialogInterface, int which) {
        // This is the same WebView held in mWebView, taken again from the creator.
        mAgentWeb.getWebCreator().get().clearHistory();
        mAgentWeb.getWebCreator().get().clearCache(true);
        dialogInterface.dismiss();
        showInfo("清除成功");
    }

    /**
     * Both callbacks are empty, so AgentWeb download results are ignored.
     */
    protected DownLoadResultListener mDownLoadResultListener = new DownLoadResultListener() {

        @Override
        public void success(String path) {

        }

        @Override
        public void error(String path, String url, String msg, Throwable throwable) {

        }
    };

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url,
                                    String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            // The download URL is handed to any activity that handles ACTION_VIEW for it; the user
            // agent, content disposition, mime type and length are not used.
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(downloadIntent);
        }
    }

    @Nullable
    protected WebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(final WebView view, final String url,
                                  final Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Log.d("SslError:", sslError.toString());
            // Cancelling the handler stops a load whose certificate is invalid instead of letting
            // it proceed.
            sslErrorHandler.cancel(); //拒绝无效证书
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back with page history, AgentWeb goes back a page. Without history, the first press
        // sets isExit and shows a toast, and false is returned without passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mAgentWeb.getWebCreator().get().canGoBack()) {
                exit();
                return false;
            }
        }

        // Other keys, and back while there is history, go to AgentWeb first and reach super only
        // when AgentWeb does not consume them.
        return mAgentWeb != null &&
                mAgentWeb.handleKeyEvent(keyCode, event) ||
                super.onKeyDown(keyCode, event);
    }

    @Nullable
    public AgentWebSettings getAgentWebSettings() {
        // Every load uses this shared default settings instance.
        return WebDefaultSettingsManager.getInstance();
    }


    /**
     * 点击两次返回退出应用
     */
    private boolean isExit;

    /**
     * The first press shows a toast and sets isExit. A later press starts the Home screen instead
     * of finishing this activity, so it stays in the back stack.
     */
    private void exit() {
        if (isExit) {
            //回到Home界面
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        } else {
            isExit = true;
            Toast.makeText(MyWebViewActivity.this, "再点击一次退出程序", Toast.LENGTH_SHORT).show();
        }

    }

    //重置isExit
    public void resetExitFlag() {
        isExit = false;
    }
}
