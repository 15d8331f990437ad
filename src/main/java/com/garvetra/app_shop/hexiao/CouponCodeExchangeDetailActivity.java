/*
 * Shows an exchange coupon from a CouponAllModel passed in the Intent and lets it be redeemed.
 * initView reads the model and attaches an empty rule-list adapter. initData then calls
 * refreshDataView, which draws the title, limits, rules, stores and button in that order. The use
 * button opens a confirm dialog whose confirm calls userCoupon. On success, searchCouponCode
 * reloads the coupon by its number and redraws every part. Tapping the store count opens
 * CouponStoreUseListActivity with the launch model. Both network calls need the cached shop record
 * with a non-empty store id.
 */
package com.garvetra.app_shop.hexiao;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.popup.ToastDialog;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.CouponAllModel;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.garvetra.app_shop.order.adapter.OrderUseRuleAdapter;
import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.TimeUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class CouponCodeExchangeDetailActivity extends BaseActivity {



    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;

    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.iv_coupon_img)
    RoundAngleImageView iv_coupon_img;

    @BindView(R.id.tv_limit_info)
    TextView tv_limit_info;
    @BindView(R.id.tv_service_info)
    TextView tv_service_info;

    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;

    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.tv_user_time)
    TextView tv_user_time;

    @BindView(R.id.btn_use)
    TextView btn_use;

    @BindView(R.id.use_rule_recycler)
    RecyclerView use_rule_recycler;
    @BindView(R.id.item_coupon_uselist)
    RelativeLayout item_coupon_uselist;
    @BindView(R.id.ll_btn_use)
    RelativeLayout ll_btn_use;

    /**
     * Holds the launch model. The redraws after a redemption do not replace it, so the store-list
     * screen and a second confirm still use this object.
     */
    private CouponAllModel mCouponAllModel;
    /**
     * Created empty in initView, so later refreshes only swap its data and never create a new
     * adapter.
     */
    private OrderUseRuleAdapter mOrderRuledapter;


    public static void startActivity(Context cxt, CouponAllModel couponAllModel){
        Intent intent = new Intent(cxt, CouponCodeExchangeDetailActivity.class);
        intent.putExtra("couponAllModel",couponAllModel);
        cxt.startActivity(intent);
    }

    /**
     * Starts without an extra, so mCouponAllModel is null, refreshDataView returns at once, and
     * only the layout's defaults show.
     */
    public static void startActivity(Context cxt){
        Intent intent = new Intent(cxt, CouponCodeExchangeDetailActivity.class);
        cxt.startActivity(intent);
    }

    private void getKeyParams(){
        Intent intent = getIntent();
        mCouponAllModel = (CouponAllModel)intent.getSerializableExtra("couponAllModel");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_use_exchange_coupon_detail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("兑换券详情").builder();
    }

    @Override
    protected void initView() {
        getKeyParams();

        // The adapter is attached here, before initData runs, so that refreshOrderRuleList has an
        // adapter to fill.
        use_rule_recycler.setLayoutManager(new LinearLayoutManager(this));
        List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> useRuleDescListBeans = new ArrayList<>();
        mOrderRuledapter = new OrderUseRuleAdapter(this,useRuleDescListBeans,1);
        use_rule_recycler.setAdapter(mOrderRuledapter);

    }

    /**
     * A null list is ignored, and the rows already shown are kept.
     */
    private void refreshOrderRuleList(List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> orderModels){
        if(orderModels == null){
            return;
        }
        if(mOrderRuledapter != null){
            mOrderRuledapter.refreshDataList(orderModels);
        }
    }
    private void refreshUseStore(CouponAllModel model){
        if(model == null){
            return;
        }
        // There is no null check here, so this relies on refreshDataView having checked the list.
        // Only the first store's name and address are shown. The count covers the whole list; for
        // example, three stores give "3店通用".
        if(model.goodsUseStoreList.size() > 0){
            CouponAllModel.GoodsUseStoreListBean bean = model.goodsUseStoreList.get(0);
            tv_store_name.setText(bean.useStoreName);
            tv_store_address.setText(bean.useStoreAddress);
            String allStoreNum = model.goodsUseStoreList.size() + "店通用";
            tv_store_num.setText(allStoreNum);
        }
    }

    private void refreshUseButton(CouponAllModel model){
        if(model == null){
            return;
        }
        // Every listed status shows the button bar. Only status 1 enables the button; the others
        // disable it and show their status as the button text. Any unlisted status leaves the bar
        // and the button as they were.
        if(model.couponStatus == 1){//未使用
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(true);
            btn_use.setText("核销");
        }else if(model.couponStatus == 4){//已使用
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(false);
            btn_use.setText("已使用");
        }else if(model.couponStatus == 5){//已失效
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(false);
            btn_use.setText("已过期");
        }else if(model.couponStatus == 2){//已取消
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(false);
            btn_use.setText("已取消");
        }
    }

    private void refreshCouponTitle(CouponAllModel model){
        if(model == null){
            return;
        }
        tv_coupon_title.setText(model.couponName);
        tv_coupon_money.setText("¥" + model.salePrice);
        // Types 3 to 6 hide the price with INVISIBLE, which keeps the price's space in the layout,
        // unlike GONE.
        if(model.couponType == 3
                || model.couponType == 4
                || model.couponType == 5
                || model.couponType == 6){
            tv_coupon_money.setVisibility(View.INVISIBLE);
        }else {
            tv_coupon_money.setVisibility(View.VISIBLE);
        }

        if(model.images != null && model.images.size() > 0){
            ImageLoader.loadImage(mContext,iv_coupon_img,
                    model.images.get(0),R.mipmap.icon_default_image);
        }else{
            // With no images, an empty path is loaded with the same default resource, instead of
            // leaving the view untouched.
            ImageLoader.loadImage(mContext,iv_coupon_img,
                    "",R.mipmap.icon_default_image);
        }
    }
    private void refreshCouponLimit(CouponAllModel model){
        if(model == null){
            return;
        }
        tv_coupon_name.setText(model.belongName);
        tv_service_info.setText(model.useRule);
        // useCount is placed into the text as given; for example, 2 gives "单次可用2张".
        tv_limit_info.setText("单次可用" + model.useCount +"张");
        tv_coupon_code.setText(model.couponNo);
        // The validity range joins the two time strings exactly as received, with no reformatting.
        String useTime = "· " + model.validBeginTime + " 至 " + model.validEndTime;
        tv_user_time.setText(useTime);
    }

    private void refreshDataView(CouponAllModel model){
        if(model == null){
            return;
        }
        refreshCouponTitle(model);
        refreshCouponLimit(model);
        //======订单使用规则 start==========
        if(model.useRuleDescList != null){
            refreshOrderRuleList(model.useRuleDescList);
        }
        //======订单使用规则 end  ==========
        //======使用门店 start      ==========
        if(model.goodsUseStoreList != null && model.goodsUseStoreList.size() > 0){
            refreshUseStore(model);
            item_coupon_uselist.setVisibility(View.VISIBLE);
        }else{
            item_coupon_uselist.setVisibility(View.GONE);
        }
        //======使用门店 end        ==========

        //======使用按钮 start      ==========
        refreshUseButton(model);
        //======使用按钮 end        ==========
    }

    @Override
    protected void initData() {
        refreshDataView(mCouponAllModel);
    }


    /**
     * Both ids reach this method through the debounced listeners set up in
     * CouponCodeExchangeDetailActivity_ViewBinding.
     */
    @OnClick({R.id.btn_use,R.id.tv_store_num})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {



            case R.id.btn_use://用户确认核销
                showCheckDialog();
                break;
            case R.id.tv_store_num://查看用户使用券门店列表
                // Passes the launch model, not the data loaded after a redemption.
                CouponStoreUseListActivity.startActivity(mContext,mCouponAllModel);
                break;
        }
    }

    /**
     * Sends the redeem request carrying the coupon's order number, coupon id and code, together
     * with the current time and the stored shop id and name.
     */
    private void userCoupon(CouponAllModel model){
        if(model == null){
            return;
        }
        // The callback runs when the request returns. On success it shows a toast and reloads the
        // coupon by the launch model's couponNo, so the button text reflects the new status.
        BrandGoodsApi mBrandGoodsApi = new BrandGoodsApi(mContext,request -> {
            if(ApiHelper.filterError(request)){
                //刷新页面数据
                ToastDialog.success(mContext.getString(R.string.hexiao_success));
                if(mCouponAllModel == null){
                    return;
                }
                searchCouponCode(mCouponAllModel.couponNo);
            }
        });
        // If the shop record is missing or its store id is empty, the method returns without a
        // request and without any message.
        BrandCheckStatuBean checkStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(checkStatuBean == null){
            return;
        }
        if(TextUtils.isEmpty(checkStatuBean.getStoreId())){
            return ;
        }

        long nowTime = System.currentTimeMillis();
        // The time is taken when the request is built and formatted to seconds before it is sent.
        String formatNow = TimeUtils.formatTimeToSecond(nowTime);
        mBrandGoodsApi.userCoupon(model.orderSn,model.couponId,model.couponNo,formatNow,checkStatuBean.getStoreId()
                ,checkStatuBean.getStoreName());
    }

    /**
     * The reply is parsed as a CouponAllModel and drawn. A null result leaves the old display, and
     * mCouponAllModel is never replaced.
     */
    private void searchCouponCode(String couponCode){
        BrandGoodsApi mBrandGoodsApi = new BrandGoodsApi(mContext,request -> {
            if(ApiHelper.filterError(request)){
                CouponAllModel grabModel = JSONUtils.getObject(request.responseData,CouponAllModel.class);
                refreshDataView(grabModel);
            }
        });
        BrandCheckStatuBean checkStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(checkStatuBean == null){
            return;
        }
        if(TextUtils.isEmpty(checkStatuBean.getStoreId())){
            return ;
        }

        mBrandGoodsApi.searchCouponCode(false,couponCode,checkStatuBean.getStoreId());
    }

    /**
     * 确认核销
     */
    private void showCheckDialog(){
        // The cancel action does nothing. Confirm passes the current mCouponAllModel to
        // userCoupon, which returns at once on null.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("提示");
        commonDialog.setHint("确认核销当前券码？");
        commonDialog.setLeftText("取消",dialog -> {
            return null;
        });
        commonDialog.setRightText("确定", dialog -> {
            userCoupon(mCouponAllModel);
            return null;
        });
        commonDialog.show(getSupportFragmentManager());
    }
}
