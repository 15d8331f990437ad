/*
 * Shows a bottom sheet, sized from the display, that lists store entries in a RecyclerView and has
 * a button that opens ApplyJoiningActivity. The companion keeps one shared dialog, one adapter and
 * one dismiss callback. showDialog builds the dialog, whose init block creates a new adapter and
 * stores it in the companion, and then fills that adapter with data. A dialog is cleared either by
 * its dismiss listener or by dismissDialog, which acts only when the owner activity matches.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ruffian.library.RTextView
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.dynamic.ApplyJoiningActivity
import com.garvetra.app_brand.ui.live.adapter.FranchiseStoreListAdapter
import com.garvetra.app_brand.ui.live.common.utils.TCUtils

/**
 * context must be non-null; a null context throws here. The close button dismisses this dialog;
 * other dismissals go through the single instance held in the companion.
 */
class FranchiseShopDialog(context: Context?) : Dialog(context!!, R.style.utils_circle_dialog) {

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.franchise_shop_dialog, null))

        val window = window
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        val wm = window.windowManager
        val d = wm.defaultDisplay
        lp.width = d.width
        // The height is half the display height plus 100 pixels, so a 1920-pixel display gives
        // 1060, and the width is the full display width.
        lp.height = d.height / 2 + 100
        window.attributes = lp
        window.setWindowAnimations(R.style.BottomDialogAnimation)

        // Closes this dialog; the dismiss listener clears the stored instance when it is this one.
        findViewById<ImageView>(R.id.goods_close).setOnClickListener { dismiss() }

        TCUtils.initList(getContext(), findViewById(R.id.rv_goods), LinearLayoutManager.VERTICAL, 0, com.wb.base.R.color.TransColor)

        franchiseStoreListAdapter = FranchiseStoreListAdapter()
        findViewById<RecyclerView>(R.id.rv_goods).adapter = franchiseStoreListAdapter
        // Relies on the companion dialog being set and having an owner activity, both of which
        // showDialog provides before showing.
        findViewById<RTextView>(R.id.goods_management).setOnClickListener {
            context!!.startActivity(Intent(context, ApplyJoiningActivity::class.java))
            dismissDialog(yangDialog!!.ownerActivity!!)
        }
    }

    companion object {
        var yangDialog: FranchiseShopDialog? = null
        var mSetOnClick: setOnClick? = null
        var franchiseStoreListAdapter: FranchiseStoreListAdapter? = null

        /**
         * Each call builds a new dialog and overwrites the stored instance and adapter.
         */
        fun showDialog(mActivity: Activity?) {
            if (com.tencent.liteav.demo.common.utils.TCUtils.activityIsFinished(mActivity)) {
                return
            }

            yangDialog = FranchiseShopDialog(mActivity)
            yangDialog!!.setCancelable(true)
            yangDialog!!.setCanceledOnTouchOutside(true)
            yangDialog!!.setOwnerActivity(mActivity!!)
            yangDialog!!.setOnDismissListener { yangDialog = null }
            yangDialog!!.show()
            // Replaces the listener set above
            yangDialog!!.setOnDismissListener {
                // Clears the stored dialog only if it is still this one, so a newer stored dialog
                // is kept. The callback then receives null as its view.
                if (yangDialog === it) yangDialog = null
                mSetOnClick?.onClick(null)
            }

            // Six empty placeholder entries
            val mms = ArrayList<String?>()
            mms.add("")
            mms.add("")
            mms.add("")
            mms.add("")
            mms.add("")
            mms.add("")
            franchiseStoreListAdapter!!.setNewData(mms)
        }

        fun dismissDialog(mActivity: Activity) {
            // Owner activities are matched by their toString values. Nothing happens when no
            // dialog is showing or when the owner differs.
            if (yangDialog != null && yangDialog!!.isShowing) {
                if (yangDialog!!.ownerActivity != null) {
                    if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                        yangDialog!!.dismiss()
                        yangDialog = null
                    }
                }
            }
        }

        /**
         * The callback is stored statically, so it outlives any single dialog and runs on every
         * later dismissal until it is replaced.
         */
        fun setOnClick(click: setOnClick) {
            mSetOnClick = click
        }
    }

    interface setOnClick {
        fun onClick(v: View?)
    }
}
