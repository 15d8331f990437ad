/*
 * Builds the shop home screen: a location-based banner, a sideways category menu, a row of brands
 * that are live now, and a flash-sale strip with a countdown, with a goods-list fragment placed
 * below them. initView sets up the layout managers and embeds the list fragment. initData then
 * sends four independent requests, and each callback fills only its own section and shows or hides
 * it depending on whether data came back. The flash-sale section chains two calls: the first time
 * slot returned decides which goods request is made. The header buttons open other screens, and
 * the countdown is paused and restarted with the fragment lifecycle.
 */
package com.garvetra.app_brand.ui.client.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.baidu.location.BDLocation;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.bean.XskqModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.client.brand.BrandLiveActivity;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.brand.viewholder.BrandLiveViewHolder;
import com.garvetra.app_brand.ui.client.shop.ClassifyActivity;
import com.garvetra.app_brand.ui.client.shop.FlashSaleActivity;
import com.garvetra.app_brand.ui.client.shop.ShopCarActivity;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.garvetra.app_brand.ui.client.shop.model.QuickTimeModel;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_brand.ui.client.shop.viewholder.SeckillGoodsViewHolder;
import com.garvetra.app_brand.ui.shop.goods.SearchShopGoodsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.BaseFragment;
import function.callback.ICallback1;
import function.utils.DateUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.DividerItemDecoration;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Every view field below is assigned by ShoppingFragment_ViewBinding and set back to null by its
 * unbind, so code that runs after unbind must check these fields for null.
 */
public class ShoppingFragment extends BaseFragment  {
    @BindView(R.id.shopping_banner)
    XBanner banner;//banner
    @BindView(R.id.recycle_menu)
    RecyclerView recycleMenu;//菜单列表
    @BindView(R.id.tv_live_more)
    TextView tvLiveMore;//直播品牌更多
    @BindView(R.id.recycle_liveIng)
    RecyclerView recycleLiveIng;//正在直播
    @BindView(R.id.txt_quick)
    TextView mTxtQuick;//快抢
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_time)
    CountdownView tvTime;//倒计时
    @BindView(R.id.tv_tuiJian_more)
    TextView tvTuiJianMore;//快抢专区
    @BindView(R.id.recycle_kuaiqiang)
    RecyclerView seckillGoodsList;//抢购秒杀入口模块列表
    @BindView(R.id.frame_content)
    FrameLayout framlayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_live)
    LinearLayout mLinearLayout;

    ArrayList<XskqModel> xskqdatas = new ArrayList<>();

    /**
     * Holds the flash-sale time slots from the latest listSecKillTime response; the callback
     * replaces it whole, and only index 0 is ever read.
     */
    ArrayList<QuickTimeModel> quickTimeModels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initView() {
        //菜单分类
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Horizontal with a span count of 2 gives two rows filled column by column: five
        // categories land as 0/1, then 2/3, then 4 alone in a third column, and the menu scrolls
        // sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleMenu.setLayoutManager(layoutManager);
        //正在直播分类
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleLiveIng.setLayoutManager(layoutManager1);
        recycleLiveIng.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_white));


        // The goods list under the header sections is hosted as a separate fragment inside
        // frame_content rather than built in this class.
        ShopGoodsListFragment fragment = ShopGoodsListFragment.getShopGoodsListFragment();

        replaceFragment(R.id.frame_content, fragment);

        // Turns off pull-up load-more on the outer refresh layout; no refresh listener is set
        // anywhere in this class.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The flash-sale goods show as one sideways-scrolling row.
        seckillGoodsList.setLayoutManager(layoutManager3);
    }
    @Override
    protected void initData() {
        // The four requests go out one after another and none waits for another; each callback
        // touches only its own section's views, so the order they finish in does not matter. Only
        // getQuickTime starts a follow-up request.
        getBanner();
        listGroupCate();
        getLivingBrandList();
        getQuickTime();
    }

    @OnClick({R.id.iv_classify, R.id.iv_shopping, R.id.tv_live_more, R.id.tv_tuiJian_more})
    public void onViewClicked(View view) {
        // The four ids here are the ones the binding class attaches listeners to, so any other id
        // falls through to the empty default.
        switch (view.getId()) {
            case R.id.iv_classify:
                ClassifyActivity.start(getContext());
                break;
            case R.id.iv_shopping:
                ShopCarActivity.start(getContext());
                break;
            case R.id.tv_live_more:
                startActivity(BrandLiveActivity.class);
                break;
            case R.id.tv_tuiJian_more:
                FlashSaleActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    /*
     **************************************************************************************************************************************
     ******************************************************************banner*********************************************************************
     **************************************************************************************************************************************
     **/
    private void getBanner() {
        // Banner content is requested for the user's province, city and country, read from the
        // location held by AppContext.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();

        new AppConfigApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                // On a non-error response, a missing data array leaves the banner's visibility
                // unchanged, an empty array hides the banner, and one or more entries show it and
                // pass the list to initBanner.
                if (ApiHelper.filterError(api)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<BannerModel> bannerModels = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                        if (bannerModels.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            initBanner(bannerModels);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }).getBusinessBanner(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getCountry());
    }

    private void initBanner(ArrayList<BannerModel> banners) {
        // Each banner page inflates banner_image; loadImage below fills in the picture, and the
        // click listener opens that item's content.
        banner.setBannerData(R.layout.banner_image, banners);

        // BANNER广告页
        banner.loadImage((bannerView, model, view, position) -> {
            SuperShapeImageView imageView = view.findViewById(R.id.img_banner);
            // model is the entry at this position in the list given to setBannerData, which is why
            // the cast to BannerModel holds.
            BannerModel bannerModel = (BannerModel) model;
            //加载广告图片
            ImageLoader.loadImage(getActivity(), imageView, bannerModel.getImagePath(), R.mipmap.home_banner);
        });

        banner.setOnItemClickListener((bannerItem, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            // The banner's content field is used as the page that WebViewActivity opens.
            WebViewActivity.forward(getActivity(), bannerModel.getContent());
        });
    }

    /*
     ***********************************************************************************************************************************************
     **************************************************************菜单列表************************************************************************
     **********************************************************************************************************************************************
     */
    private void listGroupCate() {
        // The argument 1 is passed to listGroupCate as it is. On success the parsed categories
        // replace the menu adapter; an error or a missing array leaves the menu as it was.
        new BrandApi(getContext(), api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    setClassify(JSONUtils.getObjectList(jsonArray, ClassifyModel.class));
                }
            }
        }).listGroupCate(1);
    }

    private void setClassify(ArrayList<ClassifyModel> list) {
        // A new adapter is set on each call, so the menu shows exactly the latest list.
        recycleMenu.setAdapter(new BaseRecyclerViewAdapter<ClassifyModel>(getContext(), list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, ClassifyModel classifyModel, List<Object> payloads) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ImageView imgClassifyImage = baseViewHolder.findViewById(R.id.iv_classify_image);
                TextView txtClassifyName = baseViewHolder.findViewById(R.id.txt_classify_name);
                ImageLoader.loadImage(getActivity(),imgClassifyImage,classifyModel.getImagePath());
                txtClassifyName.setText(classifyModel.getName());

                // The listener is attached again on every bind, so a recycled row opens the
                // category of the item it now shows, captured from classifyModel.
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchShopGoodsActivity.showSearchShopGoodsActivity(getActivity(), classifyModel.getId());
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_classity_layout));
            }
        });
    }


/*
 ********************************************************************************************************************************************************
 ***************************************************************除了更多其他都是从接口来的*****************************************************************
 *****************************************************************更多对应跳转活动*****************************************************************************
 **********************************************************************************************************************************************************/


//正在直播

    private void getLivingBrandList() {
        // The whole live section follows the response: a non-empty array shows it and fills the
        // list, a null or empty array hides it, and an error response leaves it unchanged.
        new BrandApi(getContext(), api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null && jsonArray.length() > 0) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    setLivingBrandList(JSONUtils.getObjectList(jsonArray, BrandModel.class));
                } else {
                    mLinearLayout.setVisibility(View.GONE);
                }
            }
        }).livingBrandList();
    }

    private void setLivingBrandList(ArrayList<BrandModel> brandModels) {
        // Hides the live section when it is given no brands.
        if (brandModels == null || brandModels.size() == 0) {
            mLinearLayout.setVisibility(View.GONE);
        }
        recycleLiveIng.setAdapter(new BaseRecyclerViewAdapter<BrandModel>(mContext, brandModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, BrandModel brandModel, List<Object> payloads) {
                BrandLiveViewHolder livingBrandViewHolder = (BrandLiveViewHolder) holder;
                livingBrandViewHolder.updateUI(getActivity(), brandModel);

                livingBrandViewHolder.itemView.setOnClickListener(v -> {
                    // Tapping a brand opens its store detail page, with the brand id converted to
                    // a string.
                    StoreDetailActivity.showBrandDetailActivity(getContext(), String.valueOf(brandModel.getId()));
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BrandLiveViewHolder(inflateContentView(R.layout.item_brand_list));
            }
        });

    }


    private void getQuickTime() {
        new BrandGoodsApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                // Only the first time slot is used. DateUtils parses its time string with the
                // "HH:mm" pattern to start the countdown, and its skTimeId selects which goods
                // load next. An empty or missing slot list starts nothing and leaves the goods
                // strip as it was.
                if (ApiHelper.filterError(api)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        // Replaces the field with the newly parsed list rather than adding to it.
                        quickTimeModels = JSONUtils.getObjectList(jsonArray, QuickTimeModel.class);
                        if (quickTimeModels != null && quickTimeModels.size() > 0) {
                            QuickTimeModel quickTimeModel = quickTimeModels.get(0);
                            tvTime.start(DateUtils.getTimeFromString(quickTimeModel.getTime(), "HH:mm"));
                            getListSecKillGoods(quickTimeModel.getSkTimeId());
                        }
                    }
                }
            }
        }).listSecKillTime();
    }

    /**
     * Loads the goods for one flash-sale slot id, and shows the rlTime block only when at least
     * one item comes back.
     */
    private void getListSecKillGoods(String time) {
        new BrandGoodsApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    // The response can arrive after unbind has set the bound views to null;
                    // returning here keeps the callback off a layout that has been released.
                    if (rlTime == null) {
                        return;
                    }
                    if (jsonArray != null && jsonArray.length() > 0) {
                        rlTime.setVisibility(View.VISIBLE);
                        ArrayList<GoodsModel> goodsModels = JSONUtils.getObjectList(jsonArray, GoodsModel.class);
                        initSecKillGoods(goodsModels);
                    } else {
                        rlTime.setVisibility(View.GONE);
                    }
                }
            }
        }).listSecKillGoods(1, time);
    }

    private void initSecKillGoods(ArrayList<GoodsModel> datas) {
        // Same guard as in getListSecKillGoods, for a call that lands after the views are unbound.
        if (seckillGoodsList == null) {
            return;
        }
        seckillGoodsList.setAdapter(new BaseRecyclerViewAdapter<GoodsModel>(getActivity(), datas) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, GoodsModel goodsModel, List<Object> payloads) {
                SeckillGoodsViewHolder viewHolder = (SeckillGoodsViewHolder) holder;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each goods row is inflated from item_list_seckill_goods_layout and wrapped in
                // SeckillGoodsViewHolder, which setUpData casts back.
                return new SeckillGoodsViewHolder(inflateContentView(R.layout.item_list_seckill_goods_layout));
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // tvTime is null once the binding has been cleared, and then pause is skipped.
        if (tvTime != null) {
            tvTime.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvTime != null) {
            // restart resumes the countdown paused in onPause; the same null guard applies.
            tvTime.restart();
        }
    }




}
