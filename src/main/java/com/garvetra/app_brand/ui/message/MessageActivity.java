/*
 * Message centre screen built on a tab-and-pager base activity. getTitles supplies five tab labels
 * and fragmentClasses supplies five fragments, paired by position, so the first label goes with
 * the conversation list and the last with the audit list. setTitleBar builds the top bar with a
 * right-side text action that calls makeRead. initView lets the base class build its views and
 * then switches the tabs to scrollable mode.
 */
package com.garvetra.app_brand.ui.message;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.fragment.AuditMessageFragment;
import com.garvetra.app_brand.ui.message.fragment.AwardMessageFragment;
import com.garvetra.app_brand.ui.message.fragment.ConversationFragment;
import com.garvetra.app_brand.ui.message.fragment.NotificationMessageFragment;
import com.garvetra.app_brand.ui.message.fragment.OrderMessageFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class MessageActivity extends BaseTabPagerActivity {
    @Override
    protected String[] getTitles() {
        return new String[]{"聊天消息", "通知消息", "订单消息", "奖励消息", "审核消息"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // This order must match getTitles index for index, so adding a tab means adding to both
        // lists at the same position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConversationFragment());
        fragments.add(new NotificationMessageFragment());
        fragments.add(new OrderMessageFragment());
        fragments.add(new AwardMessageFragment());
        fragments.add(new AuditMessageFragment());
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("消息中心")
                .setRightText("一键已读")
                .setRightTextColor(R.color.color_ff6582)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makeRead();
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
        super.initView();
        // Scrollable mode lets the five tabs extend past the screen width and be swiped, rather
        // than being squeezed to fit.
        tabPageIndicator.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }

    private void makeRead() {

    }
}
