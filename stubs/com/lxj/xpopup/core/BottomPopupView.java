// Stand-in for XPopup 2.x (not served): a popup along the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, MODE_BOTTOM);
    }
}
