/*
 * View holder for the goods_activity_sample layout with three constructors. Only the ViewGroup one
 * looks up tv_right.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class SampleVH extends BasicViewHolder {

    public TextView tv_right;
    public SampleVH(View view) {
        super(view);
    }

    /**
     * The only constructor that assigns tv_right; the View and Window constructors leave it null.
     */
    public SampleVH(ViewGroup view) {
        super(view);

        tv_right = view.findViewById(R.id.tv_right);
    }

    public SampleVH(Window view) {
        super(view);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activity_sample;
    }


}
