/*
 * Hosts the shop's order screens as a tab pager with five order list fragments, one per order
 * status, titled by the matching entries of getTitles. The launching intent may carry an OrderType
 * that picks the opening tab. The search box passes its text to whatever callback a caller
 * registered through setCallback1. The title bar's right button opens the return order list.
 */
package com.garvetra.app_brand.ui.shop.order;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.wb.base.manager.BaseEnumManager.OrderType;

import function.base.activity.BaseTabPagerActivity;
import function.callback.ICallback1;
import function.utils.customtext.ClearEditText;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 订单管理 -- 订单入口
 */
public class ShopOrderManageActivity extends BaseTabPagerActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;

    private OrderType orderType;
    /**
     * Receives the search keyword. It stays null until setCallback1 is called, and until then
     * search presses do nothing.
     */
    private ICallback1<String> callback1;

    /**
     * Puts orderType as a serializable extra under the key "orderType", which initView reads back.
     * A null orderType opens the first tab.
     */
    public static void showOrderManageActivity(Context context, OrderType orderType) {
        Intent intent = new Intent(context, ShopOrderManageActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }


    public void setCallback1(ICallback1<String> callback1) {
        this.callback1 = callback1;
    }

    private String getKeyWord() {
        return etSearch.getText().toString();
    }


    @Override
    protected String[] getTitles() {
        // Titles are matched to fragments by position, so this array and fragmentClasses must list
        // the same five statuses in the same order.
        return new String[]{"全部", "待发货", "待收货", "待评价", "已完成"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopOrderListFragment.getOrderListFragment(OrderType.全部));
        fragments.add(ShopOrderListFragment.getOrderListFragment(OrderType.待发货));
        fragments.add(ShopOrderListFragment.getOrderListFragment(OrderType.待收货));
        fragments.add(ShopOrderListFragment.getOrderListFragment(OrderType.待评价));
        fragments.add(ShopOrderListFragment.getOrderListFragment(OrderType.已完成));
        return fragments;
    }

    @Override
    protected void initView() {
        super.initView();
        // The tab index is the enum's ordinal, so the declaration order of OrderType must follow
        // the tab order below. For example, the fourth constant, with ordinal 3, opens the fourth
        // tab.
        orderType = (OrderType) getIntent().getSerializableExtra("orderType");
        if (orderType != null) {
            viewPager.setCurrentItem(orderType.ordinal());
        } else {
            viewPager.setCurrentItem(0);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action fires the callback. Returning false leaves the
                // editor's default handling of the action in place.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    if (callback1 != null) {
                        callback1.callback(getKeyWord());
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的订单")
                .setRightText("退款/售后")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
//                        退货单列表
                        IntentHelper.startActivity(ShopOrderManageActivity.this, ShopReturnOrderListActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage_layout;
    }
}
