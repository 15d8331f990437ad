package com.yuanshenbin.basic.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LinearLayout with a selected state (selectedState) that its selector backgrounds and text
 * colours follow.
 */
public class ILinearLayout extends android.widget.LinearLayout {

    public ILinearLayout(Context context) {
        super(context);
    }

    public ILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectedState(boolean selected) {
        setSelected(selected);
        refreshDrawableState();
    }
}
