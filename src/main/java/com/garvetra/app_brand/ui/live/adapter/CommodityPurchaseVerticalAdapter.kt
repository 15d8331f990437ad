package com.garvetra.app_brand.ui.live.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity
import com.garvetra.app_brand.ui.live.common.msg.LiveGoodsIdBean
import com.zhy.view.flowlayout.TagFlowLayout

import function.utils.imageloader.ImageLoader

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

/**
 * 选品.购物袋.竖版适配器: one card per goods with its specs to pick from and the quantity.
 */
class CommodityPurchaseVerticalAdapter :
    BaseQuickAdapter<GetFeaturedEntity, BaseViewHolder>(R.layout.item_commodity_purchase_vertical, null) {

    override fun convert(holder: BaseViewHolder, item: GetFeaturedEntity) {
        ImageLoader.loadImage(context, holder.getView<ImageView>(R.id.img_goods), item.cover)
        holder.getView<TextView>(R.id.goods_name).text = item.goodsName
        val specs = item.goodSpeces ?: emptyList()
        // Main-push items show the spike price of the first spec, others its normal price.
        if (specs.isNotEmpty()) {
            holder.getView<TextView>(R.id.tv_new_price).text =
                if (item.mainPush) specs[0].priceSpike else specs[0].price
        }
        holder.getView<TextView>(R.id.tv_old_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.getView<TextView>(R.id.tv_old_price).text = item.scribingPrice

        val idFlowlayout = Ref.ObjectRef<TagFlowLayout>()
        idFlowlayout.element = holder.getView(R.id.id_flowlayout)
        idFlowlayout.element.setAdapter(LabelTagAdapter(this, idFlowlayout, item, specs))

        val tvNum = Ref.ObjectRef<TextView>()
        tvNum.element = holder.getView(R.id.count_tv)
        tvNum.element.text = item.quantitySelectedNum.toString()
        holder.getView<ImageView>(R.id.jian_btn).setOnClickListener(QuantityDecrementListener(item, tvNum))
        holder.getView<ImageView>(R.id.jia_btn).setOnClickListener(QuantityIncrementListener(item, tvNum))
        // Ordering goes the same way as in the horizontal list: the goods id is posted for the
        // room to open the buy sheet.
        holder.getView<TextView>(R.id.tv_lijixiadan).setOnClickListener {
            EventBus.getDefault().post(LiveGoodsIdBean(item.goodsId))
        }
    }
}
