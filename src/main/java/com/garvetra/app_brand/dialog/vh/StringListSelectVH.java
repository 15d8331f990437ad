/*
 * Binds the views of a wheel-picker dialog layout to public fields and styles its wheel. The
 * constructor finds every view through the given Window, so a field is null if that window's
 * content lacks the matching id. setSetting then gives the wheel a fixed look: no cyclic
 * scrolling, full-width grey dividers, dark centre text, lighter outer text, size 18 and centred
 * items.
 */
package com.garvetra.app_brand.dialog.vh;

import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.widget.pickerview.view.WheelView;

public class StringListSelectVH extends BasicViewHolder {

    public LinearLayout mContentView;
    public TextView tv_title;
    public TextView tv_sure;
    public TextView tv_cancel;
    public WheelView layout_text;

    public StringListSelectVH(Window window) {
        super(window);
        mContentView = window.findViewById(R.id.dialog_button);
        tv_title = window.findViewById(R.id.tv_title);
        tv_sure = window.findViewById(R.id.tv_sure);
        tv_cancel=window.findViewById(R.id.tv_cancel);
        layout_text = window.findViewById(R.id.layout_text);
    }

    /**
     * Call after construction and before showing items. Colours are ARGB ints, so the 0xff prefix
     * makes each one fully opaque.
     */
    public void setSetting() {
        layout_text.setCyclic(false);//是否循环滚动
        layout_text.setDividerColor(0xffd5d5d5);
        layout_text.setDividerType(WheelView.DividerType.FILL);
        layout_text.setLineSpacingMultiplier(1.6f);
        layout_text.setTextColorOut(0xffa8a8a8);
        layout_text.setTextColorCenter(0xff2a2a2a);
        layout_text.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        layout_text.setGravity(Gravity.CENTER);
        layout_text.setTextSize(18);
        layout_text.setGravity(Gravity.CENTER);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.base_dialog_string_list_select;
    }
}
