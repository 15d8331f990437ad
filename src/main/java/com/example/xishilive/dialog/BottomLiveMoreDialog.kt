/*
 * Shows a full-width menu dialog anchored to the bottom for one activity, keeping the current
 * dialog and a single click callback in static companion state. showDialog creates and shows the
 * dialog, then sets a dismiss listener that reports onClick(null). Each of the four menu entries
 * passes its view to the callback, then closes through dismissDialog, which acts only for the
 * owner activity. Register the callback with setOnClick first; without it, menu entries do
 * nothing.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.garvetra.app_brand.R
import com.tencent.liteav.demo.common.utils.TCUtils

/**
 * context is force-unwrapped, so a null context throws during construction.
 */
class BottomLiveMoreDialog(context: Context?) : Dialog(context!!, R.style.utils_circle_dialog) {

    /**
     * One yangDialog and one callback are shared by all callers; a new showDialog overwrites
     * yangDialog without dismissing an earlier dialog.
     */
    companion object {
        var yangDialog: BottomLiveMoreDialog? = null
        var mSetOnClick: setOnClick? = null

        fun setOnClick(click: setOnClick) {
            mSetOnClick = click
        }

        /**
         * Returns early when TCUtils reports the activity finished; otherwise mActivity must be
         * non-null, since it is unwrapped to set the owner.
         */
        fun showDialog(mActivity: Activity?) {
            if (TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = BottomLiveMoreDialog(mActivity)
            yangDialog!!.setCancelable(true)
            yangDialog!!.setCanceledOnTouchOutside(true)
            yangDialog!!.ownerActivity = mActivity!!
            yangDialog!!.setOnDismissListener { dialog -> yangDialog = null }

            yangDialog!!.show()
            // Replaces the listener that cleared yangDialog, so from here on every dismiss reports
            // onClick(null) and also clears yangDialog if it still refers to this dialog.
            yangDialog!!.setOnDismissListener { dialog ->
                if (yangDialog === dialog) {
                    yangDialog = null
                }
                if (mSetOnClick != null) {
                    mSetOnClick!!.onClick(null)
                }
            }
        }

        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null && yangDialog!!.isShowing) {
                // The owner is matched by toString, so a call from another activity leaves the
                // dialog showing.
                if (yangDialog!!.ownerActivity != null && yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                    yangDialog!!.dismiss()
                    yangDialog = null
                }
            }
        }
    }

    init {
        val mView = LayoutInflater.from(context).inflate(R.layout.pop_live_user_info, null)
        setContentView(mView)
        //调整dialog背景大小
        val window = this.window
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        // Uses the full display width in pixels; with bottom gravity this makes a bottom sheet.
        lp.width = window.windowManager.defaultDisplay.width
        window.attributes = lp
        window.setWindowAnimations(R.style.BottomDialogAnimation)//设置窗口弹出动画


        findViewById<TextView>(R.id.txt_liwu)!!.setOnClickListener { v ->
            if (null != mSetOnClick) {
                mSetOnClick!!.onClick(v)
                // The owner comes from yangDialog, not this dialog, and the dialog closes only
                // after the callback returns.
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        findViewById<TextView>(R.id.txt_shenqing)!!.setOnClickListener { v ->
            if (null != mSetOnClick) {
                mSetOnClick!!.onClick(v)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        findViewById<TextView>(R.id.txt_lianmei)!!.setOnClickListener { v ->
            if (null != mSetOnClick) {
                mSetOnClick!!.onClick(v)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        findViewById<TextView>(R.id.txt_jubao)!!.setOnClickListener { v ->
            if (null != mSetOnClick) {
                mSetOnClick!!.onClick(v)
                dismissDialog(yangDialog!!.ownerActivity!!)
            }
        }
        // Cancel closes the dialog without calling the callback directly; the dismiss listener
        // then reports onClick(null).
        findViewById<TextView>(R.id.txt_cancel)!!.setOnClickListener { v -> dismissDialog(yangDialog!!.ownerActivity!!) }
    }

    /**
     * Receives the tapped menu view, or null when the dialog is dismissed.
     */
    interface setOnClick {
        fun onClick(v: View?)
    }
}
