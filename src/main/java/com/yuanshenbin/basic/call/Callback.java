package com.yuanshenbin.basic.call;

/** Result of a picker or dialog: ok with the chosen value, or cancel. */
public interface Callback<T> {

    void ok(T value);

    default void cancel(T value) {
    }
}
