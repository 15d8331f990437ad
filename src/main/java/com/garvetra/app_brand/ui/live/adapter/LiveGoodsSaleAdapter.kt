/*
 * Binds end-of-live sales rows from LiveEndEntity goods records, striping the rows by position and
 * showing name, clicks, units sold and amount as received.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.common.msg.LiveEndEntity

/**
 * 直播间-【结束直播】销售数据
 */
class LiveGoodsSaleAdapter: BaseQuickAdapter<LiveEndEntity.UserLiveBroadcastRecordGoodsVoBean, BaseViewHolder>(R.layout.item_live_goods_sale, null) {
    override fun convert(holder: BaseViewHolder, item: LiveEndEntity.UserLiveBroadcastRecordGoodsVoBean) {
        // Even layout positions (0, 2, 4) get the light pink background and odd ones get white;
        // both cases are set so a recycled row loses its old colour.
        if (holder.layoutPosition % 2 == 0) {
            holder.setBackgroundColor(R.id.container_ll, Color.parseColor("#FFF8F9"))
        } else {
            holder.setBackgroundColor(R.id.container_ll, Color.WHITE)
        }
        holder.setText(R.id.goods_name_tv, item.goodsName) // 商品名
        holder.setText(R.id.click_count_tv, item.clickNum.toString()) // 点击量
        holder.setText(R.id.sale_count_tv, item.salesNum.toString()) // 卖出数量
        holder.setText(R.id.goods_price_tv, item.amount.toString()) // 销售金额
    }
}
