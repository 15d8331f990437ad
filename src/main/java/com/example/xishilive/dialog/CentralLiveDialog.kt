/*
 * Shows a centred live-room prompt built from custom_live_dialog, always through the companion's
 * showDialog. showDialog sets whether it can be cancelled, fills the views through setContent,
 * stores the two listeners and the owner activity, then shows it and keeps it in yangDialog. A
 * button tap runs the matching listener, then dismisses the dialog and clears yangDialog only if
 * it still points at this one. dismissDialog clears it only when the given activity owns the
 * dialog that is showing.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garvetra.app_brand.R
import com.tencent.liteav.demo.common.utils.TCUtils
import function.utils.imageloader.ImageLoader

/**
 * The live rooms' centred prompt: a title, a message (with is_photo_text, "text" + R.string.chaifeng +
 * "image url", the image shown above the text) and up to two buttons; a null label hides its button.
 * Only the latest dialog is kept in yangDialog.
 */
class CentralLiveDialog(context: Context?) : Dialog(context!!, R.style.utils_circle_dialog), View.OnClickListener {
    private val tv_title: TextView
    private val tv_msg: TextView
    private val iv_photo: ImageView
    private val tv_left: TextView
    private val tv_right: TextView
    /**
     * showDialog sets these after construction. When one is null, its button only dismisses the
     * dialog.
     */
    private var mOnLeftListener: OnLeftListener? = null
    private var mOnRightListener: OnRightListener? = null

    companion object {
        /**
         * Each showDialog overwrites this without dismissing the dialog it held before, so that
         * earlier dialog stays up until its own buttons or a cancel close it.
         */
        var yangDialog: CentralLiveDialog? = null

        @JvmOverloads
        fun showDialog(mActivity: Activity?, title: String?, msg: String?, leftText: String?, rightText: String?,
                       leftListener: OnLeftListener?, rightListener: OnRightListener?,
                       gravity: Int = Gravity.CENTER, cancelable: Boolean = false, is_photo_text: Boolean = false) {
            // For a finished activity nothing is built and yangDialog keeps its old value.
            if (TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = CentralLiveDialog(mActivity).apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
                setContent(title, msg, leftText, rightText, gravity, is_photo_text)
                mOnLeftListener = leftListener
                mOnRightListener = rightListener
                // The owner is stored so that dismissDialog can compare activities by identity.
                ownerActivity = mActivity!!
                show()
            }
        }

        /** Dismisses the latest dialog if mActivity shows it. */
        fun dismissDialog(mActivity: Activity) {
            val dialog = yangDialog ?: return
            // If the dialog is hidden or belongs to another activity, it is left alone and the
            // reference is kept.
            if (dialog.isShowing && dialog.ownerActivity === mActivity) {
                dialog.dismiss()
                yangDialog = null
            }
        }
    }

    init {
        // The view is inflated without a parent. Both click listeners are attached before
        // setContentView.
        val v: View = LayoutInflater.from(context).inflate(R.layout.custom_live_dialog, null)
        tv_title = v.findViewById(R.id.tv_title)
        tv_msg = v.findViewById(R.id.tv_msg)
        iv_photo = v.findViewById(R.id.iv_photo)
        tv_left = v.findViewById(R.id.Rtv_left)
        tv_right = v.findViewById(R.id.Rtv_righ)
        tv_left.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        setContentView(v)
    }

    private fun setContent(title: String?, msg: String?, leftText: String?, rightText: String?, gravity: Int, is_photo_text: Boolean) {
        tv_title.text = title
        // With a message of "Hi" + separator + "url", parts is ["Hi", "url"]: tv_msg shows "Hi"
        // and the picture loads from "url" with default_nor_avatar as its placeholder. With no
        // separator there is one part, so iv_photo is not made visible here. Parts after the
        // second are ignored.
        if (is_photo_text && msg != null) {
            val parts = msg.split(context.getString(R.string.chaifeng))
            tv_msg.text = parts[0]
            if (parts.size > 1 && parts[1].isNotEmpty()) {
                iv_photo.visibility = View.VISIBLE
                ImageLoader.loadImage(context, iv_photo, parts[1], R.mipmap.default_nor_avatar)
            }
        } else {
            tv_msg.text = msg
        }
        tv_msg.gravity = gravity
        // A null label hides its button. An empty string keeps the button showing, but blank.
        tv_left.visibility = if (leftText == null) View.GONE else View.VISIBLE
        tv_left.text = leftText
        tv_right.visibility = if (rightText == null) View.GONE else View.VISIBLE
        tv_right.text = rightText
    }

    /**
     * The listener runs first, while the dialog is still showing, and receives it. The dialog is
     * then dismissed whichever button was tapped.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.Rtv_righ) {
            mOnRightListener?.onClick(this)
        } else if (v.id == R.id.Rtv_left) {
            mOnLeftListener?.onClick(this)
        }
        dismiss()
        // The identity check keeps a newer dialog's reference from being cleared by an older one.
        if (yangDialog === this) {
            yangDialog = null
        }
    }

    interface OnRightListener {
        fun onClick(yangDialog: CentralLiveDialog?)
    }

    interface OnLeftListener {
        fun onClick(yangDialog: CentralLiveDialog?)
    }
}
