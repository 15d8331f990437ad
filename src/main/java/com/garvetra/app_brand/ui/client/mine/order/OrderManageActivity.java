/*
 * Hosts five order-list tabs (all, awaiting shipment, awaiting receipt, awaiting review,
 * completed) with a shared search box. The tab chosen at start comes from the orderType extra.
 * Pressing search forwards the box text to whichever OrderListFragment last registered through
 * setCallback1, which each fragment does when it becomes visible.
 */
package com.garvetra.app_brand.ui.client.mine.order;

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
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.callback.ICallback1;
import function.utils.customtext.ClearEditText;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 功能：订单管理页面
 */
public class OrderManageActivity extends BaseTabPagerActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;


    /**
     * Set by the visible OrderListFragment. While it is null, search presses are ignored.
     */
    private ICallback1<String> callback1;
    private BaseEnumManager.OrderType orderType;

    public static void showOrderManageActivity(Context context, BaseEnumManager.OrderType orderType) {
        Intent intent = new Intent(context, OrderManageActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String[] getTitles() {
        // Each title sits at the same position as its fragment in fragmentClasses, so the two
        // lists must keep the same order and count.
        return new String[]{"全部", "待发货", "待收货", "待评价", "已完成"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.全部));
        list.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待发货));
        list.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待收货));
        list.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.待评价));
        list.add(OrderListFragment.getOrderListFragment(BaseEnumManager.OrderType.已完成));
        return list;
    }


    @Override
    protected void initView() {
        super.initView();

        this.orderType = (BaseEnumManager.OrderType) getIntent().getSerializableExtra("orderType");

        if (this.orderType != null) {
            // orderType.type is used directly as the tab index, so an order type whose type is 3
            // opens the fourth tab. Without the extra, the first tab is shown.
            viewPager.setCurrentItem(this.orderType.type);
        } else {
            viewPager.setCurrentItem(0);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action forwards the text, and returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (callback1 != null) {
                        callback1.callback(getKeyWord());
                    }
                }
                return false;
            }
        });

    }


    public void setCallback1(ICallback1<String> callback1) {
        this.callback1 = callback1;
    }


    private String getKeyWord() {
        return etSearch.getText().toString();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("我的订单")
                .setRightText("退款/售后")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivity(OrderManageActivity.this, ReturnOrderListActivity.class);
                    }
                }).builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage_layout;
    }
}
