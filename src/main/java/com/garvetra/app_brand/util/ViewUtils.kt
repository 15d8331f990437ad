/*
 * Extension helpers for any View subtype: click sets a listener and returns the same view for
 * chaining, and the others set visibility.
 */
package com.garvetra.app_brand.util

import android.view.View

inline fun <T : View> T.click(crossinline clickFun:(View) -> Unit):T{
    this.setOnClickListener {
        clickFun(it)
    }
    return this
}

fun <T : View> T.setVisible() {
    visibility = View.VISIBLE
}

fun <T: View> T.setVisibleGone(){
    visibility = View.GONE
}

fun <T:View> T.setInVisible(){
    visibility = View.INVISIBLE
}
