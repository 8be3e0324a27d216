package com.fendalor.mmhrider.model.utils;

/**
 * 类名称：CurrencyEvent
 * 类描述：EventBus通用事件. what is the event code (e.g. 20005 location fix, 20006 profile
 * changed) and data its value.
 */
public class CurrencyEvent<T> {
    private T data;
    private int what;

    public CurrencyEvent(T data, int what) {
        this.data = data;
        this.what = what;
    }

    public T getData() {
        return data;
    }

    public int getWhat() {
        return what;
    }
}
