package com.yuanshenbin.basic.state;

/** Tapped retry on the network-error state. */
public interface OnRetryListener {
    void onRetry();
}
