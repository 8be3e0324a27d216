/*
 * Adapts the xUtils string callback to three abstract hooks: the raw body arrives as a NetMessage,
 * errors lose the isOnCallback flag, and completion calls onFinish.
 */
package com.fendalor.mmhrider.presenter;

import org.xutils.common.Callback;

/**
 * 类名称：HttpResponseHandler
 * 类描述：服务端返回结果处理类
 */
public abstract class HttpResponseHandler implements Callback.CommonCallback<String> {

    @Override
    public void onSuccess(String result) {
        onSuccess(new NetMessage(result));
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        onError(ex);
    }

    /**
     * Cancellation is not passed on to any abstract hook.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }


    @Override
    public void onFinished() {
        onFinish();
    }

    //成功返回NetMessage
    public abstract void onSuccess(NetMessage netMessage);

    public abstract void onError(Throwable ex);

    public abstract void onFinish();

}
