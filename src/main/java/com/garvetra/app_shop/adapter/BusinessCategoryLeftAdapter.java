/*
 * Renders a list of categories in which the selected one gets a white background and a bold title,
 * and the others get a light grey background. Each row also has a badge that shows its selectNum
 * count.
 */
package com.garvetra.app_shop.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.R;
import com.wb.base.bean.GoodsManagerClassifyBean;

import java.util.List;

public class BusinessCategoryLeftAdapter extends BaseQuickAdapter<GoodsManagerClassifyBean, BaseViewHolder> {

    public BusinessCategoryLeftAdapter(int layoutResId, List<GoodsManagerClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManagerClassifyBean item) {
        TextView tv = helper.getView(R.id.title);

        // Every property is set in both branches, so a recycled row drops the previous item's
        // styling.
        if (item.isSelect){
            tv.setTextSize(16);
            helper.itemView.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            tv.setTextSize(16);
            helper.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            tv.setTextColor(Color.parseColor("#222222"));
            tv.setTypeface(Typeface.DEFAULT);
        }


        helper.setText(R.id.title, item.name);
        // The badge shows selectNum and is visible only above zero: 3 shows "3", and 0 hides it.
        helper.setText(com.wb.base.R.id.tv_num, String.format("%s", item.selectNum));
        helper.setVisible(com.wb.base.R.id.tv_num, item.selectNum > 0);
    }
}
