/*
 * Holds a user's coin totals and gift coin id, all zero by default.
 */
package com.garvetra.app_brand.ui.live.common.msg

class LiveCoinEntity {
    //用户id
    var userId: Int = 0

    //总共的币值
    var amount: Int = 0

    //赠送的币
    var giveAmount: Int = 0

    /**
     * 总共币
     */
    var coinAmount = 0

    /**
     * 礼品币id
     */
    var giftCoinId: Long = 0

    /**
     * 总共币个数
     */
    var totalAmount = 0
}
