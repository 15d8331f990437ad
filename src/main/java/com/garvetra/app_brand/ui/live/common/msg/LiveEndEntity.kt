package com.garvetra.app_brand.ui.live.common.msg

/**
 * Counts and amounts are Strings that default to "", not "0". userLiveBroadcastRecordGoodsVo may
 * be null when no goods data is set.
 */
class LiveEndEntity {
    //主播id
    var id: String = ""

    //主播直播开始时间
    var liveStartTime: String? = null

    //主播结束时间
    var liveEndTime: String? = null

    //累计时长
    var cumulativeTime: String? = null

    //主播引导数
    var guideInPeople: String = ""

    //佣金金额
    var guideInNum: String = ""

    //点赞量
    var pointNum: String = ""

    //评论量
    var commentNum: String = ""

    //观看量
    var watchNum: String = ""

    //新增粉丝
    var fansNum: String = ""

    //商品卖出的数量
    var saleNum: String = ""

    //销售额
    var saleAmount: String = ""

    //直播间商品数据
    var userLiveBroadcastRecordGoodsVo: List<UserLiveBroadcastRecordGoodsVoBean>? = null

    /**
     * 礼物币
     */
    var coinNum: String = ""
    /**
     * 直播商品数据
     */
    class UserLiveBroadcastRecordGoodsVoBean {

        //商品名
        var goodsName: String? = null
        //点击数
        var clickNum: String = ""
        //卖出数量
        var salesNum: String = ""
        //销售金额
        var amount: String = ""

    }
}
