/*
 * Holds the views of the activity_goods_details screen: a top bar with back, title and right-hand
 * text, plus an XTabLayout and a ViewPager, all found by id in the constructor.
 */
package com.garvetra.app_brand.ui.goods.ui.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GoodsDetailsVH extends BasicViewHolder {


    public LinearLayout ll_back;
    public TextView tv_title;
    public TextView tv_right;
    public XTabLayout tab_layout;
    public ViewPager vi_pager;
    public LinearLayout coordinator;
    public RelativeLayout rl_top;
    /**
     * Takes a ViewGroup rather than a View as the tab holders do; any id missing from it leaves
     * its field null.
     */
    public GoodsDetailsVH(ViewGroup itemView) {
        super(itemView);
        ll_back = itemView.findViewById(R.id.ll_back);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_right = itemView.findViewById(R.id.tv_right);
        tab_layout = itemView.findViewById(R.id.tab_layout);
        vi_pager = itemView.findViewById(R.id.vi_pager);
        coordinator = itemView.findViewById(R.id.coordinator);
        rl_top = itemView.findViewById(R.id.rl_top);
    }

    @Override
    protected int initLayoutId() {
        // Layout for the whole goods detail screen that holds the tab layout and pager.
        return R.layout.activity_goods_details;
    }
}
