/*
 * Two-tab pager listing the people the user invited, split into direct and indirect friends.
 */
package com.garvetra.app_brand.ui.invitation.ui.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.invitation.ui.fragment.MyImmediateFragment;
import com.garvetra.app_brand.ui.invitation.ui.fragment.MyIndirectionFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 当前我邀请的人
 */
public class MyInvitationActivity extends BaseTabPagerActivity {
    @Override
    protected String[] getTitles() {
        // Order must match fragmentClasses: index 0 is the direct-friends tab and index 1 the
        // indirect one.
        return new String[]{"直接好友", "间接好友"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(MyImmediateFragment.getInstance());
        list.add(MyIndirectionFragment.getInstance());
        return list;
    }

    @Override
    protected void setTitleBar() {
        // Sets the top bar title, separate from the tab titles.
        NavigationBar.getInstance(this).setTitle("当前我邀请的人").builder();
    }
}
