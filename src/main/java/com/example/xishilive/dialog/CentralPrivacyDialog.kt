/*
 * Shows a centered consent dialog whose message links to the user agreement and privacy policy
 * pages, and whose confirm button only proceeds once the privacy checkbox is ticked. The companion
 * showDialog builds a new instance, fills it through setContext, attaches both listeners and shows
 * it. It keeps the newest instance in the shared yangDialog field, which dismissDialog and the
 * dismiss listener clear. Button taps go through onClick, which calls the matching listener with
 * this dialog and then dismisses it.
 */
package com.example.xishilive.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView

import com.garvetra.app_brand.R
import com.garvetra.app_brand.base.WebViewActivity
import com.garvetra.app_brand.http.constant.ApiWebConstant
import com.tencent.liteav.demo.beauty.utils.ResourceUtils
import com.tencent.liteav.demo.common.utils.TCUtils

import function.utils.ToastUtils

@SuppressLint("ResourceType")
class CentralPrivacyDialog constructor(context: Context?, isCancelable: Boolean) : Dialog(context!!, R.style.utils_circle_dialog), View.OnClickListener {
    val tv_title:TextView
    val tv_msg:TextView
    val tv_left:TextView
    val tv_right:TextView
    var mOnLeftListener:OnLeftListener? = null
    var mOnRightListener:OnRightListener? = null
    val cb_privacy:CheckBox
    companion object{
        /**
         * Holds the most recently shown dialog. Each showDialog call overwrites it, so
         * dismissDialog can only reach that latest instance.
         */
        var yangDialog: CentralPrivacyDialog? = null
        @JvmOverloads
        fun showDialog(mActivity: Activity?, title: String?, msg: String?, leftText: String?,
                       rightText: String?,leftListener: OnLeftListener?, rightListener: OnRightListener?,
                       gravity: Int = Gravity.CENTER,cancelable: Boolean = false, is_photo_text: Boolean = false){
            // Nothing is built or shown for a finished activity, and yangDialog keeps whatever it
            // held before.
            if (TCUtils.activityIsFinished(mActivity)) {
                return
            }
            yangDialog = CentralPrivacyDialog(mActivity,false)
            yangDialog!!.apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelable)
                setContext(title, msg, leftText, rightText, gravity, is_photo_text)
                setRightListener(rightListener)
                setLeftListener(leftListener)
                ownerActivity = mActivity!!
                // The identity check stops an older dialog's dismissal from clearing a newer
                // instance stored by a later showDialog call.
                setOnDismissListener { if (yangDialog === it) yangDialog = null }
                show()
            }
        }
        fun dismissDialog(mActivity: Activity) {
            if (yangDialog != null) {
                if (yangDialog!!.isShowing) {
                    if (yangDialog!!.ownerActivity != null) {
                        // Owners are matched by their toString text, so the dialog is dismissed
                        // only while showing and only for the activity that showed it.
                        if (yangDialog!!.ownerActivity.toString() == mActivity.toString()) {
                            yangDialog!!.dismiss()
                            yangDialog = null
                        }
                    }
                }
            }
        }
    }
    init {
        val v: View = LayoutInflater.from(context).inflate(R.layout.custom_privacy_dialog, null)
        tv_title = v.findViewById(R.id.tv_title)
        tv_msg = v.findViewById(R.id.tv_msg)
        tv_left = v.findViewById(R.id.Rtv_left)
        tv_right = v.findViewById(R.id.Rtv_righ)
        cb_privacy = v.findViewById(R.id.cb_privacy)
        tv_left.setOnClickListener(this)
        tv_right.setOnClickListener(this)
        super.setContentView(v)
        val dialogWindow: Window = super.getWindow()!!
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        dialogWindow.setGravity(Gravity.CENTER)
        //获取屏幕尺寸
        val wm: WindowManager = dialogWindow.getWindowManager()
        val d: Display = wm.getDefaultDisplay() //获取屏幕宽、高用
        // The dialog takes 85 percent of the display width; for example, 1080 px gives (1080 *
        // 0.85).toInt() = 918 px.
        lp.width = (d.width * 0.85).toInt()
        dialogWindow.setAttributes(lp)
        dialogWindow.setWindowAnimations(R.style.utils_circle_dialog_Animation)
    }

    /**
     * With is_photo_text, the message is split on the chaifeng string and only the text before its
     * first occurrence is shown, with no links. Otherwise the message must contain both 《用户协议》 and
     * 《隐私政策》, because each span starts at the indexOf result and runs for the title's length.
     */
    fun setContext(title: String?,context:String?, leftText:String?, rightText:String?, gravity:Int, is_photo_text:Boolean) {
        if (is_photo_text){
            tv_msg.setText(context!!.split(getContext().getString(R.string.chaifeng))[0])
        }else{
            val ssb = SpannableStringBuilder()
            ssb.append(context)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {

                    WebViewActivity.forward(
                        ownerActivity, "用户协议", ApiWebConstant.getUrlAgreement("userAgreement.html")
                    )
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setColor(ResourceUtils.getResources().getColor(R.color.color_ff6582))
                    ds.setUnderlineText(false)
                }
            }, context!!.indexOf("《用户协议》"), (context?.indexOf("《用户协议》"))!! + "《用户协议》".length, 0)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    WebViewActivity.forward(
                        ownerActivity, "隐私政策", ApiWebConstant.getUrlAgreement("privacyPolicy.html")
                    )
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setColor(ResourceUtils.getResources().getColor(R.color.color_ff6582))
                    ds.setUnderlineText(false)
                }
            }, context!!.indexOf("《隐私政策》"), context!!.indexOf("《隐私政策》") + "《隐私政策》".length, 0)
            // LinkMovementMethod is what lets the ClickableSpans react to taps; without it the
            // colored titles would not open their pages.
            tv_msg.setMovementMethod(LinkMovementMethod.getInstance())
            tv_msg.setText(ssb)
        }
        tv_msg.setGravity(gravity)
        // A null label hides its button, so the dialog can show one action or none.
        if (leftText == null) {
            tv_left.setVisibility(View.GONE);
        }else{
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(leftText)
        }
        if (rightText == null) {
            tv_right.setVisibility(View.GONE);
        }else{
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(rightText)
        }
        tv_title.setText(title)
    }

    override fun onClick(v: View) {
        // The confirm button does nothing without a right listener. With one set, an unticked
        // checkbox shows a toast and the dialog stays open; a ticked checkbox runs the listener
        // and then dismisses.
        if (v.id == R.id.Rtv_righ) {
            if (mOnRightListener != null) {
                if (cb_privacy.isChecked){
                    if (mOnRightListener != null) {
                        mOnRightListener!!.onClick(this)
                    }
                    dismiss()
                }else{
                    ToastUtils.show("请先同意用户协议和隐私政策")

                }

            }
        } else if (v.id == R.id.Rtv_left) {
            // The left button likewise only acts when a left listener is set, and that listener
            // runs before the dismissal.
            if (mOnLeftListener != null) {
                if (mOnLeftListener != null) {
                    mOnLeftListener!!.onClick(this)
                }
                dismiss()
            }
        }
    }

    fun setRightListener(l: OnRightListener?) {
        mOnRightListener = l
    }
    fun setLeftListener(l: OnLeftListener?) {
        mOnLeftListener = l
    }

    interface OnRightListener {
        fun onClick(yangDialog: CentralPrivacyDialog?)
    }
    interface OnLeftListener {
        fun onClick(yangDialog: CentralPrivacyDialog?)
    }
}
