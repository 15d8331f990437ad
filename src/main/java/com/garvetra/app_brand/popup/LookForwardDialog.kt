/*
 * Shows a fixed notice dialog at wrap-content size whose only button closes it. It takes no
 * arguments, so newInstance simply constructs it.
 */
package com.garvetra.app_brand.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button

import com.garvetra.app_brand.R
import com.garvetra.app_brand.util.click
import com.wb.base.view.dialog.BaseDialogFragment

class LookForwardDialog: BaseDialogFragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isAdded) return
        // A ColorDrawable built with no argument is transparent, so only the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int = R.layout.dialog_look_forward


    companion object {

        fun newInstance(): LookForwardDialog {

            return LookForwardDialog()
        }

    }

    override fun initialize() {



        // Dismissing is the button's only action.
        requireView().findViewById<Button>(R.id.btn_know).click {
            dismiss()

        }
    }
}
