/*
 * Holds and fills the coupon detail screen: an image banner, name, price, stock and sales labels,
 * validity period, nearest store, review counts and the pay bar. setShow copies a HomeLifeCouponVO
 * into these views, and setBanner wires the banner's image loading and its clicks. Money values go
 * through MoneyUtils rounding-down helpers, and text fields go through Utils.noNull before
 * display.
 */
package com.garvetra.app_brand.ui.client.life.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.BusinessBannerModel;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

public class CouponDetailsVH extends BasicViewHolder {
    public ImageView iv_back;
    public ImageView iv_share;
    public XBanner banner;
    public TextView tv_goods_name;
    public TextView tv_price;
    public TextView tv_has;
    public TextView tv_sales;
    public TextView tv_fenlei;
    public TextView tv_last_time;
    public TextView tv_shop_num;
    public LinearLayout ll_shop_num;
    public TextView tv_shop_name;
    public TextView tv_shop_address;
    public ImageView iv_shop_phone;
    public TextView tv_msg_num;
    public TextView tv_haoping;
    public TextView tv_zhongping;
    public TextView tv_chaping;
    public RecyclerView rv_list;
    public TextView tv_evaluate_more;
    public TextView tv_old_money;
    public TextView tv_pay_money;
    public TextView tv_cut;
    public TextView tv_pay;

    public CouponDetailsVH(ViewGroup parent) {
        super(parent);
        iv_back = parent.findViewById(R.id.iv_back);
        iv_share = parent.findViewById(R.id.iv_share);
        banner = parent.findViewById(R.id.banner);
        tv_goods_name = parent.findViewById(R.id.tv_goods_name);
        // Unlike the other views, this id comes from the com.wb.base library's R class.
        tv_price = parent.findViewById(com.wb.base.R.id.tv_price);
        tv_has = parent.findViewById(R.id.tv_has);
        tv_sales = parent.findViewById(R.id.tv_sales);
        tv_fenlei = parent.findViewById(R.id.tv_fenlei);
        tv_last_time = parent.findViewById(R.id.tv_last_time);
        tv_shop_num = parent.findViewById(R.id.tv_shop_num);
        ll_shop_num = parent.findViewById(R.id.ll_shop_num);
        tv_shop_name = parent.findViewById(R.id.tv_shop_name);
        tv_shop_address = parent.findViewById(R.id.tv_shop_address);
        iv_shop_phone = parent.findViewById(R.id.iv_shop_phone);
        tv_msg_num = parent.findViewById(R.id.tv_msg_num);
        tv_haoping = parent.findViewById(R.id.tv_haoping);
        tv_zhongping = parent.findViewById(R.id.tv_zhongping);
        tv_chaping = parent.findViewById(R.id.tv_chaping);
        rv_list = parent.findViewById(R.id.rv_list);
        tv_evaluate_more = parent.findViewById(R.id.tv_evaluate_more);
        tv_old_money = parent.findViewById(R.id.tv_old_money);
        tv_pay_money = parent.findViewById(R.id.tv_pay_money);
        tv_cut = parent.findViewById(R.id.tv_cut);
        tv_pay = parent.findViewById(R.id.tv_pay);
    }

    /**
     * Does nothing for a null vo. Each call overwrites only the views it sets, and views whose
     * data is missing keep their earlier content.
     */
    public void setShow(HomeLifeCouponVO vo) {
        if (vo != null) {
            // The banner is rebuilt only when there is at least one image; with none, any banner
            // set by an earlier call stays as it was.
            if(vo.getImages() != null&&vo.getImages().size()>0){
                ArrayList<BusinessBannerModel> bannerList = new ArrayList<>();
                // Each image URL is wrapped in its own BusinessBannerModel, so three URLs give a
                // three-page banner.
                for (String url : vo.getImages()) {
                    bannerList.add(new BusinessBannerModel(url));
                }

                setBanner(bannerList);
            }
            tv_goods_name.setText(Utils.noNull(vo.getName()));
            // The same rounded-down price is shown here and again in tv_pay_money, so both stay
            // equal.
            tv_price.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));
            tv_has.setText("剩余："+vo.getStock());
            tv_sales.setText("销量："+vo.getSaleCount());
            tv_fenlei.setText(Utils.noNull(vo.getCateName()));
            // The two validity times are joined with a hyphen, so start "A" and end "B" show
            // "A-B", and a missing end still leaves the trailing hyphen.
            tv_last_time.setText(Utils.noNull(vo.getValidityStartTime())+"-"+Utils.noNull(vo.getValidityEndTime()));
            // Store name and address are set only when a nearest store exists; otherwise those
            // labels keep what they had.
            if(vo.getNearestStore() != null){
                tv_shop_name.setText(Utils.noNull(vo.getNearestStore().getStoreName()));
                // The distance is appended straight after the address with an "m" suffix, so a
                // distance of 350 shows as the address followed by "350m".
                tv_shop_address.setText(Utils.noNull(vo.getNearestStore().getFullAddress())+vo.getDistance()+"m");
            }
            tv_pay_money.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));
            // The original price uses getDoubleMoneyRoundDown, a different MoneyUtils helper from
            // the one used for the current price, behind a label prefix.
            tv_old_money.setText("原价："+MoneyUtils.getDoubleMoneyRoundDown(vo.getOriginalPrice()));
            // The discount value is concatenated unformatted before the 折 suffix.
            tv_cut.setText(""+vo.getDiscountStrength()+"折");


        }
    }

    /**
     * Loads the models into the banner's banner_image_detail pages, then registers an image loader
     * and a click handler that both read each page's model as a BannerModel.
     */
    private void setBanner(ArrayList<BusinessBannerModel> bannerList) {
        banner.setBannerData(R.layout.banner_image_detail,  bannerList);
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView imageView = view.findViewById(R.id.img_banner);
            BannerModel bannerModel = (BannerModel) model;
            // R.mipmap.home_banner is passed to ImageLoader alongside the image path.
            ImageLoader.loadImage(banner.getContext(), imageView, bannerModel.getImagePath(), R.mipmap.home_banner);
        });
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            // Tapping a page opens WebViewActivity with that model's content.
            WebViewActivity.forward(banner.getContext(),bannerModel.getContent());
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_details;
    }
}
