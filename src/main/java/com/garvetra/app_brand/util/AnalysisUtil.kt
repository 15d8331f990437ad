/*
 * Sends analytics events to Umeng through MobclickAgent. Each event is named by one of the event
 * id constants below and carries a parameter map. reportData adds the channel, app version, OS
 * version and device model to that map, and the current user's nickname when one is known.
 */
package com.garvetra.app_brand.util

import com.orhanobut.logger.Logger
import com.garvetra.app_brand.AppContext
import com.umeng.analytics.MobclickAgent
import function.BaseAppContext
import function.utils.AppUtils
import function.utils.DeviceUtils

object AnalysisUtil {

    /** 动态*/
    const val EVENT_ID_DYNAMIC = "content"

    /** 直播管理*/
    const val EVENT_ID_LIVE_MAMAGER = "live_manage"

    /** 查看确定发布视频页面*/
    const val EVENT_ID_CONFIRM_PUBLISH_VIDEO = "release_video_confirm"

    /** 查看确定发布照片页面*/
    const val EVENT_ID_CONFIRM_PUBLISH_PIC = "release_pic_confirm"

    /** 查看确定发布直播预告页面*/
    const val EVENT_ID_CONFIRM_PUBLISH_LIVE = "release_live_confirm"

    /** 一键发布*/
    const val EVENT_ID_PUBLISH_ALL = "release_all"

    /** 发布视频*/
    const val EVENT_ID_PUBLISH_VIDEO = "release_video"

    /** 发布照片*/
    const val EVENT_ID_PUBLISH_PIC = "release_pic"

    /** 发布直播预告*/
    const val EVENT_ID_PUBLISH_LIVE = "release_live"

    /** 视频点赞*/
    const val EVENT_ID_VIDEO_PRAISE = "video_thumbs_up"

    /** 视频发布评论*/
    const val EVENT_ID_VIDEO_SEND_COMMENT = "send_video_discuss"

    /** 图文点赞*/
    const val EVENT_ID_PICTEXT_PRAISE = "pic_thumbs_up"

    /** 图文发布评论*/
    const val EVENT_ID_PICTEXT_SEND_COMMENT = "send_pic_discuss"

    /**
     * 事件上报，附带渠道、版本、系统和设备信息以及当前用户昵称
     *
     * @param eventId 事件 Id
     * @param params 事件需要上报的字段和值
     */
    @JvmOverloads
    fun reportData(eventId: String, params: HashMap<String, String> = HashMap()) {
        // Any exception while collecting device info or sending is only logged, so reporting never
        // fails the caller.
        try {
            // The caller's map is changed in place, and these keys overwrite any entries of the
            // same name.
            params["channel"] = "copy_brand"
            params["versionName"] = AppUtils.getVersionName(BaseAppContext.getInstance())
            params["systemVersion"] = DeviceUtils.getSystemVersion()
            params["deviceName"] = DeviceUtils.getSystemModel()
            // userName is added only when the context, preferences, user info and nickname are all
            // non-null; otherwise the key is left out.
            AppContext.getInstance()?.appPref?.userInfoV1?.nickName?.let { params["userName"] = it }
            MobclickAgent.onEvent(BaseAppContext.getInstance(), eventId, params)
        } catch (e: Exception) {
            Logger.e(e.message.toString())
        }

    }
}
