package com.yuanshenbin.basic.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A Button with a selected state (selectedState) that its selector backgrounds and text
 * colours follow.
 */
public class IButton extends androidx.appcompat.widget.AppCompatButton {

    public IButton(Context context) {
        super(context);
    }

    public IButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectedState(boolean selected) {
        setSelected(selected);
        refreshDrawableState();
    }
}
