/*
 * Shows a centered consent popup asking the user to accept the user agreement and privacy policy.
 * The text is put together from fixed string fields plus the app name. The two document titles in
 * it become red links that open WebViewActivity with the matching title. Declining exits the app;
 * agreeing stores the first-start flag as true and dismisses the popup.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;

import function.help.ActivityManager;
import function.utils.AppUtils;

public class AgreementPopup extends CenterPopupView {
    /**
     * Field initializers run after the super(context) call in the constructor, so getContext
     * already returns the passed context when the app name is read here.
     */
    private String contentText = "欢迎您使用" + AppUtils.getAppName(getContext()) + "，为了更好地为您提供产品服务，我们会根据您使用的具体功能需要，" +
            "收集必要地用户信息，您可通过阅读";
    private String yonghuxieyi = "《用户协议》";
    private String and = "和";
    private String yinsizhengce = "《隐私政策》";
    private String contentText2 = "了解我们收集、使用、存储、分享个人信息地情况，以及对您个人隐私的保护措施。如您同意，请点击“同意”开始接受我们的服务。";

    public AgreementPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv = (TextView) findViewById(R.id.agreement_content);
        tv.setText(contentText + yonghuxieyi + and + yinsizhengce + contentText2);
        // A transparent highlight hides the background tint a TextView draws behind a link while
        // it is being pressed.
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder style = new SpannableStringBuilder(
                contentText + yonghuxieyi + and + yinsizhengce + contentText2);
        // 52 = length of contentText without the app name
        style.setSpan(new firstClick(), 52 + AppUtils.getAppName(getContext()).length(), 52 + AppUtils.getAppName(getContext()).length() + yonghuxieyi.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets are fixed against the string fields. With a 4-char app name, the first link
        // covers [56, 62); the second starts 7 later (6 chars of the first title plus the 1 char
        // of and) and covers [63, 69). Editing any of those strings means updating 52 or 7.
        style.setSpan(new secondClick(), 52 + AppUtils.getAppName(getContext()).length() + 7, 52 + AppUtils.getAppName(getContext()).length() + 7 + yinsizhengce.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // This styled text replaces the plain text set earlier, and the movement method set just
        // above makes its spans respond to taps.
        tv.setText(style);
        findViewById(R.id.agreement_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().AppExit(getContext());
                dismiss();
            }
        });
        findViewById(R.id.agreement_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext.getInstance().getAppPref().saveFirstStart(true);
                dismiss();
            }
        });

    }

    private class firstClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            WebViewActivity.forward(getContext(),"用户协议");
            // Opening either document leaves the popup open, so the user still has to agree or
            // decline when coming back.
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);

        }
    }

    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            WebViewActivity.forward(getContext(),"隐私政策");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement;
    }
}
