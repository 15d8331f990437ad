/*
 * Opens a screen that shows either a web address or an HTML text under a title. forward packs the
 * title and content into the intent; onCreate reads both back, puts the title in the bar and hands
 * the content to SimpleWebView.loadContent, which loads http, https and file addresses and renders
 * anything else as HTML. Back, from the bar button or the system key, steps back through the page
 * history and closes the screen only when no earlier page is left.
 */
package com.garvetra.app_brand.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.webview.SimpleWebView;

/**
 * Shows a web page or an HTML text (agreements, banners, explanations) under a title bar with a
 * back button.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    protected SimpleWebView webView;

    /** content is an address or an HTML text. */
    public static void forward(Context context, String content) {
        // An empty title leaves the bar blank.
        forward(context, "", content);
    }

    public static void forward(Context context, String title, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webview);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        webView.loadContent(getIntent().getStringExtra(EXTRA_CONTENT));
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
