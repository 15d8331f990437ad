/*
 * Shows a non-cancelable dialog asking the user to accept the user agreement and privacy policy.
 * The text is built from the app name and a string resource. The two bracketed document titles
 * inside it become red links without underline, which fetch the document through CommonApiHelper
 * and open it in WebViewActivity. Declining exits the app through ActivityManager; agreeing saves
 * the first-start flag as true and closes the dialog.
 */
package com.garvetra.app_brand.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.helper.CommonApiHelper;

import function.help.ActivityManager;
import function.utils.AppUtils;

/**
 * 用户协议
 */
public class AgreementDialog extends Dialog {

    public TextView tvContent;
    /**
     * The activity is kept for string and color lookups, the content request and starting
     * WebViewActivity.
     */
    private Activity activity;

    public AgreementDialog(Activity mAct) {
        super(mAct);
        this.activity = mAct;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_choose);
        // Back presses and outside taps cannot close the dialog, so the only ways out are the two
        // buttons.
        setCancelable(false);
        tvContent = findViewById(R.id.tv_content);
        String tips = "欢迎您使用" + AppUtils.getAppName(getContext()) + activity.getString(R.string.agreement_tips);
        SpannableString spannableString = new SpannableString(tips);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The document key is passed to getWebContent, and when the callback delivers the
                // result its descriptions are shown under a fixed title; the dialog itself is not
                // dismissed.
                CommonApiHelper.getInstance().getWebContent(activity, "user_agreement", m ->
                        {
                            WebViewActivity.forward(activity, "用户协议", m.getDescriptions());
                        }
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.color_red));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonApiHelper.getInstance().getWebContent(activity, "user_rivacy_policy", m -> {
                    WebViewActivity.forward(activity, "隐私政策", m.getDescriptions());
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.color_red));
                ds.setUnderlineText(false);
            }
        };
        // Links are placed by searching the final text, so they follow the bracketed titles
        // wherever the resource puts them. indexOf marks only the first occurrence, and if a title
        // is absent its link is not added.
        if (!TextUtils.isEmpty(tips) && tips.contains("《用户协议》")) {
            int index = tips.indexOf("《用户协议》");
            spannableString.setSpan(agreementSpan, index, index + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(tips) && tips.contains("《隐私政策》")) {
            int index = tips.indexOf("《隐私政策》");
            spannableString.setSpan(privacySpan, index, index + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            ActivityManager.getInstance().AppExit(getContext());
            dismiss();
        });

        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            AppContext.getInstance().getAppPref().saveFirstStart(true);
            dismiss();
        });
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.horizontalMargin = 0;
    }
}
