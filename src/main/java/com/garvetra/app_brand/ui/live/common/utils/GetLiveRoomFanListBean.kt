/*
 * Fetches a live room's fan list through DynamicApi and keeps the last parsed list on a lazily
 * created shared instance. get_fan_list stores the caller's callback and sends the request. When
 * filterError accepts the response, the "data" array is parsed into liveRoomFanListEntities and
 * handed to that callback.
 */
package com.garvetra.app_brand.ui.live.common.utils

import android.content.Context
import com.blankj.utilcode.util.JsonUtils
import com.garvetra.app_brand.http.ApiHelper
import com.garvetra.app_brand.http.BaseRestApi
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi
import com.garvetra.app_brand.ui.live.common.msg.LiveRoomFanListEntity
import function.callback.ICallback1
import function.utils.JSONUtils

class GetLiveRoomFanListBean private constructor() {
    var liveRoomFanListEntities: ArrayList<LiveRoomFanListEntity> = arrayListOf()
    var callback: callbackdata? = null

    fun get_fan_list(context: Context,liveId: String,type:Boolean,rows:Int,callback: callbackdata?){
        // Kept so the response handler can tell whether a later call has since replaced it.
        this@GetLiveRoomFanListBean.callback = callback
        DynamicApi(context, ICallback1<BaseRestApi> { api ->
            if (ApiHelper.filterError(api)) {
                liveRoomFanListEntities = JSONUtils.getObjectList(
                    JsonUtils.getJSONArray(api.responseData,"data",null),
                    LiveRoomFanListEntity::class.java
                )
                // Not reached when filterError rejects the response, so the caller gets no
                // callback on failure.
                callback?.callback(liveRoomFanListEntities)
            }
            // Clears the stored callback only if no newer call overwrote it, so an earlier
            // response cannot drop a later caller's callback; this runs on failure too.
            if (this@GetLiveRoomFanListBean.callback === callback) {
                this@GetLiveRoomFanListBean.callback = null
            }
        }).get_fan_list(liveId,type,rows)
    }

    interface callbackdata{
        fun callback(liveRoomFanListEntities: ArrayList<LiveRoomFanListEntity>)
    }
    companion object {
        @Volatile
        private var singleton: GetLiveRoomFanListBean? = null
        fun getInstance(): GetLiveRoomFanListBean =
            singleton ?: synchronized(GetLiveRoomFanListBean::class.java) {
                singleton ?: GetLiveRoomFanListBean().also {singleton = it }
            }
    }


}
