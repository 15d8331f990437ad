/*
 * Shows a full-width dialog at the bottom of the screen, with two CommodityPurchaseFragment pages
 * under a sliding tab bar and a heading with the goods count from LiveGoodsBean. onCreateView
 * inflates the view and builds the tabs, and onStart sets the window's size, background and
 * animation. The EventBus subscription starts in onActivityCreated and ends in onDestroy. A
 * CommodityPurchaseClose event with is_success true dismisses the dialog, and each dismissal posts
 * CommodityPurchaseDialogClose(true).
 */
package com.garvetra.app_brand.ui.live.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.adapter.FragmentAdapter
import com.garvetra.app_brand.ui.live.common.msg.CommodityPurchaseClose
import com.garvetra.app_brand.ui.live.common.msg.CommodityPurchaseDialogClose
import com.garvetra.app_brand.ui.live.common.ui.CommodityPurchaseFragment
import com.garvetra.app_brand.ui.live.common.utils.LiveGoodsBean
import function.utils.DimensUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommodityPurchaseDialog: DialogFragment() {

    /**
     * Paired by index with titles; both lists are filled only in tab().
     */
    val mFragments = ArrayList<Fragment>()
    var tl_tabs: SlidingTabLayout? = null
    var view_pager: ViewPager? = null
    var singleCaseAdapter: FragmentAdapter? = null
    val titles = ArrayList<String>()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setStyle(STYLE_NO_TITLE, R.style.utils_circle_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.commodity_purchase_dialog, null)//获取自定义布局
        view_pager = view.findViewById(R.id.view_pager)
        tl_tabs = view.findViewById(R.id.tl_tabs)

        view.findViewById<ImageView>(R.id.goods_close).setOnClickListener {  dismiss() }

        // Must run after both findViewById calls, because tab() dereferences view_pager and
        // tl_tabs with !!.
        tab()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroy, so close_dialog receives events from here until
        // the fragment is destroyed.
        EventBus.getDefault().register(this@CommodityPurchaseDialog)
        // Reads the shared list's size once, so goods added later do not change this label.
        requireView().findViewById<TextView>(R.id.goods_num).setText("全部商品(${LiveGoodsBean.getInstance().dynamicModels.size})")
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        val m = dialog!!.window!!.windowManager
        val d = m.defaultDisplay
        lp.width = DimensUtils.getScreenWidth(activity as Activity?)
        lp.gravity = Gravity.BOTTOM
        // A transparent background and zero decor padding let the content reach the screen edges,
        // and setLayout then forces full width while keeping the current height.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dialog!!.window!!.attributes.height
        )
        dialog!!.window!!.setWindowAnimations(R.style.BottomDialogAnimation)
        // Fires whenever the dialog is dismissed, whether by the close button or by close_dialog.
        dialog!!.setOnDismissListener {  EventBus.getDefault().post(CommodityPurchaseDialogClose(true)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close_dialog(commodityPurchaseClose: CommodityPurchaseClose){
        if(commodityPurchaseClose.is_success){
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@CommodityPurchaseDialog)
    }

    private fun tab(){
        // Each page gets its own string argument, and the titles are added in the same order so
        // that index i labels fragment i.
        mFragments.add(CommodityPurchaseFragment.newInstance("1"))
        mFragments.add(CommodityPurchaseFragment.newInstance("2"))
        titles.add("竖版")
        titles.add("横版")

        singleCaseAdapter = FragmentAdapter(childFragmentManager, mFragments, titles)
        view_pager!!.adapter = singleCaseAdapter
        // A limit of 4 exceeds the two pages, so both stay alive and neither is recreated when
        // swiping.
        view_pager!!.offscreenPageLimit = 4
        // The tab bar builds its title views from the pager's adapter, so getTitleView(i) below
        // works only after this call.
        tl_tabs!!.setViewPager(view_pager)
        for(i in mFragments.indices){
            val str = titles[i]//要设置的文本
            val mSpannableString = SpannableString(str)
            // The first tab starts bold, matching the pager's initial page 0.
            mSpannableString.setSpan(StyleSpan(if (i==0)Typeface.BOLD else Typeface.NORMAL),0,str.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tl_tabs!!.getTitleView(i).text = mSpannableString

            // The size span is added to the same SpannableString, which is then set again, so the
            // title carries both the style and 15 dp text.
            mSpannableString.setSpan(AbsoluteSizeSpan(15, true), 0,str.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)//设置字体大小
            tl_tabs!!.getTitleView(i).text = mSpannableString
        }
        view_pager!!.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Rebuilds every title so only the selected tab is bold: selecting position 1 makes
            // the second title bold and the first normal, both still at 15 dp.
            override fun onPageSelected(position: Int) {
                for(i in titles.indices){
                    val str = titles[i]//要设置的文本
                    val mSpannableString = SpannableString(str)
                    mSpannableString.setSpan(StyleSpan(if (i==position)Typeface.BOLD else Typeface.NORMAL),0,str.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tl_tabs!!.getTitleView(i).text = mSpannableString

                    mSpannableString.setSpan(AbsoluteSizeSpan(15, true), 0,str.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)//设置字体大小
                    tl_tabs!!.getTitleView(i).text = mSpannableString
                }
            }
        })
    }
}
