// Stand-in for the Tencent X5 web view (not served): answers an SSL error of the wrapped android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
