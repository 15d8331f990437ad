/*
 * Click handler that raises an item's selected quantity by one, with no upper bound, and writes
 * the count into the ref's TextView.
 */
package com.garvetra.app_brand.ui.live.adapter

import android.view.View
import android.widget.TextView

import com.garvetra.app_brand.ui.live.common.msg.GetFeaturedEntity

import kotlin.jvm.internal.Ref

internal class QuantityIncrementListener(
    private val item: GetFeaturedEntity,
    private val tvNum: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.quantitySelectedNum++
        (tvNum.element as TextView).text = item.quantitySelectedNum.toString()
    }
}
