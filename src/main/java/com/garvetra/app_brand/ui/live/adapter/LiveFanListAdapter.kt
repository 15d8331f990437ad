/*
 * Binds a fan ranking list of LiveRoomFanListEntity rows, ranking each row by its adapter
 * position. The top three positions show a medal image and the rest show a number; every row also
 * loads the avatar and shows the nickname and coin amount.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.common.msg.LiveRoomFanListEntity
import function.utils.imageloader.ImageLoader

/**
 * 用户列表-粉丝榜
 */
class LiveFanListAdapter :
    BaseQuickAdapter<LiveRoomFanListEntity, BaseViewHolder>(R.layout.item_live_fan_list, null) {
    override fun convert(holder: BaseViewHolder, item: LiveRoomFanListEntity) {
        val img_num = holder.getView<ImageView>(R.id.img_num)
        val tv_num = holder.getView<TextView>(R.id.tv_num)
        // Each branch sets the visibility of both views because a recycled holder keeps the
        // previous row's state.
        if (holder.position == 0) {
            img_num.visibility = View.VISIBLE
            tv_num.visibility = View.GONE
            ImageLoader.loadImage(context, img_num, R.mipmap.img_fan_first)
        } else if (holder.position == 1) {
            img_num.visibility = View.VISIBLE
            tv_num.visibility = View.GONE
            ImageLoader.loadImage(context, img_num, R.mipmap.img_fan_second)
        } else if (holder.position == 2) {
            img_num.visibility = View.VISIBLE
            tv_num.visibility = View.GONE
            ImageLoader.loadImage(context, img_num, R.mipmap.img_fan_thir)
        } else {
            // From position 3 on, the rank is shown as text one more than the zero-based position,
            // so position 3 shows 4.
            img_num.visibility = View.GONE
            tv_num.visibility = View.VISIBLE
            tv_num.text = (holder.position + 1).toString()
        }
        val user_img = holder.getView<ImageView>(R.id.user_img)
        ImageLoader.loadImage(context, user_img, item.imagePath)
        holder.setText(R.id.tv_name, item.nickName)
        // coinAmount is shown as plain text with no formatting.
        holder.setText(R.id.tv_price, item.coinAmount.toString())
    }
}
