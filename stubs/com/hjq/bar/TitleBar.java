// Stand-in for TitleBar (not served): a bar of left, title and right text views whose taps go to the OnTitleBarListener; the layout's app:title (or android:title) text is shown as the title.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // The left part is plain "<" text here, and other layout attributes such as app:leftTitle,
        // app:rightTitle or icons are ignored; the library draws a back-arrow icon and reads those
        // attributes.
        leftView = part("<", pad);
        titleView = part(attrs == null ? null : title(attrs), pad);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        rightView = part(null, pad);
        addView(leftView);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);
    }

    private static String title(AttributeSet attrs) {
        String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
        return title != null ? title : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
    }

    private TextView part(CharSequence text, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(0xFF222222);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        leftView.setOnClickListener(listener::onLeftClick);
        titleView.setOnClickListener(listener::onTitleClick);
        rightView.setOnClickListener(listener::onRightClick);
        return this;
    }
}
