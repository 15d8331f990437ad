/*
 * Shows a bottom-anchored, full-width dialog that lists live-stream goods, with one shared
 * instance kept in the companion. showDialog stores the group id before building the dialog,
 * because init creates the list adapter from mGroupId. After show, it loads the current goods into
 * that adapter. Dismissal clears yangDialog and calls the registered mSetOnClick with a null view.
 */
package com.example.xishilive.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.adapter.GoodsMannagementListAdapter
import com.garvetra.app_brand.ui.live.common.utils.LiveGoodsBean
import com.garvetra.app_brand.ui.live.common.utils.TCUtils
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider
import kotlinx.android.synthetic.main.live_goods_management_dialog.*

class BottomLiveGoodsManagementDialog(context: Context?) :
    Dialog(context!!, R.style.utils_circle_dialog) {
    // Companion fields are shared by every instance, so each showDialog call replaces yangDialog
    // and goodsMannagementListAdapter with those of the new dialog.
    companion object {
        var yangDialog: BottomLiveGoodsManagementDialog? = null
        var goodsMannagementListAdapter: GoodsMannagementListAdapter? = null
        var mGroupId: String = ""
        var mSetOnClick: setOnClick? = null
        fun showDialog(mActivity: Activity?, mGroupId: String) {
            if (com.tencent.liteav.demo.common.utils.TCUtils.activityIsFinished(mActivity)) {
                return
            }
            // 先保存分组 id，新建的适配器才能拿到本次的值
            Companion.mGroupId = mGroupId
            yangDialog = BottomLiveGoodsManagementDialog(mActivity)
            yangDialog!!.run {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                ownerActivity = mActivity!!
                setOnDismissListener {
                    yangDialog = null
                }
                show()
                // This replaces the listener set above, since a dialog keeps one dismiss listener,
                // so dismissing clears the shared reference here and calls mSetOnClick with a null view.
                setOnDismissListener {
                    // The identity check means that dismissing an older dialog does not clear the
                    // reference to a newer one that a later showDialog call stored.
                    if (yangDialog === this) yangDialog = null
                    mSetOnClick?.onClick(null)
                }
            }
            // This runs after init has assigned the adapter, so the assertion holds when
            // construction succeeds.
            goodsMannagementListAdapter!!.setNewData(LiveGoodsBean.getInstance()!!.dynamicModels)
        }

        fun dismissDialog(mActivity: Activity) {
            // Owner activities are compared by their toString, so a call from any other activity
            // leaves the dialog showing.
            if (yangDialog != null && yangDialog!!.isShowing && yangDialog!!.ownerActivity != null && yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                yangDialog!!.dismiss()
                yangDialog = null
            }
        }

        fun setOnClick(setOnClick: setOnClick) {
            Companion.mSetOnClick = setOnClick
        }
    }


    interface setOnClick {
        fun onClick(view: View?)
    }

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.live_goods_management_dialog, null))
        window!!.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            // Takes its width from the default display, which makes the dialog full-screen width.
            params.width = windowManager.defaultDisplay.width
            //让 Dialog 宽度充满整个屏幕
            window!!.attributes = params
            setWindowAnimations(R.style.BottomDialogAnimation) //添加动画
        }

        val recyclerViewDivider = RecyclerViewDivider.Builder(getContext())
            .color(ContextCompat.getColor(getContext(), com.wb.base.R.color.color_ececec))
            .size(1)//分割线大小
            .build()
        rv_goods.addItemDecoration(recyclerViewDivider)

        // The close button goes through dismissDialog, which depends on yangDialog still pointing
        // at this dialog and its owner activity.
        goods_close.setOnClickListener { dismissDialog(yangDialog!!.ownerActivity!!) }
        goods_management.setOnClickListener {
            // This cast requires that the dialog was built with an Activity context, which
            // showDialog always passes.
            SelectGoodsActivity.start(context as Activity, SelectGoodsActivity.LIVE, 10)
        }
        TCUtils.initList(getContext(), rv_goods, 1, 0, com.wb.base.R.color.TransColor)
        goodsMannagementListAdapter = GoodsMannagementListAdapter(mGroupId)
        rv_goods.adapter = goodsMannagementListAdapter
        // The count is read once at construction, so three goods gives 全部商品(3). A later setNewData
        // call does not change the label.
        goods_num.text = "全部商品(${LiveGoodsBean.getInstance()!!.dynamicModels.size})"
    }

}
