package com.wb.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The round, endlessly turning loading indicator. */
public class GoogleCircleProgressView extends ProgressBar {

    public GoogleCircleProgressView(Context context) {
        this(context, null);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
        if (getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setColorFilter(Color.parseColor("#FF6582"), PorterDuff.Mode.SRC_IN);
        }
    }
}
