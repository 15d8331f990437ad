/*
 * Builds the life home tab from a location-based banner, a category menu, a near-by strip, a hot
 * goods grid and a business-district gift row. initView requests the banner for the province, city
 * and country held by the app's location. initData sets up the menu layout, requests categories,
 * fills the near-by and hot lists with placeholder rows and loads the first business district.
 * Each network result arrives in its own callback and updates only its own views, so the sections
 * fill in independently. Taps on the address, search and the two "more" links are routed through
 * onViewClicked to other screens.
 */
package com.garvetra.app_brand.ui.client.life.fragment;

import android.graphics.Paint;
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
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.life.ChooseCityActivity;
import com.garvetra.app_brand.ui.client.shop.SearchGoodsActivity;
import com.garvetra.app_brand.ui.client.shop.model.BannerModel;
import com.garvetra.app_brand.ui.shop.discount.activity.NearDiscountActivity;
import com.garvetra.app_brand.ui.shop.goods.SearchShopGoodsActivity;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.BusinessDistrictDTO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictVO;
import com.garvetra.app_brand.ui.user.goodsDiscountCoupon.activity.UserBusinessCircleGiftPackageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.BaseFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.RecyclerViewEmptySupport;
import function.widget.decortion.DividerItemDecoration;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LifeFragment extends BaseFragment {

    @BindView(R.id.life_xbanner)
    XBanner lifeXbanner;
    @BindView(R.id.recycle_menu)
    RecyclerView recycleMenu;
    @BindView(R.id.recycle_near)
    RecyclerView recycleNear;
    @BindView(R.id.base_recycle_view)
    RecyclerViewEmptySupport baseRecycleView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    SuperShapeTextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_gift_name)
    TextView tv_gift_name;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.address)
    LinearLayout address;
    /**
     * First business district returned by doLoad; stays null until that request succeeds with at
     * least one entry.
     */
    private BusinessDistrictVO mVo;

    @Override
    protected void initData() {
        // initMenu sets the menu's layout manager, which must already be in place when
        // listGroupCate's callback attaches the category adapter.
        initMenu();
        listGroupCate();
        initNearData();
        initNearHotData();
        doLoad();
    }

    @Override
    protected void initView() {
        getBanner();
    }

    private void getBanner() {
        // The province, city and country sent for banners come from the location stored on the app
        // context at the moment of this call.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        new AppConfigApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi rs) {
                // Only responses that pass ApiHelper.filterError are parsed; others leave the
                // banner untouched.
                if (ApiHelper.filterError(rs)) {
                    // Reads the "data" array from the response, with null as the default, so a
                    // missing array skips the banner update.
                    JSONArray array = JSONUtils.getJSONArray(rs.responseData, "data", null);
                    if (array != null) {
                        ArrayList<BannerModel> bannerModels = JSONUtils.getObjectList(array, BannerModel.class);
                        initBanner(bannerModels);
                    }
                }
            }
        }).getBusinessBanner(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getCountry());

    }

    private void initBanner(ArrayList<BannerModel> bannerModels) {
        // An empty list hides the banner entirely instead of showing an empty carousel.
        if (bannerModels.size() > 0) {
            lifeXbanner.setVisibility(View.VISIBLE);
            lifeXbanner.setBannerData(R.layout.banner_image, bannerModels);
            lifeXbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each slide uses the banner_image layout, and the model's image is loaded
                    // into its img_banner view.
                    SuperShapeImageView superShapeImageView = (SuperShapeImageView) view.findViewById(R.id.img_banner);
                    BannerModel bannerModel = (BannerModel) model;
                    ImageLoader.loadImage(getActivity(), superShapeImageView, bannerModel.getImage(), R.mipmap.home_banner);
                }
            });
            lifeXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerModel bannerModel = (BannerModel) model;
                }
            });
        } else {
            lifeXbanner.setVisibility(View.GONE);
        }
    }


    private void initMenu() {
        // Two spans in a horizontal grid give two rows that scroll sideways; six categories fill
        // three columns of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleMenu.setLayoutManager(layoutManager);
    }

    private void initNearData() {

        ArrayList<Object> list = new ArrayList<>();
        // Fifteen null placeholders fill the near-by strip; its binder only casts the holder, so
        // the null models are never touched.
        for (int i = 0; i < 15; i++) {
            list.add(null);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleNear.setLayoutManager(layoutManager);
        recycleNear.setAdapter(new BaseRecyclerViewAdapter(mContext, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object model, List payloads) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_life_near));
            }
        });
        // A white divider drawable separates the horizontal items.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL, R.drawable.shape_divider_white);
        recycleNear.addItemDecoration(divider);
    }

    private void initNearHotData() {

        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add(null);
        }
        // Two columns: the fifteen placeholder items form eight rows, the last holding one item.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        baseRecycleView.setLayoutManager(manager);
        baseRecycleView.setAdapter(new BaseRecyclerViewAdapter(mContext, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object model, List payloads) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                // The old-price view is looked up on every bind because holders are reused across
                // positions.
                TextView textView = baseViewHolder.findViewById(R.id.tv_oldPrice);
                // The strike-through flag is added to the paint's existing flags.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_goods_near));
            }
        });

        // Spacing of dp_10 pixels is laid out for a span count of 2, matching the grid's column
        // count, so both numbers must change together.
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.dp_10), false);
        baseRecycleView.addItemDecoration(gridSpaceItemDecoration);


    }

    private void doLoad() {
        BusinessDistrictDTO dto = new BusinessDistrictDTO();
        // Only page 1 is requested, with the "all" circle status.
        dto.setPage(1);
        dto.setStatus(BaseEnumManager.BusinessCircleingState.全部.state);
        PostRequest request = IRequest.post(mContext, ApiConstants.获取所有商圈信息.getUrl(), new BaseDTO(dto));
        request.loading(true)
                .execute(new AbstractResponse<RSBaseList<BusinessDistrictVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<BusinessDistrictVO> rs) {
                        // The gift row is shown only for a successful, non-empty result, and only
                        // the first district is used; any other result hides the row.
                        if (rs.isSuccess() && rs.getData() != null && rs.getData().size() > 0) {
                            mVo = rs.getData().get(0);
                            ll_gift.setVisibility(View.VISIBLE);
                            tv_shop.setText(Utils.noNull(mVo.getDistrictName()));
                            tv_gift_name.setText(Utils.noNull(mVo.getGiftName()));
                        } else {
                            ll_gift.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setClassify(ArrayList<ClassifyModel> modelArrayList) {
        // A new adapter is built on every call, replacing any previous category list.
        recycleMenu.setAdapter(new BaseRecyclerViewAdapter(getContext(), modelArrayList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object model, List payloads) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ClassifyModel classifyModel = (ClassifyModel) model;
                ImageView classifyImage = baseViewHolder.findViewById(R.id.iv_classify_image);
                TextView classifyName = baseViewHolder.findViewById(R.id.txt_classify_name);
                ImageLoader.loadImage(getActivity(), classifyImage, classifyModel.getImagePath());
                classifyName.setText(classifyModel.getName());
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the shop goods search, passing the tapped category's id.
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

    private void listGroupCate() {

        // The callback hands categories to setClassify only when filterError passes and the "data"
        // array exists.
        BrandApi brandApi = new BrandApi(getContext(), rs -> {
            if (ApiHelper.filterError(rs)) {
                JSONArray array = JSONUtils.getJSONArray(rs.responseData, "data", null);
                if (array != null) {
                    ArrayList<ClassifyModel> classifyModelArrayList = JSONUtils.getObjectList(array, ClassifyModel.class);
                    setClassify(classifyModelArrayList);
                }
            }
        });
        brandApi.listGroupCate(1);
    }

    @OnClick({R.id.address, R.id.tv_search, R.id.tv_look_all, R.id.tv_near_more, R.id.ll_gift})
    public void onViewClicked(View view) {
        // Dispatch is by view id; ll_gift is also routed here by the binding but has no case of
        // its own, so it falls to the default branch.
        switch (view.getId()) {
            case R.id.address:
                //选择城市
                ChooseCityActivity.start(getContext());
                break;
            case R.id.tv_search:
                //搜索跳搜索页
                SearchGoodsActivity.start(getContext());
                break;
            // Both "more" links open their list screens by class through IntentHelper.
            case R.id.tv_near_more:
                IntentHelper.startActivity(getContext(), NearDiscountActivity.class);
                break;
            case R.id.tv_look_all:
                IntentHelper.startActivity(getContext(), UserBusinessCircleGiftPackageListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // fragment_life must contain every id looked up in the view binding, or binding fails when
        // the view is created.
        return R.layout.fragment_life;
    }


}
