/*
 * Shows a bottom-sheet dialog with two ranking tabs for a live room. It loads a ranking from
 * GetLiveRoomFanListBean into its own RecyclerView and pins the viewer's own rank in a card below
 * the list. onCreateView inflates the layout and builds the tabs, onActivityCreated attaches the
 * adapter and loads the gift ranking, and each tab switch restyles the titles and reloads the
 * matching list. The room id and anchor flag are saved to and restored from the instance state,
 * and onStart sizes the window to the lower part of the screen.
 */
package com.garvetra.app_brand.ui.live.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garvetra.app_brand.AppContext
import com.garvetra.app_brand.R
import com.garvetra.app_brand.ui.live.adapter.FragmentAdapter
import com.garvetra.app_brand.ui.live.adapter.LiveFanListAdapter
import com.garvetra.app_brand.ui.live.common.msg.LiveRoomFanListEntity
import com.garvetra.app_brand.ui.live.common.ui.LiveFanListFragment
import com.garvetra.app_brand.ui.live.common.utils.GetLiveRoomFanListBean
import com.garvetra.app_brand.ui.live.common.utils.TCUtils

import function.utils.DimensUtils
import function.utils.imageloader.ImageLoader
import function.widget.imageview.CircleImageView

import java.util.ArrayList

/**
 * Bottom sheet with two ranking tabs (gift list and fan list) for the live room liveid. When
 * is_Anchor is true, the viewer's own rank card is never shown. The defaults give the no-argument
 * constructor the framework makes the dialog again with (the phone turned); the room comes back
 * from the saved state.
 */
class LiveFanListDialog(
    var liveid: String = "",
    var is_Anchor: Boolean = false
) : DialogFragment() {
    /**
     * Pages of the pager, kept parallel to titles: the fragment at index i is shown under
     * titles[i].
     */
    val mFragments: ArrayList<Fragment> = ArrayList()
    val titles = ArrayList<String>()
    /**
     * Built in tab() and handed to view_pager; it stays null until onCreateView has run.
     */
    var singleCaseAdapter: FragmentAdapter? = null
    var tl_tabs: SlidingTabLayout? = null
    var view_pager: ViewPager? = null
    /**
     * Created in onActivityCreated; the callback in get_data dereferences it with !!, so it must
     * be set before any list arrives.
     */
    var liveFanListAdapter: LiveFanListAdapter? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setStyle(STYLE_NO_TITLE, R.style.utils_circle_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The current value is the fallback, so a bundle without the key keeps the constructor
            // value.
            liveid = savedInstanceState.getString("liveid", liveid)
            is_Anchor = savedInstanceState.getBoolean("is_Anchor", is_Anchor)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate, or a recreated dialog loses its
        // room and role.
        outState.putString("liveid", liveid)
        outState.putBoolean("is_Anchor", is_Anchor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the window settings in onStart decide the final size.
        val view = inflater.inflate(R.layout.live_fan_list_dialog, null)
        view_pager = view.findViewById(R.id.view_pager)
        tl_tabs = view.findViewById(R.id.tl_tabs)
        val iv_close = view.findViewById<ImageView>(R.id.goods_close)
        iv_close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
            }
        })
        // The tabs are built only after the pager and tab views have been found, because tab()
        // dereferences both with !!.
        tab()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so requireView() already returns the inflated layout that
        // holds rv_fan_list.
        TCUtils.initList(activity, requireView().findViewById<RecyclerView>(R.id.rv_fan_list), 1, 0, R.color.transparent)
        liveFanListAdapter = LiveFanListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_fan_list).setAdapter(liveFanListAdapter)
        // false asks for the gift ranking, which matches the first tab, the one selected at start.
        get_data(false)
    }

    /**
     * is_fan picks the list: false for the gift ranking, true for the fan ranking. Each answer
     * replaces the adapter's whole data set and then updates the viewer's own card.
     */
    fun get_data(is_fan: Boolean) {
        GetLiveRoomFanListBean.getInstance()!!
            .get_fan_list(requireActivity(), liveid, is_fan, 50, object : GetLiveRoomFanListBean.callbackdata {
                override fun callback(liveRoomFanListEntities: java.util.ArrayList<LiveRoomFanListEntity>) {
                    // A list that comes in after the dialog was closed has no views left to show it.
                    if (view == null) return
                    liveFanListAdapter!!.setNewData(liveRoomFanListEntities)
                    Calculateyourself(liveRoomFanListEntities)
                }
            })
    }

    /**
     * Finds the current user in the ranking and fills the card; the rank is the list position plus
     * one. For example, a viewer at index 0 gets the first-place image and a viewer at index 5
     * gets the text "6". If the user is absent, or is_Anchor is true, the card is hidden when the
     * loop reaches the last element; an empty list leaves the card as it was.
     */
    fun Calculateyourself(liveRoomFanListEntities: java.util.ArrayList<LiveRoomFanListEntity>) {
        for (i in liveRoomFanListEntities) {
            // Ids are compared as text, so the entity's userId is turned into a String first.
            if (!is_Anchor && TextUtils.equals(i.userId.toString(), AppContext.getInstance().getAppPref().userInfo.userId)) {
                var num = liveRoomFanListEntities.indexOf(i) + 1
                requireView().findViewById<CardView>(R.id.cv_item).setVisibility(View.VISIBLE)
                // Ranks 1 to 3 show an image instead of the number text; the two views are toggled
                // so that only one is visible.
                if (num == 1) {
                    requireView().findViewById<ImageView>(R.id.img_num).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_num).setVisibility(View.GONE)
                    ImageLoader.loadImage(context, requireView().findViewById<ImageView>(R.id.img_num), R.mipmap.img_fan_first)
                } else if (num == 2) {
                    requireView().findViewById<ImageView>(R.id.img_num).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_num).setVisibility(View.GONE)
                    ImageLoader.loadImage(context, requireView().findViewById<ImageView>(R.id.img_num), R.mipmap.img_fan_second)
                } else if (num == 3) {
                    requireView().findViewById<ImageView>(R.id.img_num).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_num).setVisibility(View.GONE)
                    ImageLoader.loadImage(context, requireView().findViewById<ImageView>(R.id.img_num), R.mipmap.img_fan_thir)
                } else {
                    requireView().findViewById<ImageView>(R.id.img_num).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.tv_num).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.tv_num).setText(num.toString())
                }


                ImageLoader.loadImage(context,requireView().findViewById<CircleImageView>(R.id.user_img),i.imagePath)
                requireView().findViewById<TextView>(R.id.user_name).setText(i.nickName)
                requireView().findViewById<TextView>(R.id.tv_price).setText(i.coinAmount.toString())
                // Stops at the first match, so the else branch below cannot hide the card that was
                // just filled.
                return
            } else if (liveRoomFanListEntities.size - 1 == liveRoomFanListEntities.indexOf(i)) {
                requireView().findViewById<CardView>(R.id.cv_item).setVisibility(View.GONE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes // 获取对话框当前的参数值
        //获取屏幕的高
        val wm = dialog!!.window!!.windowManager
        val display = wm.defaultDisplay //获取宽高

        lp.width = DimensUtils.getScreenWidth(activity)
        // The height is half the display height plus 150 pixels; a 2000 px display gives 1150.
        lp.height = display.height/2+150
        lp.gravity = Gravity.BOTTOM
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        // The width becomes MATCH_PARENT here, and the height is read back from the attributes set
        // above.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialog!!.window!!.attributes.height)
        dialog!!.window!!.setWindowAnimations(R.style.BottomDialogAnimation)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }


    /**
     * 实现tab自定义字体效果如：选中字体加粗，选中字体变大等特殊效果
     */
    private fun tab() {
        // The strings passed to newInstance tell the two fragments apart, and their order must
        // match titles.
        mFragments.add(LiveFanListFragment.newInstance("1"))
        mFragments.add(LiveFanListFragment.newInstance("2"))
        titles.add("本场礼物榜")
        titles.add("粉丝榜")

        singleCaseAdapter = FragmentAdapter(childFragmentManager, mFragments, titles)
        view_pager!!.adapter = singleCaseAdapter
        // A limit of 2 keeps both pages alive while the user switches between them.
        view_pager!!.setOffscreenPageLimit(2)
        tl_tabs!!.setViewPager(view_pager)

        for (i in mFragments.indices) {
            val title = titles[i]
            val tabTitle = SpannableString(title)
            val styleSpan = StyleSpan(
                    if (i == 0) Typeface.BOLD else Typeface.NORMAL)
            tabTitle.setSpan(styleSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The title is assigned twice; the second assignment carries both the bold span and
            // the size span.
            tl_tabs!!.getTitleView(i).text = tabTitle


            // Tab 0, selected at start, gets 17 and the other tab gets 15; true makes the size dip
            // rather than pixels.
            tabTitle.setSpan(AbsoluteSizeSpan(if (i == 0) 17 else 15, true), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tl_tabs!!.getTitleView(i).text = tabTitle
        }
        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Restyles every title so that only the selected one is bold and larger, then reloads:
            // page 0 loads the gift ranking and any other page loads the fan ranking.
            override fun onPageSelected(i: Int) {
                //改变Tab 状态
                for (b in titles.indices) {
                    val title = titles[b]
                    val tabTitle = SpannableString(title)
                    val styleSpan =
                            StyleSpan(if (b == i) Typeface.BOLD else Typeface.NORMAL)
                    tabTitle.setSpan(styleSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tl_tabs!!.getTitleView(b).text = tabTitle
                    tabTitle.setSpan(
                            AbsoluteSizeSpan(if (b == i) 17 else 15, true),
                            0,
                            title.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tl_tabs!!.getTitleView(b).text = tabTitle
                }
                get_data(i != 0)


            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }
}
