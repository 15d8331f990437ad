/*
 * Shows the wallet balance and opens the recharge and withdraw screens. Click handlers are wired
 * once in initEvents. The balance is fetched in onSupportVisible rather than initDatas, so it is
 * requested again each time the fragment becomes visible, for example on returning from
 * RechargeActivity or WithdrawActivity. The response either writes the formatted money into
 * BalanceVH.tv_amount or shows a toast.
 */
package com.garvetra.app_brand.ui.wallet.ui.fragment;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.wallet.bean.vo.WalletVO;
import com.garvetra.app_brand.ui.wallet.ui.activity.RechargeActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.WithdrawActivity;
import com.garvetra.app_brand.ui.wallet.ui.vh.BalanceVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BaseFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

public class BalanceFragment extends BaseFragment<BalanceVH> {

    /**
     * Takes no arguments, so every instance starts out the same.
     */
    public static BalanceFragment getInstance() {
        BalanceFragment balanceFragment = new BalanceFragment();
        return balanceFragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }
    @Override
    protected void initEvents() {
        mVH.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(RechargeActivity.class);
            }
        });
        mVH.withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(WithdrawActivity.class);
            }
        });
    }
    @Override
    protected void initDatas() {

    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        doLoad();
    }

    /**
     * Posts to the 余额礼物币 endpoint with a loading indicator shown; only the onSuccess callback is
     * handled here.
     */
    private void doLoad(){
        IRequest.post(getActivity(), ApiConstants.余额礼物币.getUrl())
                .loading(true)
                .execute(new AbstractResponse<RSBase<WalletVO>>() {
                    @Override
                    public void onSuccess(RSBase<WalletVO> result) {
                        // There are three outcomes. Success with data shows getMoney rounded down
                        // without a currency symbol, success with null data shows a fixed toast,
                        // and a failed result shows the server's message as a toast.
                        if(result.isSuccess()){
                            if(result.getData() != null){
                                mVH.tv_amount.setText(MoneyUtils.getDoubleMoneyRoundDownWithOutSymbol(result.getData().getMoney()));
                            }else {
                                IShowToast("数据获取失败");
                            }
                        }else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }
}
