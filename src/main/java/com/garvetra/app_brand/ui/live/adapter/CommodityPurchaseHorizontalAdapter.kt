/*
 * Binds featured goods into horizontal cards. For each item it loads the cover, numbers the card
 * counting down from the list size, and shows the price beside a struck-through scribing price.
 * The mainPush flag decides which controls appear. Main-push items show the order button, which
 * posts a LiveGoodsIdBean on the default EventBus, together with a clickable card. Other items
 * show a details button and a disabled card, and both click paths lead to GoodsDetailsActivity.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.RTextView
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity
import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity
import com.garvetra.app_brand.ui.live.common.msg.LiveGoodsIdBean

import function.utils.imageloader.ImageLoader

import org.greenrobot.eventbus.EventBus

/**
 * 选品.购物袋.横向适配器
 */
class CommodityPurchaseHorizontalAdapter :
    BaseQuickAdapter<GetFeaturedEntity, BaseViewHolder>(R.layout.item_commodity_purchase_horizontal, null) {

    override fun convert(holder: BaseViewHolder, item: GetFeaturedEntity) {
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.img_goods), item.cover)
        // Counts down: with 5 items, position 0 shows 5 and position 4 shows 1.
        holder.getView<RTextView>(com.wb.base.R.id.tv_num).setText("${data.size - holder.position}")
        holder.getView<RTextView>(R.id.rtv_ismainpush).visibility = if (item.mainPush) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.goods_name).text = item.goodsName
        // Main-push items show the first spec's priceSpike and others its price, so goodSpeces
        // must be non-null and non-empty.
        holder.getView<TextView>(R.id.tv_new_price).text = if (item.mainPush) item.goodSpeces!![0].priceSpike.toString() else item.goodSpeces!![0].price.toString()
        // Assigns rather than adds the flag, so the strike-through replaces any other paint flags
        // on this view.
        holder.getView<TextView>(R.id.tv_old_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.getView<TextView>(R.id.tv_old_price).text = item.scribingPrice.toString()
        val cl_xpxq = holder.getView<ConstraintLayout>(R.id.cl_xpxq)
        val tv_xiangqing = holder.getView<RTextView>(R.id.tv_xiangqing)
        val tv_lijixiadan = holder.getView<RTextView>(R.id.tv_lijixiadan)
        val tv_chakan = holder.getView<TextView>(R.id.tv_chakan)
        if (item.mainPush) {
            tv_lijixiadan.visibility = View.VISIBLE
            tv_xiangqing.visibility = View.GONE
            tv_chakan.visibility = View.VISIBLE
            cl_xpxq.isEnabled = true
        } else {
            tv_lijixiadan.visibility = View.GONE
            tv_xiangqing.visibility = View.VISIBLE
            tv_chakan.visibility = View.GONE
            // A disabled card does not fire the click listener set below, so non-main-push items
            // open details only through tv_xiangqing.
            cl_xpxq.isEnabled = false
        }
        holder.getView<RTextView>(R.id.tv_lijixiadan).setOnClickListener {
                EventBus.getDefault().post(LiveGoodsIdBean(item.goodsId))
        }
        tv_xiangqing.setOnClickListener { Goods_Details(item) }
        cl_xpxq.setOnClickListener { Goods_Details(item) }
    }
    /**
     * Opens the goods page with the item id passed as a string.
     */
    fun Goods_Details(item: GetFeaturedEntity) {
        GoodsDetailsActivity.start(context, item.goodsId.toString())
    }
}
