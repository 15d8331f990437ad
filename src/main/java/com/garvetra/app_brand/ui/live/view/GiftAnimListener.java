/*
 * Reports that a gift row's display time has ended, passing the row's index.
 */
package com.garvetra.app_brand.ui.live.view;

public interface GiftAnimListener {
    /**
     * 礼物动作结束回调
     */
    void giftAnimEnd(int index);
}
