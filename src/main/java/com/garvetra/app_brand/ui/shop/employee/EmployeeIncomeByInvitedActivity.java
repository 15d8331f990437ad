/*
 * Shows an employee's commission income in two tabs, settled and pending, each a
 * SettlementIncomeFragment built from its tab index (1 or 2), the category read from the "data"
 * extra and the staff ID from the "keyword" extra. The category also picks the title bar text.
 */
package com.garvetra.app_brand.ui.shop.employee;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.shop.employee.fragment.SettlementIncomeFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class EmployeeIncomeByInvitedActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> arrayList = new ArrayList<>();
    private int mCategory;
    private String staffId;

    @Override
    protected String[] getTitles() {
        String[] strings = {"已结算收益", "待结算金额"};
        return strings;
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        staffId=getIntent().getStringExtra("keyword");
        // mCategory is assigned only in setTitleBar, so the fragments get the intent's category
        // only if that method has already run; otherwise they get 0.
        arrayList.add(SettlementIncomeFragment.newInstance(1, mCategory,staffId));
        arrayList.add(SettlementIncomeFragment.newInstance(2, mCategory,staffId));
        return arrayList;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {
        mCategory = getIntent().getIntExtra("data", 0);
        // Categories other than 0, 1 or 2 set no title.
        if (mCategory == 0) {
            NavigationBar.getInstance(this).setTitle("邀请佣金收益").builder();
        } else if (mCategory == 1) {
            NavigationBar.getInstance(this).setTitle("佣金收益").builder();
        } else if (mCategory == 2) {
            NavigationBar.getInstance(this).setTitle("佣金支出").builder();
        }
    }
}
