/*
 * Callback that receives one string reply for a bridge message.
 */
package com.garvetra.app_brand.view.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
