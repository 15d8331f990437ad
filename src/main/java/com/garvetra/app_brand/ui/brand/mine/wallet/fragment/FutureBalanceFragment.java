/*
 * Wallet fragment built from the fm_wallet_future layout: ButterKnife fills tvMoney and wires the
 * bt_promotion button, whose click opens PromotionOrderActivity through IntentHelper.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.brand.mine.wallet.PromotionOrderActivity;

import function.base.fragment.BaseFragment;

public class FutureBalanceFragment extends BaseFragment {


    /**
     * Must stay non-private because the binding class assigns it directly; it holds a view only
     * between bind and unbind.
     */
    @BindView(R.id.txt_money)
    TextView tvMoney;

    public static FutureBalanceFragment newInstance() {
        return new FutureBalanceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_wallet_future;
    }



    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {


    }



    @OnClick(R.id.bt_promotion)
    public void onViewClicked() {
        IntentHelper.startActivity(mContext, PromotionOrderActivity.class);
    }
}
