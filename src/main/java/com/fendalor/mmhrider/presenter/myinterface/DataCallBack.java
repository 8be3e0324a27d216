package com.fendalor.mmhrider.presenter.myinterface;

/**
 * Generic result callback; dataBack carries the parsed value together with the caller's requestCode.
 */
public interface DataCallBack<T> {
    void dataBack(T t, int requestCode);

    void solve(String code);

    void errorBack(String msg);

    void finishBack();
}
