/*
 * Sets up a vertical fan list, rv_fan_list, backed by a LiveFanListAdapter. newInstance carries a
 * type string in the arguments bundle, and onCreate copies it into the type field. initView
 * creates the adapter and attaches it, and initData does nothing.
 */
package com.garvetra.app_brand.ui.live.common.ui

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.adapter.LiveFanListAdapter
import com.garvetra.app_brand.ui.live.common.utils.TCUtils

import function.base.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_live_fan_list.*

class LiveFanListFragment : BaseFragment() {

    // Keeps the default "1" when the fragment is created without an arguments bundle.
    var type = "1"

    var liveFanListAdapter: LiveFanListAdapter ?=null

    override fun getLayoutId(): Int = R.layout.fragment_live_fan_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An arguments bundle without a "type" entry makes the !! throw, and newInstance
            // always supplies that entry.
            type = it.getString("type")!!
        }
    }

    /**
     * 初始化布局
     */
    override fun initView() {
        TCUtils.initList(context, rv_fan_list, RecyclerView.VERTICAL, 0, R.color.TransColor)
        liveFanListAdapter = LiveFanListAdapter()
        rv_fan_list.adapter = liveFanListAdapter

        var list: MutableList<String> = mutableListOf()
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")
        list.add("")

    }

    override fun initData() {
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            LiveFanListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", param1)

                }
            }
    }
}
