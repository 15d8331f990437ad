package com.yuanshenbin.basic.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView with a selected state (selectedState) that its selector backgrounds and text
 * colours follow.
 */
public class ITextView extends androidx.appcompat.widget.AppCompatTextView {

    public ITextView(Context context) {
        super(context);
    }

    public ITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void selectedState(boolean selected) {
        setSelected(selected);
        refreshDrawableState();
    }
}
