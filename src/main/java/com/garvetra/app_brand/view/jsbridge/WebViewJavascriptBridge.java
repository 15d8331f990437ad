/*
 * Sending contract that pushes string data, optionally with a callback for the reply.
 */
package com.garvetra.app_brand.view.jsbridge;

public interface WebViewJavascriptBridge {

    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
