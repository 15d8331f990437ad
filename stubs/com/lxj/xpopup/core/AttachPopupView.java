// Stand-in for XPopup 2.x (not served): a popup opened below (or above) the view given by atView, shifted by offsetX.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context, MODE_ATTACH);
    }
}
