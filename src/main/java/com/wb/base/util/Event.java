package com.wb.base.util;

/** An EventBus message: a code saying what happened, with optional data. */
public class Event<T> {

    private final int eventCode;
    private T data;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
