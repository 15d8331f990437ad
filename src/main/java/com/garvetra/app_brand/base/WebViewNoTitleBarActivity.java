package com.garvetra.app_brand.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.webview.SimpleWebView;

/**
 * Shows one of the app's own H5 pages full screen. The page has its own title bar and talks to
 * the app through JavaInterfaceHandler (back, token, open the goods editor).
 */
public class WebViewNoTitleBarActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    private SimpleWebView webView;

    public static void forward(Context context, String url) {
        Intent intent = new Intent(context, WebViewNoTitleBarActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_no_title);
        webView = findViewById(R.id.webview);
        webView.addJavascriptInterface(new JavaInterfaceHandler(this, webView), SimpleWebView.JS_INTERFACE);
        webView.loadContent(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
