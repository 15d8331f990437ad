// Stand-in for XPopup 2.x (not served): called with the row picked in asBottomList.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
