package com.garvetra.app_brand.ui.live.common.msg

/**
 * A kind of violation a live can be reported for; is_check is the viewer's choice on the report screen.
 */
class RepostEntity {
    var id: Int = 0
    var content: String? = null
    var is_check: Boolean = false
}
