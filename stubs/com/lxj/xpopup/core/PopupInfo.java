// Stand-in for XPopup 2.x (not served): the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    public PopupPosition popupPosition = PopupPosition.Bottom;
    public int offsetX;
    public XPopupCallback xPopupCallback;
}
