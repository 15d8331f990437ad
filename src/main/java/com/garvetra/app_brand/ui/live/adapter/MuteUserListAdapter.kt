/*
 * Lists muted audience members, each row with a button that forwards unmute clicks to the listener
 * given at construction.
 */
package com.garvetra.app_brand.ui.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R
import com.garvetra.app_brand.roomutil.commondef.AudienceInfoModel
import function.widget.drawable.RoundButton

class MuteUserListAdapter(onUnMuteBtClickListener: OnUnMuteBtClickListener) :
    BaseQuickAdapter<AudienceInfoModel, BaseViewHolder>(R.layout.item_rv_muteuser, null) {

    var mOnUnMuteBtClickListener = onUnMuteBtClickListener

    override fun convert(holder: BaseViewHolder, item: AudienceInfoModel) {
        holder.setText(R.id.tv_name, item.nickname)
        // Items with isAlrMute() true get the alr_un_mute label, others get un_mute.
        holder.setText(
            R.id.bt_unmute,
            context.getString(if (item.isAlrMute()) R.string.alr_un_mute else R.string.un_mute)
        )
        // Each bind replaces the old click listener, so a recycled button acts on the item just
        // bound; clicks on isAlrMute() items are ignored.
        holder.getView<RoundButton>(R.id.bt_unmute).setOnClickListener {
            if (!item.isAlrMute()) {
                mOnUnMuteBtClickListener.onUnMuteBtClick(item)
            }
        }
    }

    interface OnUnMuteBtClickListener {
        fun onUnMuteBtClick(item: AudienceInfoModel)
    }

}
