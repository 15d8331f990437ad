/*
 * Shows one coupon code taken from an OrderInfoBean passed in the launching Intent, and lets that
 * code be redeemed. startActivity puts the bean into the Intent, initView reads it back into
 * mOrderInfoBean, and initData draws it through refreshDataView. The use button opens a confirm
 * dialog. Confirming calls userCoupon, whose success callback fetches the code again with
 * searchCouponCode and redraws the views from the server's reply. Both network calls need the
 * cached BrandCheckStatuBean with a non-empty store id, and send nothing without it.
 */
package com.garvetra.app_shop.hexiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.popup.ToastDialog;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.OrderInfoBean;
import com.wb.base.R;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.TimeUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

public class CouponCodeDetailActivity extends BaseActivity {


    /**
     * These fields are filled by CouponCodeDetailActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.tv_statu)
    TextView tv_statu;
    @BindView(R.id.btn_use)
    TextView btn_use;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_record)
    ImageView iv_record;

    /**
     * Holds the bean read from the Intent. It stays the launch object, because the redraw after a
     * redemption changes only the views and never replaces this field.
     */
    private OrderInfoBean mOrderInfoBean;

    /**
     * The bean travels as a Serializable extra under the key "orderInfoBean", so getKeyParams must
     * read it back with the same key.
     */
    public static void startActivity(Context cxt, OrderInfoBean orderInfoBean){
        Intent intent = new Intent(cxt, CouponCodeDetailActivity.class);
        intent.putExtra("orderInfoBean",orderInfoBean);
        cxt.startActivity(intent);
    }

    private void getKeyParams(){
        Intent intent = getIntent();
        // This is null when the activity was started without the extra. refreshDataView and
        // userCoupon then return early, and the screen shows only the layout's defaults.
        mOrderInfoBean = (OrderInfoBean)intent.getSerializableExtra("orderInfoBean");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_use_record_detail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("券码详情").builder();
    }

    @Override
    protected void initView() {
        // This must run before initData, because initData reads mOrderInfoBean.
        getKeyParams();
    }

    private void refreshDataView(OrderInfoBean model){
        if(model == null){
            return;
        }
        // Only the first image is shown. With a null or empty list no load is made, and the view
        // keeps what the layout gives it.
        if(model.getImages() != null && model.getImages().size() > 0){
            ImageLoader.loadImage(mContext,iv_record,model.getImages().get(0),R.mipmap.icon_default_image);
        }
        tv_title.setText(model.getGoodsName());
        // The amount is appended to the yuan sign in whatever string form the value has, with no
        // rounding or padding applied here.
        tv_price.setText("¥" + model.getGoodsPayMoney());
        tv_coupon_code.setText(model.getGoodsNo());
        // The status codes follow their labels: 1 is unused, 4 used, 5 expired and 2 cancelled.
        // Only 1 shows the use button. Any other code leaves the status text, colours and button
        // as they were before.
        if(model.getGoodsNoStatus() == 1){
            tv_statu.setText("未使用");
            tv_statu.setTextColor(Color.parseColor("#FF6582"));
            tv_coupon_code.setTextColor(Color.parseColor("#333333"));
            btn_use.setVisibility(View.VISIBLE);
        }else if(model.getGoodsNoStatus() == 4) {
            tv_statu.setText("已使用");
            tv_statu.setTextColor(Color.parseColor("#BBBBBB"));
            // ORing the strike-through flag into the current paint flags keeps all the other flags
            // the paint already had.
            tv_coupon_code.getPaint().setFlags(tv_coupon_code.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_coupon_code.setTextColor(Color.parseColor("#999999"));
            btn_use.setVisibility(View.GONE);
        }else if(model.getGoodsNoStatus() == 5){
            tv_statu.setText("已失效");
            tv_statu.setTextColor(Color.parseColor("#BBBBBB"));
            tv_coupon_code.getPaint().setFlags(tv_coupon_code.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_coupon_code.setTextColor(Color.parseColor("#999999"));
            btn_use.setVisibility(View.GONE);
        }else if(model.getGoodsNoStatus() == 2){
            tv_statu.setText("已取消");
            tv_statu.setTextColor(Color.parseColor("#BBBBBB"));
            tv_coupon_code.getPaint().setFlags(tv_coupon_code.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_coupon_code.setTextColor(Color.parseColor("#999999"));
            btn_use.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // This draws the launch bean. Nothing is fetched from the server until a redemption
        // succeeds.
        refreshDataView(mOrderInfoBean);
    }

    private void openButton(boolean isAble){
        if(btn_use == null){
            return;
        }
        if(isAble){
            btn_use.setEnabled(true);
            btn_use.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        }else{
            btn_use.setEnabled(false);
            btn_use.setBackground(getResources().getDrawable(R.drawable.login_button_default_bg));
        }
    }


    @OnClick({R.id.btn_use})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {



            // Redemption does not start on the tap itself; it waits for the confirm in
            // showCheckDialog.
            case R.id.btn_use://用户确认核销
                showCheckDialog();
                break;
        }
    }

    /**
     * Sends the redeem request for orderBean's code, stamped with the current time and with the
     * shop id and name stored in the preferences.
     */
    private void userCoupon(OrderInfoBean orderBean){
        if(orderBean == null){
            return;
        }
        // The callback runs when the request returns. On success it shows a toast and then looks
        // the code up again, so that the status and the button reflect the redemption.
        BrandGoodsApi mBrandGoodsApi = new BrandGoodsApi(mContext,request -> {
            if(ApiHelper.filterError(request)){
                //刷新页面数据
                ToastDialog.success(mContext.getString(R.string.hexiao_success));
                if(mOrderInfoBean == null){
                    return;
                }
                searchCouponCode(mOrderInfoBean.getGoodsNo());
            }
        });
        // The shop identity comes from the app preferences. If it is missing or its store id is
        // empty, the method returns without a request and without any message to the user.
        BrandCheckStatuBean checkStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(checkStatuBean == null){
            return;
        }
        if(TextUtils.isEmpty(checkStatuBean.getStoreId())){
            return ;
        }

        // The bean carries only the code, so no order number or coupon id is sent with it.
        mBrandGoodsApi.userCoupon(null, null, orderBean.getGoodsNo(), TimeUtils.formatTimeToSecond(System.currentTimeMillis()),
                checkStatuBean.getStoreId(), checkStatuBean.getStoreName());
    }

    /**
     * Looks up a code for the current store and redraws the views from the parsed reply.
     * mOrderInfoBean itself is not replaced.
     */
    private void searchCouponCode(String couponCode){
        BrandGoodsApi mBrandGoodsApi = new BrandGoodsApi(mContext,request -> {
            if(ApiHelper.filterError(request)){
                OrderInfoBean orderInfoBean = JSONUtils.getObject(request.responseData,OrderInfoBean.class);
                // A null result leaves the previous display in place, because refreshDataView
                // ignores null.
                refreshDataView(orderInfoBean);
            }
        });
        BrandCheckStatuBean checkStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(checkStatuBean == null){
            return;
        }
        if(TextUtils.isEmpty(checkStatuBean.getStoreId())){
            return ;
        }

        TimeUtils.formatTimeToSecond(System.currentTimeMillis());
        mBrandGoodsApi.searchCouponCode(false,couponCode,checkStatuBean.getStoreId());
    }

    /**
     * 确认核销
     */
    private void showCheckDialog(){
        // The cancel action does nothing. Confirm passes the current mOrderInfoBean to userCoupon,
        // which returns at once on null.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("提示");
        commonDialog.setHint("确认核销当前券码？");
        commonDialog.setLeftText("取消",dialog -> {
            return null;
        });
        commonDialog.setRightText("确定", dialog -> {
            userCoupon(mOrderInfoBean);
            return null;
        });
        commonDialog.show(getSupportFragmentManager());
    }
}
