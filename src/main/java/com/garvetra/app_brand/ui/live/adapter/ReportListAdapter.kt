/*
 * Shows report reasons, each with a read-only checkbox that mirrors the entity's is_check flag.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.common.msg.RepostEntity
import com.wb.base.view.SmoothCheckBox

/**
 * 直播间-举报原因列表
 */
class ReportListAdapter: BaseQuickAdapter<RepostEntity, BaseViewHolder>(R.layout.item_report_list, null) {
    override fun convert(holder: BaseViewHolder, item: RepostEntity) {
        val scb_check=holder.getView<SmoothCheckBox>(R.id.scb_check)
        holder.getView<TextView>(R.id.tv_reason).text=item.content
        // Disabled so a tap cannot change the box; selection changes only through is_check and a
        // rebind.
        scb_check.isEnabled=false
        scb_check.isChecked=item.is_check
    }
}
