// Stand-in for XTabLayout (not served): material's TabLayout, whose Tab and OnTabSelectedListener it inherits; tabs follow the ViewPager and switch it.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
