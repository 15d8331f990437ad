// Stand-in for XPopup 2.x (not served): where an attached popup opens relative to its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
