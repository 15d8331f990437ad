package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.life.fragment.DiscountFragment;

import function.base.activity.BaseActivity;
import function.utils.system.KeyBoardUtils;

import java.util.ArrayList;

/**
 * Tabbed list of discounts. initView builds one DiscountFragment per title and puts them behind a
 * ViewPager. The sliding tab strip follows that pager and shows the same titles. Index i in
 * mFragments and mTitles refers to the same tab, which the pager adapter relies on. Touch dispatch
 * may hide the soft keyboard before the touch goes on, and the back icon finishes the screen.
 */
public class DiscountActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The order of these titles is the order of the tabs and of the fragments built from them.
     */
    private final String[] mTitles = {
            "全部", "美食", "娱乐", "休闲"
    };

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // One fragment per title keeps both arrays the same length, so getPageTitle can index
        // mTitles by pager position.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(DiscountFragment.getInstance(mTitles[i]));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The tab strip takes its titles from the array, not from the adapter.
        tablayout.setViewPager(viewpager, mTitles);
    }

    @Override
    protected void initData() {

    }

    public static void start(Context content) {
        Intent intent = new Intent(content, DiscountActivity.class);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN. The event is still passed to super in every case, so
        // views get the touch whether or not the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }


    /**
     * Serves the fragments built in initView instead of creating pages; the count comes from
     * mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
