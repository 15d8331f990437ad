/*
 * Holds the views of the nearby-discount screen: the location label, the sliding tab bar and the
 * ViewPager, each found by ID under the parent passed in.
 */
package com.garvetra.app_brand.ui.shop.discount.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class NearDiscountVH extends BasicViewHolder {
    public TextView tv_local;
    public SlidingTabLayout layout_tab;
    public ViewPager vp_content;

    public NearDiscountVH(ViewGroup parent) {
        super(parent);
      tv_local =  parent.findViewById(R.id.tv_local);
      layout_tab =  parent.findViewById(R.id.layout_tab);
      vp_content =  parent.findViewById(R.id.vp_content);
    }

    @Override
    protected int initLayoutId() {
        // Matches the activity's layout, which is where the three IDs above are looked up.
        return R.layout.activity_near_discount;
    }
}
