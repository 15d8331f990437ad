package com.garvetra.app_brand.ui.live.common.msg

/**
 * 商品id
 */
class LiveGoodsIdBean(
    /**
     * id
     */
    var goodsid: Int
)
