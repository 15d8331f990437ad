/*
 * Contract for handling a bridge message's string data and replying through a CallBackFunction.
 */
package com.garvetra.app_brand.view.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
