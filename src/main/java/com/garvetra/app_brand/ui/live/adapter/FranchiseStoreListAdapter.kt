/*
 * Inflates item_franchise_store_lise for each nullable String item of a store list; convert writes
 * no item data into the row.
 */
package com.garvetra.app_brand.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R

/**
 * 小店列表
 */
class FranchiseStoreListAdapter: BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_franchise_store_lise, null) {

    override fun convert(holder: BaseViewHolder, item: String?) {

    }
}
