/*
 * Provides one tab page of the nearby-discount pager: a list fragment whose view holder's refresh
 * container is handed to the inherited swipe_to_load_layout field.
 */
package com.garvetra.app_brand.ui.shop.discount;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.discount.vh.NearDiscountListVH;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;

public class NearDiscountListFragment extends BaseListFragment<NearDiscountListVH, Object> {
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_near_discount_list;
    }

    @Override
    protected void initDatas() {
        // Copies the holder's refresh container into the inherited field; this fragment sends no
        // request of its own.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }
}
