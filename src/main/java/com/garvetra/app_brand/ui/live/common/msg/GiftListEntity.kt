/*
 * Models a gift entry that extends BaseObservable, with selection state, a count with its display
 * text, and an id that falls back to giftId. clone builds a separate copy field by field, and
 * giftCount's setter keeps sendGiftCount in step.
 */
package com.garvetra.app_brand.ui.live.common.msg

import androidx.databinding.BaseObservable
import function.utils.EmptyUtil

class GiftListEntity : BaseObservable() {

     /**
      * 是否选中
      */
    var isSelect: Boolean = false

    /**
     * The copy's id receives the getter's value, so an empty id field becomes giftId in the copy.
     * giftCount, status and active are not copied and keep 1, 0 and 0, while sendGiftCount is
     * copied as text.
     */
    fun clone(): GiftListEntity {
        val giftListEntity: GiftListEntity = GiftListEntity()
        giftListEntity.coinAmount = this.coinAmount
        giftListEntity.createTime = this.createTime
        giftListEntity.giftName = this.giftName
        giftListEntity.giftValue = this.giftValue
        giftListEntity.sendGiftCount = this.sendGiftCount
        giftListEntity.id = this.id
        giftListEntity.giftId = this.giftId
        giftListEntity.giftSort = this.giftSort
        giftListEntity.image = this.image
        giftListEntity.isSelect = this.isSelect
        giftListEntity.userAvatar = this.userAvatar
        giftListEntity.userName = this.userName
        giftListEntity.userId = this.userId
        return giftListEntity
    }

    /**
     * 用户头像
     */
    var userAvatar: String? = null

    /**
     * 用户名
     */
    var userName: String? = null

    /**
     * 币
     */
    var coinAmount: Int = 0


    /**
     * 礼物个数
     */
    var giftCount: Int = 1
        set(value) {
            field = value
            // Rebuilds the label from the new count, so giftCount = 5 gives "X5". Assigning
            // sendGiftCount directly leaves giftCount unchanged.
            sendGiftCount = "X${giftCount}"
        }

    /**
     * 礼物次数 X1
     */
    var sendGiftCount: String = "X1"

    /**
     * 礼物有效值
     */
    var giftValue: Int = 0

    /**
     * 礼物标识
     */
    var giftId: String? = null

    /**
     * 获取id，为空时取礼物标识
     */
    var id: String? = null
        get() = if (EmptyUtil.isNotEmpty(field)) field else giftId

    /**
     * 排序值
     */
    var giftSort: Int = 0

    /**
     * 状态
     */
    var status: Int = 0

    /**
     * 是否激活显示
     */
    var active: Int = 0

    /**
     * 礼物名字
     */
    var giftName: String? = "null"

    /**
     * 礼物图片
     */
    var image: String? = "null"

    /**
     * 创建时间
     */
    var createTime: String? = "null"

    /**
     * 用户id
     */
    var userId: String? = "null"
}
