/*
 * Shows a two-button hint dialog whose text and button callbacks are configured through chained
 * setters. The setters only store values in fields. initialize copies them into the layout's
 * views, hides the hint and any button whose text is empty, and makes each button dismiss the
 * dialog before calling its listener with this dialog. onActivityCreated sizes the window to three
 * quarters of the screen width, with its height wrapping the content.
 */
package com.beldador.basic.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.wb.base.R
import com.wb.base.view.dialog.BaseDialogFragment

import function.widget.statusbar.ScreenUtils

class CommonDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_common_hint

    /**
     * Does nothing when the fragment is no longer added, which leaves the window untouched.
     * Example: a 1080-pixel-wide screen gives a dialog width of 810 pixels, truncated toward zero
     * by toInt.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(!isAdded){
            return
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dialog?.window?.setLayout((ScreenUtils.getScreenWidth(context) * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The fields are read only here, so setter calls made after this runs do not reach the views.
     * The title stays visible even when it is empty.
     */
    override fun initialize() {
        requireView().findViewById<TextView>(R.id.mTvTitle).text = mTitle
        requireView().findViewById<TextView>(R.id.mTvHint).text = mHint
        requireView().findViewById<TextView>(R.id.mTvLeft).text = mLeftText
        requireView().findViewById<TextView>(R.id.mTvRight).text = mRightText
        requireView().findViewById<TextView>(R.id.mTvHint).visibility = if(TextUtils.isEmpty(mHint)){ View.GONE } else { View.VISIBLE }
        requireView().findViewById<TextView>(R.id.mTvLeft).visibility = if(TextUtils.isEmpty(mLeftText)){ View.GONE } else { View.VISIBLE }
        requireView().findViewById<TextView>(R.id.mTvRight).visibility = if(TextUtils.isEmpty(mRightText)){ View.GONE } else { View.VISIBLE }
        // Dismissal comes before the callback, so a null listener still closes the dialog.
        requireView().findViewById<TextView>(R.id.mTvLeft).setOnClickListener {
            dismiss()
            mLeftClickListener?.invoke(this)
        }
        requireView().findViewById<TextView>(R.id.mTvRight).setOnClickListener {
            dismiss()
            mRightClickListener?.invoke(this)
        }
    }

    private var mTitle = ""
    fun setTitle(title: String): CommonDialog {
        this.mTitle = title
        return this
    }

    private var mHint = ""
    fun setHint(hint: String): CommonDialog {
        this.mHint = hint
        return this
    }

    private var mLeftText = ""
    private var mLeftClickListener: ((CommonDialog) -> Unit)? = null
    /**
     * Empty text hides this button whatever listener is passed.
     */
    fun setLeftText(leftText: String, listener: ((CommonDialog) -> Unit)?): CommonDialog {
        this.mLeftText = leftText
        this.mLeftClickListener = listener
        return this
    }

    private var mRightText = ""
    private var mRightClickListener: ((CommonDialog) -> Unit)? = null
    fun setRightText(rightText: String, listener: ((CommonDialog) -> Unit)?): CommonDialog {
        this.mRightText = rightText
        this.mRightClickListener = listener
        return this
    }
}
