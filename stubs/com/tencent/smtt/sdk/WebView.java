// Stand-in for the Tencent X5 web view (not served): a FrameLayout holding an android.webkit.WebView that does the work.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * Wraps a system WebView that fills this layout. Only loading, the URL, settings, JavaScript
 * interfaces, scroll style and the page client reach that view, so X5 calls such as
 * setWebChromeClient, goBack or destroy are not offered here.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    public android.webkit.WebView getView() {
        return webView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void setScrollBarStyle(int style) {
        super.setScrollBarStyle(style);
        webView.setScrollBarStyle(style);
    }

    public void setWebViewClient(final WebViewClient client) {
        final WebView outer = this;
        // Only URL overriding, page start, page finish and SSL errors reach the X5-style client.
        // Unlike in X5, its other callbacks, such as onReceivedError, are never called.
        webView.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, final android.webkit.WebResourceRequest r) {
                return client.shouldOverrideUrlLoading(outer, new WebResourceRequest() {
                    public Uri getUrl() {
                        return r.getUrl();
                    }

                    public boolean isForMainFrame() {
                        return r.isForMainFrame();
                    }

                    public boolean isRedirect() {
                        return r.isRedirect();
                    }

                    public boolean hasGesture() {
                        return r.hasGesture();
                    }

                    public String getMethod() {
                        return r.getMethod();
                    }

                    public Map<String, String> getRequestHeaders() {
                        return r.getRequestHeaders();
                    }
                });
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(outer, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(outer, url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler h, final android.net.http.SslError e) {
                client.onReceivedSslError(outer, new SslErrorHandler() {
                    public void proceed() {
                        h.proceed();
                    }

                    public void cancel() {
                        h.cancel();
                    }
                }, new SslError() {
                    public SslCertificate getCertificate() {
                        return e.getCertificate();
                    }

                    public int getPrimaryError() {
                        return e.getPrimaryError();
                    }

                    public boolean hasError(int error) {
                        return e.hasError(error);
                    }

                    public String getUrl() {
                        return e.getUrl();
                    }
                });
            }
        });
    }
}
