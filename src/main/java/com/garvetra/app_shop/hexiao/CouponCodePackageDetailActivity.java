/*
 * Shows the detail page of one package coupon and lets the store mark it as used (the 核销 action).
 * The CouponAllModel arrives as a serializable intent extra. initView reads it, sizes the banner
 * area and attaches empty adapters. initData then passes it to refreshDataView, which fills the
 * banner, texts, prices, package contents, use rules, stores and action button, and hides sections
 * whose data is missing. Confirming the button's dialog sends userCoupon with the store from app
 * preferences; on success the coupon is fetched again by its number and the page is redrawn from
 * that reply.
 */
package com.garvetra.app_shop.hexiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.popup.ToastDialog;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.CouponAllModel;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.garvetra.app_shop.order.adapter.OrderContentAdapter;
import com.garvetra.app_shop.order.adapter.OrderUseRuleAdapter;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.R;
import com.wb.base.R2;
import com.wb.base.custom.RoundAngleImageView;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.TimeUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * 套餐券详情
 */
public class CouponCodePackageDetailActivity extends BaseActivity{

    @BindView(R2.id.banner)
    XBanner banner;
    @BindView(R2.id.layout_point)
    LinearLayout mLayoutPoint;
    @BindView(R2.id.image_layout)
    RelativeLayout imageLayout;

    @BindView(R2.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R2.id.tv_service_info)
    TextView tv_service_info;
    @BindView(R2.id.tv_limit_info)
    TextView tv_limit_info;
    @BindView(R2.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R2.id.tv_user_time)
    TextView tv_user_time;

    @BindView(R2.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R2.id.tv_coupon_discount)
    TextView tv_coupon_discount;
    @BindView(R2.id.tv_coupon_price_discount)
    TextView tv_coupon_price_discount;

    @BindView(R2.id.order_content_recycler)
    RecyclerView order_content_recycler;//普通订单内容
    private OrderContentAdapter mOrderContentdapter;

    @BindView(R2.id.use_rule_recycler)
    RecyclerView use_rule_recycler;//适用规则
    private OrderUseRuleAdapter mOrderRuledapter;

    @BindView(R2.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R2.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R2.id.tv_store_num)
    TextView tv_store_num;

    @BindView(R2.id.ll_btn_use)
    RelativeLayout ll_btn_use;
    @BindView(R2.id.btn_use)
    TextView btn_use;


    @BindView(R2.id.txt_point)
    TextView txtPoint;
    @BindView(R2.id.tv_point_counter)
    TextView mTvPointCounter;

    @BindView(R2.id.item_use_rulelist)
    RelativeLayout item_use_rulelist;//适用规则
    @BindView(R2.id.item_use_contentlist)
    RelativeLayout item_use_contentlist;//订单内容
    @BindView(R2.id.item_coupon_uselist)
    RelativeLayout item_coupon_uselist;//适用门店

    /**
     * Holds the model from the intent, or null when opened through the no-model startActivity. A
     * later searchCouponCode redraws the views without storing its reply here, so the dialog and
     * the store-list tap keep using this object.
     */
    private CouponAllModel mCouponAllModel;

    public static void startActivity(Context context,CouponAllModel model){
        Intent itn = new Intent(context,CouponCodePackageDetailActivity.class);
        itn.putExtra("couponAllModel",model);
        context.startActivity(itn);
    }

    /**
     * No extra is put, so mCouponAllModel stays null and refreshDataView returns at once, leaving
     * every view as the layout defines it.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,CouponCodePackageDetailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_use_package_coupon_detail;
    }

    private void getKeyParams() {
        mCouponAllModel = (CouponAllModel) getIntent().getSerializableExtra("couponAllModel");
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("套餐券详情").builder();
    }

    @Override
    protected void initView() {

        getKeyParams();

        // The first banner height keeps a 150:345 ratio of the screen width minus 30dp. For
        // example, a 1080px width with 30dp = 90px gives (1080 - 90) * 150 / 345 = 430px.
        // initBanner replaces this height once the first image has loaded.
        int width = ScreenUtils.getScreenWidth(this);
        int height = (int)((width - ScreenUtils.dp2px(this,30)) * 150f / 345f);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(this), height);
        lp.gravity= Gravity.CENTER;//layout_gravity
        imageLayout.setLayoutParams(lp);

        // The XBanner's own dots are hidden; txtPoint and mTvPointCounter show the position as
        // text instead.
        banner.setPointsIsVisible(false);

        order_content_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty and are filled later by refreshOrderContentList and
        // refreshOrderRuleList, which skip the refresh while an adapter is still null.
        mOrderContentdapter = new OrderContentAdapter(this, new ArrayList<>(), 1);
        order_content_recycler.setAdapter(mOrderContentdapter);

        use_rule_recycler.setLayoutManager(new LinearLayoutManager(this));
        mOrderRuledapter = new OrderUseRuleAdapter(this, new ArrayList<>(), 1);
        use_rule_recycler.setAdapter(mOrderRuledapter);
    }

    /**
     * A null list is ignored and leaves whatever rows the adapter already shows.
     */
    private void refreshOrderRuleList(List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> list){
        if(list==null){
            return;
        }
        if(mOrderRuledapter!=null){
            mOrderRuledapter.refreshDataList(list);
        }
    }

    private void refreshOrderContentList(List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean> list){
        if(list==null){
            return;
        }
        if(mOrderContentdapter!=null){
            mOrderContentdapter.refreshDataList(list);
        }
    }

    private void refreshCouponLimit(CouponAllModel couponAllModel){
        if(couponAllModel==null){
            return;
        }

        // The title comes from belongName, while the history list row uses couponName.
        tv_coupon_name.setText(couponAllModel.belongName);
        tv_service_info.setText(couponAllModel.useRule);
        tv_limit_info.setText("单次可用"+couponAllModel.useCount+"张");
        tv_coupon_code.setText(couponAllModel.couponNo);
        // The validity range is shown as "· begin 至 end", with both values passed through
        // unformatted.
        tv_user_time.setText("· "+couponAllModel.validBeginTime+" 至 "+couponAllModel.validEndTime);

    }

    private void refreshCouponPrice(CouponAllModel couponAllModel){
        if(couponAllModel==null){
            return;
        }
        // The amount in price is drawn struck through, while salePrice appears unstruck in
        // tv_coupon_price_discount.
        tv_coupon_price.setText("¥"+couponAllModel.price);
        // Adds the strike-through flag and keeps the existing paint flags.
        tv_coupon_price.getPaint().setFlags(tv_coupon_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线

        tv_coupon_price_discount.setText(""+couponAllModel.salePrice);
        // A groupTicket discount of 8 shows "8折"; with no groupTicket the label is emptied.
        tv_coupon_discount.setText(couponAllModel.groupTicket!=null?(couponAllModel.groupTicket.discount+"折"):"");

    }


    private void refreshUseStore(CouponAllModel couponAllModel){
        if(couponAllModel==null){
            return;
        }

        // This expects goodsUseStoreList to be non-null, which refreshDataView checks before
        // calling. Only the first store's name and address are shown, with the total count, e.g.
        // "3店通用" for three stores.
        if(couponAllModel.goodsUseStoreList.size()>0){
            CouponAllModel.GoodsUseStoreListBean useStoreListBean = couponAllModel.goodsUseStoreList.get(0);
            tv_store_name.setText(useStoreListBean.useStoreName);
            tv_store_address.setText(useStoreListBean.useStoreAddress);
            tv_store_num.setText(couponAllModel.goodsUseStoreList.size()+"店通用");
        }

    }


    private void refreshUseButton(CouponAllModel couponAllModel){
        if(couponAllModel==null){
            return;
        }
        // Only status 1 enables the button. Statuses 4, 5 and 2 show it disabled with their own
        // label, and any other status leaves its visibility, enabled state and text unchanged.
        if(couponAllModel.couponStatus==1){
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(true);
            btn_use.setText("核销");
        }else if(couponAllModel.couponStatus==4){
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(false);
            btn_use.setText("已使用");
        }else if(couponAllModel.couponStatus==5){
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(false);
            btn_use.setText("已过期");
        } else if(couponAllModel.couponStatus==2){
            ll_btn_use.setVisibility(View.VISIBLE);
            btn_use.setEnabled(false);
            btn_use.setText("已取消");
        }
    }

    /**
     * Each section is shown only when its source data exists. Package contents and rules appear
     * even when their list is non-null but empty, while the store section also needs at least one
     * entry.
     */
    private void refreshDataView(CouponAllModel couponAllModel){
        if(couponAllModel==null){
            return;
        }

        initBanner(couponAllModel);
        refreshCouponLimit(couponAllModel);
        refreshCouponPrice(couponAllModel);
        if(couponAllModel.groupTicket!=null && couponAllModel.groupTicket.goodsList!=null){
            refreshOrderContentList(couponAllModel.groupTicket.goodsList);
            item_use_contentlist.setVisibility(View.VISIBLE);
        }else{
            item_use_contentlist.setVisibility(View.GONE);
        }
        if(couponAllModel.useRuleDescList!=null){
            refreshOrderRuleList(couponAllModel.useRuleDescList);
            item_use_rulelist.setVisibility(View.VISIBLE);
        }else{
            item_use_rulelist.setVisibility(View.GONE);
        }

        if(couponAllModel.goodsUseStoreList!=null && couponAllModel.goodsUseStoreList.size()>0){
            refreshUseStore(couponAllModel);
            item_coupon_uselist.setVisibility(View.VISIBLE);
        }else{
            item_coupon_uselist.setVisibility(View.GONE);
        }
        refreshUseButton(couponAllModel);

    }

    @Override
    protected void initData() {
        // The first fill uses the intent model; after a successful verification the same method
        // redraws the page from server data.
        refreshDataView(mCouponAllModel);
    }

    @Override
    @OnClick({R2.id.btn_use, R2.id.tv_store_num})
    public void onClick(View view) {
        // The button opens a confirmation first, while the store count opens
        // CouponStoreUseListActivity with the same model.
        int id = view.getId();
        if (id == R.id.btn_use) {
            showCheckDialog();//确认核销
        } else if (id == R.id.tv_store_num) {
            CouponStoreUseListActivity.startActivity(mContext,mCouponAllModel);
        }
    }

    /**
     * Nothing is sent when model is null or no store id is stored. The request carries the order
     * number, coupon id and code, the current time formatted by TimeUtils.formatTimeToSecond, and
     * the store id and name. On success it toasts and re-queries by couponNo, so the button
     * reflects the new status from the server, such as the disabled "已使用" for status 4.
     */
    private void userCoupon(CouponAllModel model) {
        if(model==null){
            return;
        }
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                ToastDialog.success(mContext.getString(R.string.hexiao_success));
                if(mCouponAllModel==null){
                    return;
                }
                searchCouponCode(mCouponAllModel.couponNo);
            }
        });
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(brandcheckstatuBean!=null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())){
            String currTime = TimeUtils.formatTimeToSecond(System.currentTimeMillis());
            api.userCoupon(model.orderSn,model.couponId,model.couponNo,currTime,brandcheckstatuBean.getStoreId(),brandcheckstatuBean.getStoreName());
        }

    }

    private void searchCouponCode(String code) {
        // On an error reply nothing changes. A null parse result makes refreshDataView return
        // without touching the views.
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                CouponAllModel couponAllModel = JSONUtils.getObject(response.responseData, CouponAllModel.class);
                refreshDataView(couponAllModel);
            }
        });

        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if(brandcheckstatuBean!=null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())){
            api.searchCouponCode(false,code,brandcheckstatuBean.getStoreId());
        }

    }


    /**
     * 显示核销确认对话框
     */
    private void showCheckDialog() {

        // Only the right button does work, calling userCoupon with the stored model; the left
        // button's callback just returns null.
        final CommonDialog dialog = new CommonDialog();
        dialog.setTitle("提示");
        dialog.setHint("确认核销当前券码？");

        dialog.setLeftText("取消", commonDialog -> null);
        dialog.setRightText("确定", commonDialog -> {
            userCoupon(mCouponAllModel);
            return null;
        });
        dialog.show(getSupportFragmentManager());
    }


    //初始化banner
    private void initBanner(CouponAllModel models) {
        if(models==null){
            return;
        }
        List<BannerModel> list = new ArrayList<>();
        // The point layout is made visible before the image check, so it shows even for a model
        // without images.
        mLayoutPoint.setVisibility(View.VISIBLE);
        if (models.images != null && models.images.size() > 0) {

            // When the first image decodes, the banner area is resized to the screen width minus
            // dip2px(0), with the height following the image's aspect ratio. For example, if
            // dip2px(0) is 0, a 750x500 image on a 1080px screen gives 1080 * 500 / 750 = 720px.
            Glide.with(this).asBitmap().load(models.images.get(0)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    //resource表示得到Bitmap对象，当然如果你想得到Drawable形式的变量resource改成Drawable就可以了
                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();
                    int height = (int)((float)(UiUtil.getScreenWidth()-UiUtil.dip2px(0)) * imgHeight / imgWidth);

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtil.getScreenWidth() - UiUtil.dip2px(0), height);
                    lp.gravity= Gravity.CENTER;//layout_gravity
                    imageLayout.setLayoutParams(lp);
                    Log.d("onResourceReady=====>","width====>"+imgWidth+"====height====="+imgHeight);
                }
            });

            // Every image URL becomes one BannerModel, in order, so banner positions match indexes
            // in images.
            int size = models.images.size();
            for (int i = 0; i < size; i++) {
                String url = models.images.get(i);
                BannerModel model = new BannerModel();
                model.setImage(url);
                list.add(model);
            }

            // With 3 images this shows "/3"; txtPoint supplies the leading number, so together
            // they read "1/3".
            mTvPointCounter.setText(String.format("/%s", size));//  1/3

            //初始化自定义点
            setCurrentPoint(0);

            banner.setBannerData(R.layout.item_dynamic_banner,list);
            // Each page loads its BannerModel image into img_banner of item_dynamic_banner, using
            // the default image as placeholder.
            banner.loadImage((XBanner banner,  Object model, View view, int position) -> {
                ImageLoader.loadImage(this, (RoundAngleImageView) view.findViewById(R.id.img_banner), ((BannerModel) model).getImage(), R.mipmap.icon_default_image);
            });

            banner.setOnItemClickListener((XBanner banner, Object model, View view, int position) -> {
                // Only non-empty URLs from the banner list are handed to the full-screen viewer,
                // along with the tapped position.
                List<String> imageUrls = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BannerModel bannerModel = list.get(i);
                    if (null != bannerModel && !TextUtils.isEmpty(bannerModel.getImage())) {
                        imageUrls.add(bannerModel.getImage());
                    }
                }
                Intent intent = new Intent(this, FullScreenDisplayActivity.class);
                Bundle bd = new Bundle();
                bd.putStringArrayList("image_urls", (ArrayList<String>) imageUrls);
                bd.putInt("position", position);
                intent.putExtras(bd);

                // A newly created AtomicIntegerArray holds zeros, so locationX and locationY are
                // both sent as 0.
                AtomicIntegerArray location = new AtomicIntegerArray(2);
                intent.putExtra("locationX", location.get(0));
                intent.putExtra("locationY", location.get(1));
                startActivity(intent);
            });

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Keeps the number text in step with the page now showing.
                @Override
                public void onPageSelected(int position) {
                    //设置自定义点
                    setCurrentPoint(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    //banner自定义点方法
    private void setCurrentPoint(int position) {
        // A null txtPoint is ignored. Otherwise the 0-based position becomes 1-based text, so
        // position 2 shows "3".
        if (null == txtPoint) {
            return;
        }
        txtPoint.setText(String.valueOf((position + 1)));
    }

}
