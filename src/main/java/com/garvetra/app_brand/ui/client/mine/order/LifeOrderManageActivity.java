/*
 * Hosts the life-order tabs: five titles, each paired by position with a LifeOrderFragment for one
 * LifeOrderType, plus a search field above them. On start, the pager jumps to the tab given by the
 * launch extra's type value, so those values must follow the tab order. Pressing the keyboard's
 * search action sends the field text to whichever fragment last registered through setCallback1.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.callback.ICallback1;
import function.utils.customtext.ClearEditText;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class LifeOrderManageActivity extends BaseTabPagerActivity {
    /**
     * The type is passed under "orderType" and read back in initView to choose the opening tab.
     */
    public static void showLifeOrderManageActivity(Context context, BaseEnumManager.LifeOrderType orderType) {
        Intent intent = new Intent(context, LifeOrderManageActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }
    /**
     * This field is filled by the generated LifeOrderManageActivity_ViewBinding.
     */
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    private ICallback1<String> callback1;
    private BaseEnumManager.LifeOrderType orderType;

    public void setCallback1(ICallback1<String> callback1) {
        this.callback1 = callback1;
    }

    @Override
    protected void initView() {
        super.initView();
        orderType= (BaseEnumManager.LifeOrderType) getIntent().getSerializableExtra("orderType");
        // The type value is used directly as the page index, so a type of 2 selects the third
        // title, 待评价; with no extra, the first tab opens.
        if (orderType!=null){
            viewPager.setCurrentItem(orderType.type);
        }else {
            viewPager.setCurrentItem(0);
        }
        // Only IME_ACTION_SEARCH is handled, and returning false leaves the event unconsumed.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The callback stays null until some fragment's initView has run.
                if (callback1 != null) {
                    callback1.callback(getKeyWord());
                }
            }
            return false;
        });

    }

    private String getKeyWord() {
        return etSearch.getText().toString();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的生活订单").builder();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage_layout;
    }

    @Override
    protected String[] getTitles() {
        // This order must match fragmentClasses, because titles and fragments are paired by index.
        return new String[]{"全部", "待使用","待评价","已完成","已过期"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LifeOrderFragment.getOrderListFragment(BaseEnumManager.LifeOrderType.全部));
        fragments.add(LifeOrderFragment.getOrderListFragment(BaseEnumManager.LifeOrderType.待使用));
        fragments.add(LifeOrderFragment.getOrderListFragment(BaseEnumManager.LifeOrderType.待评价));
        fragments.add(LifeOrderFragment.getOrderListFragment(BaseEnumManager.LifeOrderType.已完成));
        fragments.add(LifeOrderFragment.getOrderListFragment(BaseEnumManager.LifeOrderType.已过期));
        return fragments;
    }
}
