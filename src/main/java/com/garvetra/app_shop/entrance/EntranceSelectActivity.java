/*
 * Shows two image choices and sends the user into one of two onboarding flows, each started with
 * argument 0. It listens on the default EventBus for its whole lifetime and closes itself when an
 * event with point 3 arrives.
 */
package com.garvetra.app_shop.entrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;

import function.base.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入驻类型选择：品牌或门店
 */
public class EntranceSelectActivity extends BaseActivity {

    /**
     * Starts the screen with no extras.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, EntranceSelectActivity.class));
    }

    @BindView(R.id.iv_entrance_brand)
    ImageView iv_entrance_brand;
    @BindView(R.id.iv_entrance_shop)
    ImageView iv_entrance_shop;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance_select_layout_v1;
    }

    @Override
    protected void setTitleBar() {

    }

    @OnClick({R.id.iv_entrance_brand, R.id.iv_entrance_shop})
    public void onViewClicked(View view) {
        // Only the two ids in @OnClick reach here, so the switch has no default case.
        switch (view.getId()) {
            case R.id.iv_entrance_brand:
               CheckCompanyActivity.startActivity(mContext,0);
                break;
            // Starts the store flow with this activity as the context, while the brand branch uses
            // mContext.
            case R.id.iv_entrance_shop:
                //门店入驻
                ShopEntranceBasicInfoActivity.startActivity(this,0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so onEvent can fire while
        // another screen is on top.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //收到事件点 3 时关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel event) {
        // Any other event point is ignored.
        if (event.getEventPoint() == 3) {
           finish();
        }
    }
}
