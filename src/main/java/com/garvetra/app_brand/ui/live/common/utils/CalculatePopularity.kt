/*
 * Combines audience, like, mDanmuCount and gift counts into one popularity score through a single
 * lazily created shared instance.
 */
package com.garvetra.app_brand.ui.live.common.utils

class CalculatePopularity private constructor() {

    fun Calculate_popularity(mCurrentAudienceCount: Int,mLikeCount:Int,mDanmuCount:Int,giftcount:Int):Int{
        var new_popularity = 0
        // Likes add one point per 20 by integer division, so counts 10, 45, 3 and 2 give 10 + 2 +
        // 3 + 2 = 17.
        new_popularity = mCurrentAudienceCount + mLikeCount / 20 + mDanmuCount + giftcount
        return  new_popularity
    }

    companion object {
        @Volatile
        private var singleton: CalculatePopularity? = null
        fun getInstance(): CalculatePopularity =
            singleton ?: synchronized(CalculatePopularity::class.java) {
                singleton ?: CalculatePopularity().also {singleton = it }
            }
    }
}
