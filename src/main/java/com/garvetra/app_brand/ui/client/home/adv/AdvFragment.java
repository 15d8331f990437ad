/*
 * Shows a swipeable banner of business adverts near the user's current location. When data loads,
 * it requests banners for the province, city and country cached in AppContext. It then parses the
 * response's "data" array into BannerModel items and hands them to initBanner. initBanner shows or
 * hides the banner, binds each page's image and opens the item's content in a web view on tap.
 * Every response outcome ends in initBanner, so the banner's visibility is always settled after a
 * request.
 */
package com.garvetra.app_brand.ui.client.home.adv;

import android.view.View;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.stx.xhb.xbanner.XBanner;

import function.base.fragment.BaseFragment;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public class AdvFragment extends BaseFragment {
    public static AdvFragment getAdvFragment(){
        return new AdvFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adv_fragment_layout;
    }

    /**
     * Assigned when the view binding runs against the inflated layout and set back to null on
     * unbind, so it is only usable between those two points.
     */
    @BindView(R.id.banner)
    XBanner banner;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getBanner();
    }

    /**
     * The request is asynchronous, and initBanner runs later inside the callback, not when this
     * method returns.
     */
    private void getBanner() {
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        AppConfigApi configApi = new AppConfigApi(getActivity(), apiResponse -> {
            if (ApiHelper.filterError(apiResponse)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(apiResponse.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<BannerModel> bannerModels = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                    initBanner(bannerModels);
                } else {
                    // A successful response without a "data" array is treated like a failure, so
                    // the banner gets hidden.
                    initBanner(null);
                }
            } else {
                initBanner(null);
            }
        });
        configApi.getBusinessBanner(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getCountry());
    }

    private void initBanner(ArrayList<BannerModel> bannerModels) {
        // The banner is hidden for both null and empty lists, e.g. zero banners gives GONE. The
        // data is still set afterwards, so a null list reaches setBannerData.
        banner.setVisibility(bannerModels != null && bannerModels.size() > 0 ? View.VISIBLE : View.GONE);
        banner.setBannerData(R.layout.banner_image, bannerModels);
        // Each page is inflated from banner_image. Its image view receives the model's image path,
        // together with the home_banner drawable.
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView imageView = (SuperShapeImageView) view.findViewById(R.id.img_banner);
            BannerModel bannerModel = (BannerModel) model;
            ImageLoader.loadImage(getActivity(), imageView, bannerModel.getImagePath(), R.mipmap.home_banner);
        });
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            // The tapped model's content value is passed unchanged to WebViewActivity.forward.
            WebViewActivity.forward(getActivity(), bannerModel.getContent());
        });
    }
}
