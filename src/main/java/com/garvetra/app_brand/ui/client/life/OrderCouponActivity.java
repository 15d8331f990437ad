/*
 * Shows the payment screen for one coupon received through the intent and keeps a single request
 * object in step with the chosen quantity. initIntentExtras reads the coupon and copies its id
 * into mDTO. initDatas sets the count to 1 and shows either the coupon or an empty state. The
 * minus and add buttons recompute both the displayed amounts and the stored price. Paying opens a
 * payment-way popup, records the chosen type, runs the pay-info check and only then opens the
 * password popup, while dopay posts mDTO to the coupon purchase endpoint and closes the screen
 * when the server reports success.
 */
package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.PayCheckHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.popup.PayPasswordPop;
import com.garvetra.app_brand.popup.PayWayPopup;
import com.garvetra.app_brand.ui.client.life.bean.param.UserLifeOrderDTO;
import com.garvetra.app_brand.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.garvetra.app_brand.ui.client.life.vh.OrderCouponVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.callback.ICallback;
import function.callback.ICallback1;

public class OrderCouponActivity extends BaseActivity<OrderCouponVH> {

    /**
     * Coupon being bought; null when the launching intent carried nothing under "mRs".
     */
    private HomeLifeCouponVO homeLifeCouponVO;
    /**
     * Request body filled in over the screen's life: coupon id from the extras, count and price
     * from the buttons, and payment type from the popup.
     */
    private UserLifeOrderDTO mDTO = new UserLifeOrderDTO();

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // The key must match the one written by showOrderActivity, otherwise the coupon stays null
        // and the empty state is shown.
        homeLifeCouponVO = (HomeLifeCouponVO) bundle.getSerializable("mRs");
        if (homeLifeCouponVO != null) {
            mDTO.setCouponId(homeLifeCouponVO.getId());
        }
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_order_layout;
    }

    @Override
    protected void initDatas() {
        setTitle("订单付款");
        // The count starts at 1 here, so the initial price is the unit price: a coupon priced 12.5
        // stores a price of 12.5.
        mDTO.setNum(1);
        if (homeLifeCouponVO != null) {
            mVH.setShow(homeLifeCouponVO);
            mDTO.setPrice(homeLifeCouponVO.getPrice() * mDTO.getNum());
            mStateLayoutManager.showContent();
        } else {
            mStateLayoutManager.showEmpty();
        }
    }

    @Override
    protected void initEvents() {
        mVH.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count at 1 or above; tapping minus at 1 changes nothing.
                if (mDTO.getNum() > 1) {
                    mDTO.setNum(mDTO.getNum() - 1);
                    mVH.tv_count.setText("" + mDTO.getNum());
                    // With a unit price of 9.9 and a count of 3, both the goods amount and the
                    // order total get 29.7, passed through the round-down formatter before
                    // display.
                    mVH.tv_goods_money.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice() * mDTO.getNum()));
                    mVH.tv_order_total.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice() * mDTO.getNum()));
                    // The stored price is the raw product, not the formatted text shown above.
                    mDTO.setPrice(homeLifeCouponVO.getPrice() * mDTO.getNum());
                }
            }
        });
        mVH.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied to the count.
                mDTO.setNum(mDTO.getNum() + 1);
                mVH.tv_count.setText("" + mDTO.getNum());
                mVH.tv_goods_money.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice() * mDTO.getNum()));
                mVH.tv_order_total.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice() * mDTO.getNum()));
                mDTO.setPrice(homeLifeCouponVO.getPrice() * mDTO.getNum());
            }
        });
        mVH.tv_pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayWay();
            }
        });
    }

    private void showPayWay() {
        // The amount is recomputed from unit price and count at the moment the popup opens, so it
        // matches the latest button taps.
        PayWayPopup popup = new PayWayPopup(this, homeLifeCouponVO.getPrice() * mDTO.getNum(), new ICallback1<BaseEnumManager.PaymentType>() {
            @Override
            public void callback(BaseEnumManager.PaymentType payType) {
                // The type is set before the check runs, so mDTO already holds it whenever the
                // password step is reached.
                mDTO.setType(payType.type);
                // The password popup opens only from this callback, after the check helper has
                // passed.
                PayCheckHelper.getInstance().checkPayInfo(mContext, new ICallback() {
                    @Override
                    public void callback() {
                        showInputPayPassword();
                    }
                });
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    final void showInputPayPassword() {
        PayPasswordPop popup = new PayPasswordPop(this, new ICallback1<String>() {
            @Override
            public void callback(String s) {
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void dopay() {
        // mDTO is wrapped in a BaseDTO to form the request body.
        PostRequest request = IRequest.post(mContext, ApiConstants.购买优惠卷.getUrl(), new BaseDTO(mDTO));
        request.loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase rs) {
                        // On failure the server's message is shown and the screen stays open.
                        if (rs.isSuccess()) {
                            IShowToast("购买成功");
                            finish();
                        } else {
                            IShowToast(rs.getMsg());
                        }
                    }
                });

    }


    /**
     * Writes the coupon under "mRs", the key initIntentExtras reads back.
     */
    public static void showOrderActivity(Context context, HomeLifeCouponVO vo) {
        Intent intent = new Intent(context, OrderCouponActivity.class);
        intent.putExtra("mRs", vo);
        context.startActivity(intent);
    }
}
