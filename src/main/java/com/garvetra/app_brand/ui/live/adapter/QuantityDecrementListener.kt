/*
 * Click handler that lowers an item's selected quantity by one and shows the new count in the
 * TextView held by the ref.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.view.View
import android.widget.TextView

import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity

import kotlin.jvm.internal.Ref

internal class QuantityDecrementListener(
    private val item: GetFeaturedEntity,
    private val tvNum: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Stops at zero: a count of 1 drops to 0, and at 0 nothing changes.
        if (item.quantitySelectedNum < 1) return
        item.quantitySelectedNum--
        (tvNum.element as TextView).text = item.quantitySelectedNum.toString()
    }
}
