/*
 * Renders the Recommend tab, which has five parts: a four-column category menu, a location-based
 * banner, a horizontal row of live brands, a horizontal row of recommended brands and the category
 * brand list kept by RefreshFragment. Categories arrive through the getBrandRecommendFragment
 * arguments and are trimmed in onAttach before initData draws the menu. Each loadListData call
 * starts four independent requests, and each callback fills only its own view, so they may finish
 * in any order. The category list goes to setListData and is drawn through getViewHolder and
 * BindViewHolder, while the live and recommended rows get their own adapters. Every brand tap
 * opens StoreDetailActivity with the brand id as a string.
 */
package com.garvetra.app_brand.ui.client.brand.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.client.brand.BrandLiveActivity;
import com.garvetra.app_brand.ui.client.brand.BrandRecommendActivity;
import com.garvetra.app_brand.ui.client.brand.ClassDetailsActivity;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.brand.viewholder.BrandLiveViewHolder;
import com.garvetra.app_brand.ui.client.brand.viewholder.HotBrandLiveViewHolder;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_brand.ui.client.shop.viewholder.IndustryClassifyActivity;
import com.stx.xhb.xbanner.XBanner;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.DividerItemDecoration;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BrandRecommendFragment extends RefreshFragment {
    @BindView(R.id.recycle_menu)
    RecyclerView recycleMenu;
    @BindView(R.id.home_banner)
    XBanner banner;
    /**
     * Wraps the whole live section so that it can be hidden when no brand is live.
     */
    @BindView(R.id.layout_live)
    LinearLayout mLinearLayout;
    @BindView(R.id.recycle_liveIng)
    RecyclerView recycleLiveIng;
    @BindView(R.id.recommend_brand_list)
    RecyclerView recommendList;
    @BindView(R.id.tv_live_more)
    TextView tvLiveMore;
    @BindView(R.id.tv_recommend_brand)
    TextView tvRecommendMore;
    /**
     * Menu data: at most three categories plus a type -1 entry for "更多", set in onAttach.
     */
    private ArrayList<ClassifyModel> classifyModels;

    /**
     * Factory used by BrandFragment; the list is stored as a Serializable under "classifyModels",
     * the key that onAttach reads back.
     */
    public static BrandRecommendFragment getBrandRecommendFragment(ArrayList<ClassifyModel> classifyModels) {
        BrandRecommendFragment brandRecommendFragment = new BrandRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifyModels", classifyModels);
        brandRecommendFragment.setArguments(bundle);
        return brandRecommendFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            classifyModels = (ArrayList<ClassifyModel>) getArguments().getSerializable("classifyModels");
            // 最多保留前3个分类，末尾追加"更多"入口
            if (classifyModels != null && classifyModels.size() > 3) {
                // The list is copied through ArrayUtils.getCloneList instead of keeping the
                // subList view, because adding to a subList writes through to its backing list.
                // With 7 categories, the menu gets 3 real cells plus "更多".
                classifyModels = ArrayUtils.getCloneList(classifyModels.subList(0, 3));
            } else if (classifyModels != null) {
                // Short lists are copied too, so the add below changes only this fragment's list.
                classifyModels = new ArrayList<>(classifyModels);
            }
            // Type -1 marks the "更多" cell; both setUpData and its click handler test for it.
            ClassifyModel classifyModel = new ClassifyModel();
            classifyModel.setType(-1);
            classifyModels.add(classifyModel);

        }
    }

    @Override
    protected void initData() {
        initClassifyModels();
    }

    private void initClassifyModels() {
        // Binds the trimmed list to the menu grid, with one item_classity_layout cell per entry.
        recycleMenu.setAdapter(new BaseRecyclerViewAdapter(getContext(), classifyModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object o, List data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                ClassifyModel classifyModel = (ClassifyModel) o;
                ImageView img_classify = (ImageView) baseViewHolder.findViewById(R.id.iv_classify_image);
                TextView txt_classify_name = (TextView) baseViewHolder.findViewById(R.id.txt_classify_name);
                // The marker entry gets the fixed icon and label; real categories load their own
                // image path and name.
                if (classifyModel.getType() == -1) {
                    txt_classify_name.setText("更多");
                    img_classify.setImageResource(R.mipmap.icon_gd);
                } else {
                    ImageLoader.loadImage(getActivity(), img_classify, classifyModel.getImagePath());//加载图片
                    txt_classify_name.setText(classifyModel.getName());
                }
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Real categories open ClassDetailsActivity with id and title extras.
                        if (classifyModel.getType() == -1) {//跳转到更多
                            startActivity(IndustryClassifyActivity.class);
                        } else {//跳转到对应的分类
                            Intent intent = new Intent(getActivity(), ClassDetailsActivity.class);
                            intent.putExtra("id",classifyModel.getId());
                            intent.putExtra("title",classifyModel.getName());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
                BaseViewHolder baseViewHolder = new BaseViewHolder(inflateContentView(R.layout.item_classity_layout));
                return baseViewHolder;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Four columns hold the three kept categories plus the "更多" cell in a single row.
        recycleMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleMenu.addItemDecoration(new GridSpaceItemDecoration(4, 10, false));

        // Both brand rows scroll horizontally, with a white divider drawable between items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleLiveIng.setLayoutManager(linearLayoutManager);
        recycleLiveIng.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.HORIZONTAL, R.drawable.shape_divider_white));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(linearLayoutManager2);
        recommendList.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.HORIZONTAL, R.drawable.shape_divider_white));
    }


    @Override
    public void loadListData() {
        // kPage is passed to the recommended and category calls, while the banner and live calls
        // take no page.
        getBanner();
        getRecommendBrandList();// 推荐品牌
        getLivingBrandList();// 直播中的品牌
        getCategoryBrandList();//获取品牌
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // The RefreshFragment list, which holds the category brands given to setListData, uses the
        // hot-brand item layout.
        return new HotBrandLiveViewHolder(inflateContentView(R.layout.item_hot_brand_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType, final Object object) {
        HotBrandLiveViewHolder hotBrandLiveViewHolder = (HotBrandLiveViewHolder) viewHolder;
        BrandModel brandModel = (BrandModel) object;
        hotBrandLiveViewHolder.updateUI(getActivity(), brandModel);

        // Tapping opens the brand's detail page, with its id converted by String.valueOf.
        hotBrandLiveViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
            }
        });
    }


    private void getBanner() {
        // The province, city and country of the current Baidu location are sent to
        // getBusinessBanner.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        new AppConfigApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi result) {
                if (ApiHelper.filterError(result)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(result.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<BannerModel> cbcList = JSONUtils
                                .getObjectList(jsonArray, BannerModel.class);

                        // An empty list hides the banner; a null "data" array leaves its
                        // visibility unchanged.
                        if (cbcList.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            initBanner(cbcList);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }).getBusinessBanner(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getCountry());
    }

    private void initBanner(ArrayList<BannerModel> cbcList) {
        banner.setBannerData(R.layout.banner_image, cbcList);

        // Each slide loads its image path into img_banner of the banner_image layout.
        banner.loadImage((XBanner.XBannerAdapter) (xBanner, o, view, i) -> {
            SuperShapeImageView imageView = view.findViewById(R.id.img_banner);
            BannerModel bannerModel = (BannerModel) o;
            ImageLoader.loadImage(getActivity(), imageView, bannerModel.getImagePath(),
                    R.mipmap.home_banner);
        });
        // A tap opens WebViewActivity with the banner's content value.
        banner.setOnItemClickListener((xBanner, o, view, i) -> {
            BannerModel bannerModel = (BannerModel) o;
            WebViewActivity.forward(getActivity(), bannerModel.getContent());
        });
    }

    @OnClick({R.id.tv_live_more, R.id.tv_recommend_brand})
    public void onViewClicked(View view) {
        // The two "more" labels open the full live and recommended brand screens.
        switch (view.getId()) {
            case R.id.tv_live_more:
                startActivity(BrandLiveActivity.class);
                break;
            case R.id.tv_recommend_brand:
                startActivity(BrandRecommendActivity.class);
                break;
        }
    }
    //直播中的品牌
    private void getLivingBrandList() {
        // Uses the location-only livingBrandList, so this row gets no paging or filters.
        new BrandApi(getContext(), api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData,"data",null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setLivingBrandList(brandModels);
                }
            }
        }).livingBrandList();
    }
    private void setLivingBrandList(ArrayList<BrandModel> brandModels) {
        // An empty or null list hides the live section, but the adapter is still set with that
        // list.
        if(brandModels == null || brandModels.size() == 0){
            mLinearLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
        }
        // Live and recommended rows share item_brand_list and BrandLiveViewHolder.
        recycleLiveIng.setAdapter(new BaseRecyclerViewAdapter(mContext, brandModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int i, int i1, Object o, List list) {
                BrandLiveViewHolder liveViewHolder = (BrandLiveViewHolder) viewHolder;
                BrandModel brandModel = (BrandModel) o;

                liveViewHolder.updateUI(getActivity(), brandModel);
                liveViewHolder.itemView.setOnClickListener((v) -> {
                    StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                BrandLiveViewHolder holder = new BrandLiveViewHolder(inflateContentView(R.layout.item_brand_list));
                return holder;
            }
        });
    }
    //推荐品牌列表
    private void getRecommendBrandList() {
        // Uses the same kPage as the category list; each answer sets a new adapter, replacing the
        // row's earlier items rather than appending to them.
        new BrandApi(getContext(), api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData,"data",null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    initRecommendBrand(brandModels);
                }
            }
        }).getRecommendBrandList(kPage);
    }

    private void initRecommendBrand(ArrayList<BrandModel> brandModels) {
        recommendList.setAdapter(new BaseRecyclerViewAdapter(mContext, brandModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int i, int i1, Object object, List list) {
                BrandLiveViewHolder liveViewHolder = (BrandLiveViewHolder) viewHolder;
                BrandModel brandModel = (BrandModel) object;

                liveViewHolder.updateUI(getActivity(), brandModel);
                liveViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
                    }
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                BrandLiveViewHolder holder = new BrandLiveViewHolder(inflateContentView(R.layout.item_brand_list));
                return holder;
            }
        });
    }
    //品牌列表
    private void getCategoryBrandList() {

        // This is the only request that feeds setListData; on an error or a null "data" array,
        // setListData is not called.
        new BrandApi(getContext(), api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData,"data",null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setListData(brandModels);
                }
            }
        }).getCategoryBrandList(kPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_recommend_layout;
    }
}
