/*
 * Keeps one lazily created shared list of GetFeaturedEntity goods that other code fills and reads,
 * such as the purchase dialog's goods count.
 */
package com.garvetra.app_brand.ui.live.common.utils

import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity

class LiveGoodsBean private constructor() {
    var dynamicModels: MutableList<GetFeaturedEntity> = arrayListOf()

    fun clear(){
        dynamicModels?.clear()
    }
    companion object {
        @Volatile
        private var singleton: LiveGoodsBean? = null
        fun getInstance(): LiveGoodsBean =
            singleton ?: synchronized(LiveGoodsBean::class.java) {
                singleton ?: LiveGoodsBean().also { singleton = it }
            }
    }
}
