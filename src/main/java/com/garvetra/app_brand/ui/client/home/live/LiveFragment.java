/*
 * Builds the live tab: a location-based banner above a tab strip and a pager of two
 * LiveListFragment pages. initView() starts the banner request and then sets up the pager, so the
 * pager is ready at once. The banner fills in later, when the AppConfigApi callback delivers data.
 */
package com.garvetra.app_brand.ui.client.home.live;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.fragment.BaseFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

import org.json.JSONArray;

// 直播
public class LiveFragment extends BaseFragment {

    @BindView(R.id.shopping_banner)
    XBanner banner;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getBanner();
        initLive();
    }

    private void initLive() {
        // The titles pair by index with the fragments below. Type 0 is the followed list and type
        // 1 is the hot list, because LiveListFragment reads that type argument.
        String[] titles = {"关注", "热门"};
        ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(LiveListFragment.getLiveListFragment(0));
        fragments.add(LiveListFragment.getLiveListFragment(1));

        // getChildFragmentManager() nests both pages in this fragment, so they follow its
        // lifecycle rather than the activity's.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), ArrayUtils.getStringList(titles), fragments);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // The outer refresh layout is switched off. Each LiveListFragment installs its own refresh
        // and load-more listeners.
        refreshLayout.setEnabled(false);
    }

    /**
     * 获取banner
     */
    private void getBanner() {
        // The province, city and country from the app's stored location are sent with the request,
        // so the banners returned depend on the user's location.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        new AppConfigApi(getActivity(), data -> {
            if (ApiHelper.filterError(data)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(data.responseData, "data", null);
                // When the response has no data array, initBanner() is never called and the banner
                // keeps the visibility its layout gave it.
                if (jsonArray != null) {
                    ArrayList<BannerModel> bannerList = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                    initBanner(bannerList);
                }
            }
        }).getBusinessBanner(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getCountry());
    }

    /**
     * 广告条
     */
    private void initBanner(ArrayList<BannerModel> bannerList) {
        // An empty list hides the banner. A list of one or more items makes it visible again
        // before the data is loaded.
        if (bannerList.size() <= 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);

        //加载广告条数据
        banner.setBannerData(R.layout.banner_image, bannerList);
        //加载图片
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView imageView = view.findViewById(R.id.img_banner);
            BannerModel bannerModel = (BannerModel) model;
            ImageLoader.loadImage(getActivity(), imageView, bannerModel.getImagePath(), R.mipmap.home_banner);
        });

        // Tapping a banner opens WebViewActivity with that banner's content field.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            WebViewActivity.forward(getActivity(), bannerModel.getContent());
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_layout;
    }
}
