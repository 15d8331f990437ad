/*
 * Shows the gift-coin balance screen with a help icon and a recharge button. Tapping the help icon
 * opens a web page whose title is passed in, and tapping recharge opens the recharge screen. Views
 * are bound in onCreate after the base class has run. tvAmount is bound, but this class never
 * assigns it a value.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;

public class GiftCoinAvtivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.recharge)
    SuperShapeTextView recharge;
    @BindView(R.id.question)
    ImageView question;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftcoin;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的礼物币").builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate means the views from getLayoutId exist by the time
        // ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftCoinAvtivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.question, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question:
                // The second argument is the page title passed to WebViewActivity.
                WebViewActivity.forward(GiftCoinAvtivity.this, "礼物币说明");
                break;
            case R.id.recharge:
                GiftCoinRechargeAvtivity.start(GiftCoinAvtivity.this);
                break;
        }
    }
}
