/*
 * Carries one is_refrsh flag, false unless passed to the constructor.
 */
package com.garvetra.app_brand.ui.live.common.msg

/**
 * 更新榜单数据
 */
class LiveRefreshFanBean {
    constructor(is_refrsh: Boolean = false) {
        this.is_refrsh = is_refrsh
    }

    var is_refrsh: Boolean = false
}
