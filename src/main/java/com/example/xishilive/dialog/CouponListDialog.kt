/*
 * Shows a bottom sheet that lists coupons in a RecyclerView, sized to the full display width and
 * half the display height. The companion showDialog creates the dialog, shows it, then fills the
 * shared adapter with placeholder rows. State lives in companion fields: the current dialog, its
 * adapter, and a click callback set through setOnClick. That callback runs with null whenever the
 * dialog is dismissed.
 */
package com.example.xishilive.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.adapter.CouponListAdapter
import com.garvetra.app_brand.ui.live.common.utils.TCUtils

@SuppressLint("ResourceType")
class CouponListDialog constructor(context: Context?) : Dialog(context!!, R.style.utils_circle_dialog) {
    companion object {
        //优惠券列表适配器
        var CouponListAdapter: CouponListAdapter? =null
        /**
         * Shared by every instance and never cleared here, so a callback set once is also called
         * when later dialogs are dismissed.
         */
        var mSetOnClick: setOnClick? = null
        var yangDialog: CouponListDialog? = null
        fun showDialog(mActivity: Activity?) {
            // The finished-activity check comes from the liteav TCUtils, while the list setup
            // below uses the app_brand TCUtils imported at the top.
            if (com.tencent.liteav.demo.common.utils.TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = CouponListDialog(mActivity)
            yangDialog!!.apply {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                ownerActivity = mActivity!!
                // A dialog keeps one dismiss listener. The one set after show() replaces this one,
                // so dismissing clears yangDialog if it is still this dialog and calls mSetOnClick
                // with null.
                setOnDismissListener {

                    yangDialog = null
                }
                show()
                setOnDismissListener {
                    if (yangDialog === it) yangDialog = null
                    mSetOnClick?.onClick(null)
                }
            }

            // The adapter is read from the companion field that the constructor just replaced, so
            // filling it must come after the dialog is built. The six empty strings give six rows.
            val list = mutableListOf<String?>()
            list.add("");list.add("");list.add("");
            list.add("");list.add("");list.add("");
            CouponListAdapter!!.setNewData(list)
        }

        /**
         * Dismisses only while the dialog is showing and only when the owner's toString matches
         * the given activity.
         */
        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null) {
                if (yangDialog!!.isShowing) {
                    if (yangDialog!!.ownerActivity != null) {
                        if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            yangDialog = null
                        }
                    }
                }
            }
        }

        fun setOnClick(click: setOnClick){
            mSetOnClick = click
        }
    }
    init {
        val v: View = LayoutInflater.from(context).inflate(R.layout.coupon_list_dialog, null)
        super.setContentView(v)
        val dialogWindow: Window = super.getWindow()!!
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        dialogWindow.setGravity(Gravity.BOTTOM)
        //获取屏幕尺寸
        val wm: WindowManager = dialogWindow.getWindowManager()
        val d: Display = wm.getDefaultDisplay() //获取屏幕宽、高用
        // For example, a 1080 x 1920 display gives a 1080 x 960 window anchored to the bottom.
        lp.width = d.width
        lp.height = d.height/2
        dialogWindow.setAttributes(lp)
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation)//添加动画
        findViewById<ImageView>(R.id.goods_close).setOnClickListener(View.OnClickListener {
            // Closing dismisses this dialog; the dismiss listener clears yangDialog when it
            // still refers to this dialog.
            dismiss()
        })
        TCUtils.initList(getContext(), findViewById(R.id.rv_coupon), 1, 0, R.color.TransColor)
        // Each new dialog replaces the shared adapter, so the companion field points at the list
        // of the most recently built dialog.
        CouponListAdapter = CouponListAdapter()
        findViewById<RecyclerView>(R.id.rv_coupon).adapter = CouponListAdapter
    }

    interface setOnClick{
        fun onClick(v: View?)
    }
}
