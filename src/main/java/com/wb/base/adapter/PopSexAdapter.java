/*
 * Binds each DialogItemBean to an item_pop_select_single row, showing its tagName and marking the
 * chosen one.
 */
package com.wb.base.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.base.R;
import com.wb.base.bean.DialogItemBean;

import java.util.List;

/** Rows of SelectSingleDialog; the selected one is highlighted. */
public class PopSexAdapter extends BaseQuickAdapter<DialogItemBean, BaseViewHolder> {

    public PopSexAdapter(List<DialogItemBean> data) {
        super(R.layout.item_pop_select_single, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DialogItemBean item) {
        TextView text = holder.getView(R.id.tv_name);
        text.setText(item.tagName);
        // Both the view's selected state, for any state-based drawable, and an explicit pink or
        // dark text colour are set, so the highlight shows even without a selector in the layout.
        text.setSelected(item.selected);
        text.setTextColor(Color.parseColor(item.selected ? "#FF6582" : "#222222"));
    }
}
