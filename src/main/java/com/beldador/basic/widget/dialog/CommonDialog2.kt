/*
 * Shows the same kind of two-button hint dialog from a different layout, with the window wrapping
 * its content in both directions instead of taking a share of the screen width. Chained setters
 * only store the title, hint, button labels and listeners. initialize writes them to the views,
 * hides the hint and any button with empty text, and makes each button dismiss the dialog before
 * calling its listener with this instance.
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

class CommonDialog2 : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_common_hint_2

    /**
     * Returns early when the fragment is not added. Otherwise a plain ColorDrawable replaces the
     * window background before the size is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(!isAdded){
            return
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The fields are read only once, here, so the setters must run before this for their values to
     * appear.
     */
    override fun initialize() {
        requireView().findViewById<TextView>(R.id.mTvTitle).text = mTitle
        requireView().findViewById<TextView>(R.id.mTvHint).text = mHint
        requireView().findViewById<TextView>(R.id.mTvLeft).text = mLeftText
        requireView().findViewById<TextView>(R.id.mTvRight).text = mRightText
        requireView().findViewById<TextView>(R.id.mTvHint).visibility = if(TextUtils.isEmpty(mHint)){ View.GONE } else { View.VISIBLE }
        requireView().findViewById<TextView>(R.id.mTvLeft).visibility = if(TextUtils.isEmpty(mLeftText)){ View.GONE } else { View.VISIBLE }
        requireView().findViewById<TextView>(R.id.mTvRight).visibility = if(TextUtils.isEmpty(mRightText)){ View.GONE } else { View.VISIBLE }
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
    fun setTitle(title: String): CommonDialog2 {
        this.mTitle = title
        return this
    }

    private var mHint = ""
    fun setHint(hint: String): CommonDialog2 {
        this.mHint = hint
        return this
    }

    private var mLeftText = ""
    private var mLeftClickListener: ((CommonDialog2) -> Unit)? = null
    fun setLeftText(leftText: String, listener: ((CommonDialog2) -> Unit)?): CommonDialog2 {
        this.mLeftText = leftText
        this.mLeftClickListener = listener
        return this
    }

    private var mRightText = ""
    private var mRightClickListener: ((CommonDialog2) -> Unit)? = null
    /**
     * Each call replaces both the label and the listener. A null listener leaves the button able
     * only to dismiss.
     */
    fun setRightText(rightText: String, listener: ((CommonDialog2) -> Unit)?): CommonDialog2 {
        this.mRightText = rightText
        this.mRightClickListener = listener
        return this
    }
}
