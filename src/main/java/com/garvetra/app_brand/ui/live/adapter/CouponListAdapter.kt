/*
 * Inflates item_coupon_list for each nullable String item of a coupon list; convert writes no item
 * data into the row.
 */
package com.garvetra.app_brand.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R

/**
 * 优惠券列表
 */
class CouponListAdapter: BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_coupon_list, null) {

    override fun convert(holder: BaseViewHolder, item: String?) {

    }
}
