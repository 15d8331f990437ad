/*
 * Carries a single is_success flag, set at construction and false unless given.
 */
package com.garvetra.app_brand.ui.live.common.msg

/**
 * 关闭底部对话框
 */
class CommodityPurchaseDialogClose {
    constructor(is_success: Boolean = false){
        this.is_success=is_success
    }

    var is_success: Boolean = false
}
