// Stand-in for XPopup 2.x (not served): a full-width popup opened below the view given by atView, dimming only the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context, MODE_PART_SHADOW);
    }
}
