/*
 * Binds the three views the goods-spec dialog uses by looking up each id in the dialog's Window,
 * and reports dialog_live_skill, the same layout GoodSkillDialog inflates.
 */
package com.garvetra.app_brand.ui.shop.order.dialog;

import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GoodsSkillVH extends BasicViewHolder {

    public final TextView time_tv;
    public final ImageView iv_close;
    public final RecyclerView recyclerView;

    public GoodsSkillVH(Window view) {
        super(view);
        this.time_tv = view.findViewById(R.id.time_tv);
        this.iv_close = view.findViewById(R.id.iv_close);
        this.recyclerView = view.findViewById(R.id.recyclerView);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_live_skill;
    }

}
