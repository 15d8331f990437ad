/*
 * Shows one local-life voucher order and lets the shop act on it. initData reads the order id from
 * the "keyword" extra, and getOrderDetail fetches the order by appending that id to the detail
 * URL. On success the model is stored in mLocalLifeOrderDetailModel, and initOrderData picks a
 * status branch that sets the status text, the icon, which rows are hidden and the bottom button
 * label, then fills the fields common to every status. The bottom button's current label decides
 * its action: "查看评价" opens the appraise page, and any other label asks for camera permission and
 * starts ScanQRActivity with request code 1. onActivityResult passes the scanned "qrcodeinfo"
 * string to checkLifeConpon, which posts it together with the order id; dialling and the bottom
 * button do nothing until the model has loaded.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.localLife.bean.param.CheckLifeConponDTO;
import com.garvetra.app_brand.ui.shop.model.LocalLifeOrderDetailModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.imageview.RoundedImageView;

public class LocalLifeOrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_result_tv)
    TextView mOrderResultTV;
    @BindView(R.id.order_result_img)
    ImageView mOrderResultImg;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTV;
    @BindView(R.id.shop_addr_tv)
    TextView mShopAddrTV;
    @BindView(R.id.shop_name_tv1)
    TextView mShopNameTV1;
    @BindView(R.id.goods_name_tv)
    TextView mGoodsNameTV;
    @BindView(R.id.goods_normal_tv)
    TextView mGoodsNormalTV;
    @BindView(R.id.goods_price_tv)
    TextView mGoodsPriceTV;
    @BindView(R.id.goods_count_tv)
    TextView mGoodsCountTV;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTV;
    @BindView(R.id.goods_price_tv1)
    TextView mGoodsPriceTV1;
    @BindView(R.id.coupon_tv)
    TextView mCouponTV;
    @BindView(R.id.order_num_tv1)
    TextView mOrderNumTV1;
    @BindView(R.id.order_time_tv)
    TextView mOrderTimeTV;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTV;
    @BindView(R.id.refund_tv)
    TextView mRefundTV;
    @BindView(R.id.refund_rl)
    RelativeLayout mRefundRl;
    @BindView(R.id.use_time_tv)
    TextView mUseTimeTV;
    @BindView(R.id.use_time_rl)
    RelativeLayout mUseTimeRl;
    @BindView(R.id.appraise_rl)
    RelativeLayout mAppraiseRl;
    @BindView(R.id.appraise_time_tv)
    TextView mAppraiseTimeTV;
    @BindView(R.id.actual_money_tv)
    TextView mActualMoneyTV;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.bottom_btn)
    Button mBottomBtn;
    @BindView(R.id.goods_img)
    RoundedImageView mGoodsImg;
    /**
     * Order id from the "keyword" extra; it is the URL suffix of the detail request, the orderId
     * of the verification request and the extra passed to the appraise page.
     */
    private String tOrderId;
    /**
     * Stays null until a detail response carries data; telAction and the bottom button check it
     * before acting.
     */
    private LocalLifeOrderDetailModel mLocalLifeOrderDetailModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_life_order_detail;
    }

    @Override
    protected void setTitleBar() {
        // The right-hand "联系买家" title action calls telAction, the same path as the tel_btn click.
        NavigationBar.getInstance(this)
                .setTitle("订单详情")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }).
                setRightText("联系买家").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telAction();
            }
        }).builder();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The id must be read before the request, because getOrderDetail concatenates it into the
        // URL; a missing extra is null and would be appended as the text "null".
        tOrderId = getIntent().getStringExtra("keyword");
        getOrderDetail();
    }

    /**
     * 核销生活劵
     *
     * @param code
     */
    private void checkLifeConpon(String code) {
        // The body carries the scanned code plus the current order id, is wrapped in BaseDTO and
        // is posted with a loading indicator; the failure and state callbacks only hand on to the
        // base response handling.
        CheckLifeConponDTO checkLifeConponDTO = new CheckLifeConponDTO();
        checkLifeConponDTO.setCode(code);
        checkLifeConponDTO.setOrderId(tOrderId);
        IRequest.post(this, ApiConstants.核销生活券.getUrl(), new BaseDTO(checkLifeConponDTO))
                .loading(true)
                .execute(new AbstractResponse<RSBase>() {

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                    }

                    @Override
                    public void onResponseState(ResponseModel modelWrap) {
                        super.onResponseState(modelWrap);
                    }

                    @Override
                    public void onSuccess(RSBase data) {
                    }
                });
    }

    /**
     * 获得订单详情
     */
    private void getOrderDetail() {
        // The id is appended straight onto the URL path rather than sent as a parameter, so the
        // constant URL must end where the id belongs.
        IRequest.get(this, ApiConstants.本地生活券订单详情.getUrl() + tOrderId)
                .contentType("application/x-www-form-urlencoded")
                .loading(true)
                .execute(new AbstractResponse<RSBase<LocalLifeOrderDetailModel>>() {

                    @Override
                    public void onSuccess(RSBase<LocalLifeOrderDetailModel> data) {
                        mLocalLifeOrderDetailModel = data.getData();
                        // A response without data leaves the layout defaults in place and keeps
                        // the model null, so the dial and bottom-button actions stay inert.
                        if (mLocalLifeOrderDetailModel == null) {
                            return;
                        }
                        initOrderData();
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                    }

                    @Override
                    public void onResponseState(ResponseModel modelWrap) {
                        super.onResponseState(modelWrap);
                    }
                });
    }

    private void initOrderData() {
        // Each branch compares the enum's state string against the model status with the constant
        // first, so a null or unknown status matches no branch and only the shared fields below
        // get filled.
        if (BaseEnumManager.LocalLifeOrderStatus.待评价.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            //待评价
            mOrderResultTV.setText("待用户评价");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status);
            mOrderNumTV.setTextColor(Color.parseColor("#CCCCCC"));
            // setFlags replaces every paint flag with anti-alias plus strike-through, so the
            // voucher code is greyed and crossed out for orders awaiting review, completed or
            // expired.
            mOrderNumTV.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            mBottomRl.setVisibility(View.GONE);
            mAppraiseRl.setVisibility(View.GONE);
            mRefundRl.setVisibility(View.GONE);
        } else if (BaseEnumManager.LocalLifeOrderStatus.待使用.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            //待使用
            mOrderResultTV.setText("待用户使用");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status1);
            mAppraiseRl.setVisibility(View.GONE);
            mUseTimeRl.setVisibility(View.GONE);
            mRefundRl.setVisibility(View.GONE);
            // Any label other than "查看评价" makes onViewClicked start the camera scan, so this label
            // leads to verification.
            mBottomBtn.setText("核销生活劵");
        } else if (BaseEnumManager.LocalLifeOrderStatus.已完成.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            //已完成
            mOrderResultTV.setText("已完成");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status);
            mOrderNumTV.setTextColor(Color.parseColor("#CCCCCC"));
            mOrderNumTV.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            mRefundRl.setVisibility(View.GONE);
            //点击查看评价
            mBottomBtn.setText("查看评价");
        } else if (BaseEnumManager.LocalLifeOrderStatus.已过期.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            //已过期
            mOrderResultTV.setText("订单已过期已自动为你退款成功");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status1);
            mOrderNumTV.setTextColor(Color.parseColor("#CCCCCC"));
            mOrderNumTV.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            mAppraiseRl.setVisibility(View.GONE);
            mUseTimeRl.setVisibility(View.GONE);
            // Expired orders hide the whole bottom bar, so neither the scan nor the review action
            // can be reached.
            mBottomRl.setVisibility(View.GONE);
        }
        // Everything from here on is filled for every status, including one that matched no
        // branch.
        mShopNameTV.setText(mLocalLifeOrderDetailModel.getShopName());
        mShopNameTV1.setText(mLocalLifeOrderDetailModel.getShopName());
        mShopAddrTV.setText(mLocalLifeOrderDetailModel.getProvinceName() + mLocalLifeOrderDetailModel.getCityName()
                + mLocalLifeOrderDetailModel.getCityName() + mLocalLifeOrderDetailModel.getPhone());

        mGoodsNameTV.setText(mLocalLifeOrderDetailModel.getName());
        mGoodsNormalTV.setText(mLocalLifeOrderDetailModel.getSpecsName());
        mGoodsCountTV.setText("x" + mLocalLifeOrderDetailModel.getNumber());
        // Amounts are turned into a Double and formatted to two decimals after the currency sign;
        // for example a price of 12.5 shows as "¥12.50".
        mGoodsPriceTV.setText("¥" + String.format("%.2f", Double.valueOf(mLocalLifeOrderDetailModel.getPrice())));
        // The coupon amount gets a leading minus sign; a coupon of 3 shows as "-¥3.00".
        mCouponTV.setText("-¥" + String.format("%.2f", Double.valueOf(mLocalLifeOrderDetailModel.getCouponPrice())));
        ImageLoader.loadImage(this, mGoodsImg, mLocalLifeOrderDetailModel.getImagePath());
        // The voucher code from getCodeUrl goes into the view whose styling the status branches
        // set above.
        mOrderNumTV.setText(mLocalLifeOrderDetailModel.getCodeUrl());

        // The pay price appears twice, here and in the actual-money line at the end.
        mGoodsPriceTV1.setText("¥" + String.format("%.2f", Double.valueOf(mLocalLifeOrderDetailModel.getPayPrice())));
        mOrderTimeTV.setText(mLocalLifeOrderDetailModel.getOrderTime());
        mPayTimeTV.setText(mLocalLifeOrderDetailModel.getPayTime());

        mUseTimeTV.setText(mLocalLifeOrderDetailModel.getUseTime());
        //评价时间
        mAppraiseTimeTV.setText(mLocalLifeOrderDetailModel.getEvaluateTime());
        mActualMoneyTV.setText("¥" + String.format("%.2f", Double.valueOf(mLocalLifeOrderDetailModel.getPayPrice())));

    }

    /**
     * With no model loaded the call is ignored; an empty phone shows a toast, and otherwise
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    private void telAction() {
        if (mLocalLifeOrderDetailModel != null) {
            if (TextUtils.isEmpty(mLocalLifeOrderDetailModel.getPhone())) {
                ToastUtils.show("该买家联系方式为空");
                return;
            }
            startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + mLocalLifeOrderDetailModel.getPhone())));
        }
    }

    @OnClick({R.id.tel_btn, R.id.bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tel_btn:
                telAction();
                break;
            case R.id.bottom_btn:
                if (mLocalLifeOrderDetailModel != null) {
                    // The action is chosen from the label initOrderData gave the button, so what a
                    // click does follows the order status.
                    if ("查看评价".equals(mBottomBtn.getText().toString())) {
                        //查看评价跳转到评论页面
                        IntentHelper.startActivity(this, LocalLifeOrderAppraiseActivity.class, tOrderId);
                        return;
                    }
                    //核销
                    new RxPermissions(this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                // After camera permission is granted the scanner opens with a
                                // title extra and request code 1, the same code that
                                // onActivityResult checks.
                                if (granted) {
                                    Intent openCameraIntent = new Intent(LocalLifeOrderDetailActivity.this, ScanQRActivity.class);
                                    openCameraIntent.putExtra("title", "扫码验券");
                                    startActivityForResult(openCameraIntent, 1);
                                } else {
                                    // Without the permission the scan is not started and only a
                                    // toast is shown.
                                    ToastUtils.show("未授权权限，部分功能不能使用");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with RESULT_OK is handled; a cancelled scan gives nothing, and the
        // code is read from the "qrcodeinfo" extra that ScanQRActivity sets.
        if (1 == requestCode && RESULT_OK == resultCode) {
            String promos = intent.getStringExtra("qrcodeinfo");
            checkLifeConpon(promos);
        }
    }

}
