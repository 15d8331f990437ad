package com.garvetra.app_brand.ui.live.common.msg

/**
 * 是否加入粉丝团
 */
class LiveIsFanBean(var liveId: String = "")
