/*
 * Tag adapter that lists one featured item's spec attributes inside a TagFlowLayout and restyles
 * each tag as it is selected or cleared. The flow layout arrives wrapped in a Ref.ObjectRef and is
 * read when a view is built. The context comes from the given CommodityPurchaseVerticalAdapter.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.view.LayoutInflater
import android.view.View

import com.ruffian.library.RTextView
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlin.jvm.internal.Ref

class LabelTagAdapter(
    private val adapter: CommodityPurchaseVerticalAdapter,
    private val idFlowlayout: Ref.ObjectRef<*>,
    private val item: GetFeaturedEntity,
    list: List<GetFeaturedEntity.GoodSpecesBean>
) : TagAdapter<GetFeaturedEntity.GoodSpecesBean>(list) {
    override fun getView(parent: FlowLayout, position: Int, o: GetFeaturedEntity.GoodSpecesBean?): View {
        val view =
            LayoutInflater.from(adapter.context).inflate(R.layout.item_purchase_vertical, idFlowlayout.element as TagFlowLayout, false)
        val Rtv_chima: RTextView = view.findViewById<RTextView>(R.id.Rtv_chima) as RTextView
        // Assumes the library never passes a null spec.
        Rtv_chima.setText(o!!.attributes)
        return view
    }

    /**
     * A selected tag switches its text and border to the color_ff6582 resource.
     */
    override fun onSelected(position: Int, view: View?) {
        super.onSelected(position, view)
        val Rtv_chima: RTextView = view!!.findViewById<RTextView>(R.id.Rtv_chima) as RTextView
        Rtv_chima.setTextColor(adapter.context.resources.getColor(R.color.color_ff6582))
        Rtv_chima.setBorderColorNormal(adapter.context.resources.getColor(R.color.color_ff6582))
    }

    /**
     * Clearing the selection restores color_222 text and a color_cccccc border.
     */
    override fun unSelected(position: Int, view: View?) {
        super.unSelected(position, view)
        val Rtv_chima: RTextView = view!!.findViewById<RTextView>(R.id.Rtv_chima) as RTextView
        Rtv_chima.setTextColor(adapter.context.resources.getColor(R.color.color_222))
        Rtv_chima.setBorderColorNormal(adapter.context.resources.getColor(R.color.color_cccccc))
    }

}
