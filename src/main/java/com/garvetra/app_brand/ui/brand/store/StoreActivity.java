/*
 * Tabbed page with one StoreTypeFragment per store kind, each given a PageType code. Its tab
 * titles start with a zero count and are rewritten when an EventRefreshData arrives on the
 * EventBus. main registers for events and reads the starting tab from the data extra; onDestroy
 * unregisters.
 */
package com.garvetra.app_brand.ui.brand.store;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.fragment.StoreTypeFragment;
import com.garvetra.app_brand.view.EventRefreshData;
import com.wb.base.enums.PageType;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直营加盟店
 */
public class StoreActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> arrayList = new ArrayList<>();
    private int mPage = 0;

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        EventBus.getDefault().register(this);
        // A missing data extra opens the first tab; setCurrentPosition returns this value, so it
        // must be 0 or 1.
        mPage = getIntent().getIntExtra("data", 0);
    }

    @Override
    protected String[] getTitles() {
        // Initial titles; refreshData can replace either one by position.
        String[] strings = {"直营店(0)", "加盟店(0)"};
        return strings;
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(StoreTypeFragment.newInstance(PageType.直营店.getCode()));
        arrayList.add(StoreTypeFragment.newInstance(PageType.加盟店.getCode()));
        return arrayList;
    }

    @Override
    protected int setCurrentPosition() {
        return mPage;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直营加盟店")
                .builder();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshData data) {
        // Skips the update when the base class's isDestroy flag is set.
        if (isDestroy) {
            return;
        }
        // getPositon indexes the tab: position 1 with a new title changes the second tab's label.
        setTitleData(data.getPositon(), data.getTitle());
    }

    private void setTitleData(int position, String title) {
        pageAdapter.setPageTitle(position, title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }
}
