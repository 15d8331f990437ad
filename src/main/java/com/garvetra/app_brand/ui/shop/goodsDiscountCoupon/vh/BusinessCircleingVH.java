/*
 * Holds the views of the business circle detail screen and fills them from a
 * BusinessDistrictGigtVO: name, start time, validity range, address, an image banner, and a bottom
 * label chosen by state. It also splits a map of shops into an all-shops list and three category
 * lists. Each list is wrapped in a BusinessCircleingListFragment through a "list" bundle argument,
 * and the tab count text is built from the lists. Callers fill the four lists with getMapToList
 * before passing them to getListFragment and getString.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.BusinessBannerModel;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictGigtVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictShopVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.fragment.BusinessCircleingListFragment;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.Map;

public class BusinessCircleingVH extends BasicViewHolder {
    public BusinessCircleingVH(ViewGroup parentView) {
        super(parentView);
        iv_share = (ImageView) parentView.findViewById(R.id.iv_share);
        banner = (XBanner) parentView.findViewById(R.id.banner);
        tv_shop_name = (TextView) parentView.findViewById(R.id.tv_shop_name);
        tv_time = (TextView) parentView.findViewById(R.id.tv_time);
        tv_last_time = (TextView) parentView.findViewById(R.id.tv_last_time);
        tv_address = (TextView) parentView.findViewById(R.id.tv_address);
        layout_tab = (XTabLayout) parentView.findViewById(R.id.layout_tab);
        view_pager = (ViewPager) parentView.findViewById(R.id.view_pager);
        tv_bottom = (TextView) parentView.findViewById(R.id.tv_bottom);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_ing;
    }

    public ImageView iv_share;
    public XBanner banner;
    public TextView tv_shop_name;
    public TextView tv_time;
    public TextView tv_last_time;
    public TextView tv_address;
    public XTabLayout layout_tab;
    public ViewPager view_pager;
    public TextView tv_bottom;


    /**
     * A null vo leaves every view unchanged. state is compared with the state values of
     * BaseEnumManager.BusinessCircleingState: 招商中 and 运行中 each get their own bottom text, and any
     * other value falls to the last branch.
     */
    public void setShow(BusinessDistrictGigtVO vo, int state) {
        if (vo != null) {
            tv_shop_name.setText(Utils.noNull(vo.getDistrictName()));
            tv_time.setText(Utils.noNull(vo.getStartTime()));
            // Each end passes through Utils.noNull, so the dash is shown even when both ends are
            // missing.
            tv_last_time.setText(Utils.noNull(vo.getValidityStartTime()) + "-" + Utils.noNull(vo.getValidityEndTime()));
            tv_address.setText(Utils.noNull(vo.getAddress()));

            // The banner is rebuilt only when there is at least one image path, so a null or empty
            // list leaves any earlier banner data in place.
            if (vo.getImagePath() != null && vo.getImagePath().size() > 0) {
                ArrayList<BusinessBannerModel> list = new ArrayList<>();
                for (String s : vo.getImagePath()
                ) {
                    list.add(new BusinessBannerModel(s));
                }
                setBanner(list);
            }

            // Any non-null vo makes the bottom label visible, whatever the state.
            tv_bottom.setVisibility(View.VISIBLE);
            if (state == BaseEnumManager.BusinessCircleingState.招商中.state) {
                tv_bottom.setText("申请加入/申请中/重新申请");
            } else if (state == BaseEnumManager.BusinessCircleingState.运行中.state) {
                tv_bottom.setText("分享赚¥ 这个参数后台没给");
            } else {
                tv_bottom.setText("已失效");
            }

        }
    }


    /**
     * Each item uses the banner_image_detail layout. The loader and the click handler read each
     * model back as a BannerModel: the loader puts its image path into img_banner, passing
     * R.mipmap.home_banner as well, and a tap opens its content in WebViewActivity.
     */
    private void setBanner(ArrayList<BusinessBannerModel> bannerList) {
        banner.setBannerData(R.layout.banner_image_detail, bannerList);
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView imageView = view.findViewById(R.id.img_banner);
            BannerModel bannerModel = (BannerModel) model;
            ImageLoader.loadImage(banner.getContext(), imageView, bannerModel.getImagePath(), R.mipmap.home_banner);
        });
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            WebViewActivity.forward(banner.getContext(), bannerModel.getContent());

        });
    }

    /**
     * Every map value is appended to list, in the map's iteration order and including nulls. A
     * non-null item whose category name is 美食, 娱乐 or 休闲 also goes to list1, list2 or list3
     * respectively; any other category goes to none of them. For example, values A(美食), B(其他) and
     * null give list [A, B, null] and list1 [A], with list2 and list3 unchanged. The lists are
     * appended to and are never cleared.
     */
    public void getMapToList(Map<String, BusinessDistrictShopVO> map, ArrayList<BusinessDistrictShopVO> list, ArrayList<BusinessDistrictShopVO> list1, ArrayList<BusinessDistrictShopVO> list2, ArrayList<BusinessDistrictShopVO> list3) {
        for (BusinessDistrictShopVO item : map.values()
        ) {
            list.add(item);
            if (item != null && "美食".equals(item.getCategoryName())) {
                list1.add(item);
            } else if (item != null && "娱乐".equals(item.getCategoryName())) {
                list2.add(item);
            } else if (item != null && "休闲".equals(item.getCategoryName())) {
                list3.add(item);
            }

        }
    }

    /**
     * Builds the four fragments in tab order: the all-shops list, then list1, list2 and list3.
     * Each fragment gets its own Bundle holding its list under the "list" key, which
     * BusinessCircleingListFragment reads in initIntentExtras.
     */
    public ArrayList<Fragment> getListFragment(ArrayList<BusinessDistrictShopVO> list, ArrayList<BusinessDistrictShopVO> list1, ArrayList<BusinessDistrictShopVO> list2, ArrayList<BusinessDistrictShopVO> list3) {
        ArrayList<Fragment> fragments = new ArrayList<>();

        BusinessCircleingListFragment listFragment0 = new BusinessCircleingListFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putSerializable("list", list);
        listFragment0.setArguments(bundle0);
        fragments.add(listFragment0);

        BusinessCircleingListFragment listFragment1 = new BusinessCircleingListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("list", list1);
        listFragment1.setArguments(bundle1);
        fragments.add(listFragment1);

        BusinessCircleingListFragment listFragment2 = new BusinessCircleingListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("list", list2);
        listFragment2.setArguments(bundle2);
        fragments.add(listFragment2);

        BusinessCircleingListFragment listFragment3 = new BusinessCircleingListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("list", list3);
        listFragment3.setArguments(bundle3);
        fragments.add(listFragment3);
        return fragments;
    }

    /**
     * Gives a tab count such as "(3)" for a three-item list and "(0)" for an empty one. A null
     * list gives an empty string.
     */
    public String getString(ArrayList<BusinessDistrictShopVO> list) {
        if (list != null && list.size() >= 0) {
            return "(" + list.size() + ")";
        } else {
            return "";
        }
    }
}
