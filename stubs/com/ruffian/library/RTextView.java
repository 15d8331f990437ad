// Stand-in for RWidgetHelper (not served): a TextView with a border whose colour setBorderColorNormal sets.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {
    public RTextView(Context context) {
        super(context);
    }

    /**
     * This stub reads none of the library's border or background attributes from the XML, unlike
     * RTextView in RWidgetHelper.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView setBorderColorNormal(int color) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(0x00000000);
        border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        setBackground(border);
        return this;
    }
}
