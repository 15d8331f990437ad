/*
 * Shows the goods held by the LiveGoodsBean singleton in one list, rv_goods, whose layout depends
 * on a type string. newInstance stores the type in the arguments bundle, onCreate copies it into
 * the type field, and initView then picks the orientation, adapter and snapping from it. initView
 * therefore relies on onCreate having run first. initData does nothing.
 */
package com.garvetra.app_brand.ui.live.common.ui

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.adapter.CommodityPurchaseHorizontalAdapter
import com.garvetra.app_brand.ui.live.adapter.CommodityPurchaseVerticalAdapter
import com.garvetra.app_brand.ui.live.common.utils.LiveGoodsBean
import com.garvetra.app_brand.ui.live.common.utils.TCUtils

import function.base.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_commodity_purchase.*

class CommodityPurchaseFragment : BaseFragment() {
    // Stays "1" when the fragment has no arguments bundle, and any value other than "1" selects
    // the vertical layout in initView.
    var type = "1"


    var horizontalAdapter: CommodityPurchaseHorizontalAdapter? = null
    var verticalAdapter: CommodityPurchaseVerticalAdapter? = null


    override fun getLayoutId(): Int = R.layout.fragment_commodity_purchase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If an arguments bundle exists but has no "type" entry, the !! throws, so create the
            // fragment through newInstance.
            type = it.getString("type")!!
        }
    }

    /**
     * 初始化布局
     */
    override fun initView() {
        if (TextUtils.equals(type, "1")) {
            TCUtils.initList(activity, rv_goods, RecyclerView.HORIZONTAL, 0, R.color.TransColor)
            verticalAdapter = CommodityPurchaseVerticalAdapter()
            rv_goods.adapter = verticalAdapter
            verticalAdapter!!.setNewData(LiveGoodsBean.getInstance()!!.dynamicModels)
            // Type "1" lays the row out horizontally with CommodityPurchaseVerticalAdapter, and
            // the snap helper settles each fling with one item centred in the row.
            val mLinearSnapHelper: LinearSnapHelper = LinearSnapHelper()
            mLinearSnapHelper.attachToRecyclerView(rv_goods)
        } else {
            TCUtils.initList(activity, rv_goods, RecyclerView.VERTICAL, 0, R.color.TransColor)
            horizontalAdapter = CommodityPurchaseHorizontalAdapter()
            rv_goods.adapter = horizontalAdapter
            horizontalAdapter!!.setNewData(LiveGoodsBean.getInstance()!!.dynamicModels)
        }


    }

    override fun initData() {
    }


    companion object {

        @JvmStatic
        fun newInstance(param1: String) =
            CommodityPurchaseFragment().apply {
                arguments = Bundle().apply {
                    putString("type", param1)

                }
            }
    }
}
