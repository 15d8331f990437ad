/*
 * Shows the product details in a ViewPager with a single tab: the title in mTitles and a
 * GoodsDetailsTabFragment for the goods id passed in the start intent. initView applies the status
 * and navigation bar styling and looks up the views. initData then builds the pager adapter over
 * mFragments and mTitles and links the tab layout to the pager, so initView has to run first. The
 * public methods let other code switch the visible page or show and hide the top bar.
 */
package com.garvetra.app_brand.ui.goods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.goods.ui.fragment.GoodsDetailsTabFragment;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ArrayUtils;

import java.util.ArrayList;

/**
 * @description: 商品详情页面
 */
public class GoodsDetailsActivity extends BaseActivity {

    private BaseFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One title here and one fragment added in initData give the pager a single page.
     */
    private final String[] mTitles = {"商品"};

    public LinearLayout ll_back;
    public TextView tv_title;
    public TextView tv_right;
    public XTabLayout tab_layout;
    public ViewPager vi_pager;
    public LinearLayout coordinator;
    public RelativeLayout rl_top;


    /**
     * The id travels under the extra key goodsId, which initData reads back with the same key; a
     * missing extra reaches the fragment as null.
     */
    public static void start(Context mContext, String goodsId) {
        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);

        mContext.startActivity(intent);
    }


    /**
     * true shows rl_top and false sets it to GONE, freeing its space in the layout; rl_top is only
     * set once initView has run.
     */
    public void setConfigDefaultHead(boolean isDefaultHead) {
        if (isDefaultHead) {
            rl_top.setVisibility(View.VISIBLE);

        } else {
            rl_top.setVisibility(View.GONE);
        }
    }


    public void setCurrentTab(int position) {
        // Positions count from 0, so with one page only 0 exists, and ViewPager clamps a larger
        // value to the last page.
        vi_pager.setCurrentItem(position);
    }


    @Override
    protected boolean isTransparentStatusBar() {

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        // White navigation bar and dark status bar text; 0.2f is the status bar alpha ImmersionBar
        // applies on devices that cannot show dark status text.
        ImmersionBar.with(this)
                .navigationBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tab_layout = (XTabLayout) findViewById(R.id.tab_layout);
        vi_pager = (ViewPager) findViewById(R.id.vi_pager);
        coordinator = (LinearLayout) findViewById(R.id.coordinator);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
    }

    @Override
    protected void initData() {
        mFragments.add(GoodsDetailsTabFragment.getInstance(getIntent().getStringExtra("goodsId")));

        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                ArrayUtils.getStringList(mTitles), mFragments);

        vi_pager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        tab_layout.setupWithViewPager(vi_pager);

    }

    @Override
    protected void setTitleBar() {

    }
}
