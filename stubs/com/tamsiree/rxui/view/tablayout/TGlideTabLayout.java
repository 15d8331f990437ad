// Stand-in for RxTool's RxUI (not served): its sliding tab layout, handed on to the served FlycoTabLayout SlidingTabLayout.
package com.tamsiree.rxui.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

public class TGlideTabLayout extends SlidingTabLayout {
    public TGlideTabLayout(Context context) {
        super(context);
    }

    public TGlideTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
