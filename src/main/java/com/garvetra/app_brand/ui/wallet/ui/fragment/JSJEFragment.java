/*
 * Shows the pending amount from the wallet endpoint and links to the promotion-order screen. It
 * works like BalanceFragment: the button is wired in initEvents, and the amount is reloaded in
 * onSupportVisible each time the fragment becomes visible. Unlike BalanceFragment, it reads
 * getPendingMoney into tv_money instead of getMoney.
 */
package com.garvetra.app_brand.ui.wallet.ui.fragment;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.mine.wallet.PromotionOrderActivity;
import com.garvetra.app_brand.ui.wallet.bean.vo.WalletVO;
import com.garvetra.app_brand.ui.wallet.ui.vh.JSJEFVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BaseFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

public class JSJEFragment extends BaseFragment<JSJEFVH> {

    public static JSJEFragment getInstance() {
        JSJEFragment balanceFragment = new JSJEFragment();
        return balanceFragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_jsje;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }
    @Override
    protected void initEvents() {
        // Opens PromotionOrderActivity through IntentHelper rather than through the base class's
        // IStartActivity.
        mVH.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //推广订单
                IntentHelper.startActivity(getActivity(), PromotionOrderActivity.class);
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

    private void doLoad(){
        // This is the same request that BalanceFragment's doLoad sends, so the WalletVO returned
        // carries both getMoney and getPendingMoney; this screen shows only the latter.
        IRequest.post(getActivity(), ApiConstants.余额礼物币.getUrl())
                .loading(true)
                .execute(new AbstractResponse<RSBase<WalletVO>>() {
                    @Override
                    public void onSuccess(RSBase<WalletVO> result) {
                        // Success with data fills tv_money rounded down without a symbol. Null
                        // data gives a fixed toast, and a failed result shows the server's
                        // message.
                        if(result.isSuccess()){
                            if(result.getData() != null){
                                mVH.tv_money.setText(MoneyUtils.getDoubleMoneyRoundDownWithOutSymbol(result.getData().getPendingMoney()));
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
