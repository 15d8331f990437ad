// Stand-in for the Tencent X5 web view (not served): an SSL error of the wrapped android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    SslCertificate getCertificate();

    int getPrimaryError();

    boolean hasError(int error);

    String getUrl();
}
