/*
 * Fallback BridgeHandler that ignores the incoming data and, only when a callback is given,
 * replies with a fixed string.
 */
package com.garvetra.app_brand.view.jsbridge;

public class DefaultHandler implements BridgeHandler {

    String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

}
