package com.garvetra.app_brand.ui.live.common.msg

/**
 * Every counter is a Double and stays at 0.0 until set.
 */
class LiveCustomInfo {
    //直播热度
    var lIVEHEAT: Double = 0.0

    //直播人气 直播间实时观看人数
    var livePeople: Double = 0.0

    //直播获赞数
    var livePraise: Double = 0.0

    //直播评论数
    var lIVECOMMENT: Double = 0.0

    //直播礼物数
    var lIVEGIFT: Double = 0.0


}
