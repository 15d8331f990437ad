package com.garvetra.app_brand.base.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView set up for the app's H5 pages: JavaScript and DOM storage on, links open in place.
 * The page's JavaScript calls the app through the "app" interface (JavaInterfaceHandler) and the
 * app answers through appCallbackJs.
 */
public class SimpleWebView extends WebView {
    public static final String JS_INTERFACE = "app";

    public SimpleWebView(Context context) {
        super(context);
        init();
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /** Hands json to the page's appCallback(json) function (the answer to a callApp request). */
    public void appCallbackJs(String json) {
        evaluateJavascript("javascript:appCallback(" + json + ")", null);
    }

    /**
     * Shows content: an address (http, https, file) is loaded, anything else is shown as HTML
     * (the agreement texts come as HTML).
     */
    public void loadContent(String content) {
        if (content == null) {
            content = "";
        }
        String lower = content.trim().toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")) {
            loadUrl(content.trim());
        } else {
            loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
