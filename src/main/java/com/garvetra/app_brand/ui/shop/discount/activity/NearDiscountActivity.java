/*
 * Shows nearby discounts as a tabbed pager. initDatas starts a location request, builds one
 * NearDiscountListFragment per category title, and wires the adapter to both the ViewPager and the
 * sliding tab bar. Each location fix arrives through the subscribed stream, is stored on the
 * application context and updates the location label. The LocationClient captured during setup is
 * kept so onDestroy can stop it.
 */
package com.garvetra.app_brand.ui.shop.discount.activity;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.shop.discount.NearDiscountListFragment;
import com.garvetra.app_brand.ui.shop.discount.vh.NearDiscountVH;
import com.wb.base.adapter.ViewPagerAdapter;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import function.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NearDiscountActivity extends BaseActivity<NearDiscountVH> {
    private ViewPagerAdapter mAdapter;
    /**
     * Tab titles; its size sets how many fragments are created, so mDatas and mFragments stay the
     * same length and order.
     */
    private List<String> mDatas = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Integer> mCount = new ArrayList<>();
    /**
     * Assigned inside the setup callback, so it stays null if that callback never runs; onDestroy
     * checks for that.
     */
    private LocationClient mLocationClient;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_near_discount;
    }

    private void startLocation() {
        //开始定位
        BMapRxHelper.createAMapLocation((LocationClient client) -> {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // Asks for a new fix every 3000 ms, so the subscriber below may run repeatedly and
            // overwrite the stored location each time.
            option.setScanSpan(3000);
            option.setIsNeedAddress(true);
            client.setLocOption(option);
            mLocationClient = client;
            client.start();
        }).subscribe(
                (BDLocation bdLocation) -> {
                    AppContext.getInstance().setBdLocation(bdLocation);
                    // The label is built from the country, a "|" separator and a fixed radius
                    // text.
                    mVH.tv_local.setText(bdLocation.getCountry() + "|" + "附近10km");
                },
                throwable -> ToastUtils.show("位置信息获取失败"));
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initDatas() {
        startLocation();
        mDatas.add("全部");
        mDatas.add("美食");
        mDatas.add("娱乐");
        mDatas.add("休闲");
        // One fragment per title: the four titles give four fragments, indexed in the same order
        // as the tabs.
        for (int i = 0; i < mDatas.size(); i++) {
            mFragments.add(new NearDiscountListFragment());
        }

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragmentList(mFragments, mDatas);
        mVH.vp_content.setAdapter(mAdapter);
        // The tab layout is attached after the adapter is set, because it reads its tabs from the
        // pager's adapter.
        mVH.layout_tab.setViewPager(mVH.vp_content);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onDestroy() {
        // Stops the periodic location updates before the activity is torn down; skipped when setup
        // never ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
