package com.fendalor.mmhrider.model;

/**
 * EventBus event carrying one value and a code; subscribers act on the code they know.
 */
public class EventBusUtils<T> {
    private T data;
    private int what;

    public EventBusUtils(T data, int what) {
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
