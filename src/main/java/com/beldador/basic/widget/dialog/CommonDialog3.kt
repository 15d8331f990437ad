/*
 * Builds a reusable dialog with a title, an optional hint and up to two text buttons, sized to
 * three quarters of the screen width. Callers set texts and click handlers through the chaining
 * setters before the view is set up. initialize copies those fields into the layout once, so later
 * setter calls do not change a dialog that is already built. Each button dismisses the dialog
 * before running its handler.
 */
package com.beldador.basic.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.wb.base.R
import com.wb.base.view.dialog.BaseDialogFragment

import function.widget.statusbar.ScreenUtils

class CommonDialog3 : BaseDialogFragment() {
    /**
     * Empty strings are the defaults, and for the hint and both buttons an empty value hides the
     * matching view in initialize.
     */
    private var mTitle: String = ""
    private var mHint: String = ""
    private var mLeftText: String = ""
    private var mRightText: String = ""
    /**
     * A null handler leaves the button only closing the dialog; a non-null one receives this
     * dialog instance.
     */
    private var mLeftClickListener: ((CommonDialog3) -> Unit)?= null
    private var mRightClickListener: ((CommonDialog3) -> Unit)?= null

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_hint3
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isAdded) return
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        // On a 1080-pixel-wide screen this gives 810.0, which reaches setLayout as 810 with a
        // wrap-content height.
        var dialogWidthValue = ScreenUtils.getScreenWidth(context) * 0.75
            dialog?.window?.setLayout(
                dialogWidthValue.toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    override fun initialize() {
        requireView().findViewById<TextView>(R.id.mTvTitle).text = mTitle
        requireView().findViewById<TextView>(R.id.mTvHint).text = mHint
        requireView().findViewById<TextView>(R.id.mTvLeft).text = mLeftText
        requireView().findViewById<TextView>(R.id.mTvRight).text = mRightText

        requireView().findViewById<TextView>(R.id.mTvHint).visibility = if (TextUtils.isEmpty(mHint)) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvLeft).visibility = if (TextUtils.isEmpty(mLeftText)) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvRight).visibility = if (TextUtils.isEmpty(mRightText)) View.GONE else View.VISIBLE

        // The dialog is dismissed before the handler runs, and the handler is still given this
        // instance.
        requireView().findViewById<TextView>(R.id.mTvLeft).setOnClickListener {
            dismiss()
            mLeftClickListener?.invoke(this)
        }

        requireView().findViewById<TextView>(R.id.mTvRight).setOnClickListener {
            dismiss()
            mRightClickListener?.invoke(this)
        }
    }

    /**
     * Each setter only stores its value and returns this so that calls can be chained, and the
     * values must be set before initialize reads them.
     */
    fun setTitle(title: String): CommonDialog3 {
        this.mTitle = title
        return this
    }

    fun setHint(hint: String): CommonDialog3 {
        this.mHint = hint
        return this
    }

    fun setLeftText(leftText: String, listener: ((dialog: CommonDialog3) -> Unit)?): CommonDialog3 {
        this.mLeftText = leftText
        this.mLeftClickListener = listener
        return this
    }

    fun setRightText(rightText: String, listener: ((dialog: CommonDialog3) -> Unit)?): CommonDialog3 {
        this.mRightText = rightText
        this.mRightClickListener = listener
        return this
    }
}
