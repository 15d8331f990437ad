/*
 * Lets the user pick a city and hands its name back to the calling screen. The city list and
 * hot-city list are read from a bundled JSON asset. The city list is shared by the main adapter,
 * the sticky-section decoration, the side index bar and the search filter. Text in the search box
 * filters that same list into a second list, shown only while the box holds non-blank text.
 * Tapping a city in the main list or in the hot-city tags finishes with the name under the "city"
 * extra. View setup also asks for location permission and, once it is granted, records a code for
 * the device's position.
 */
package com.garvetra.app_shop.entrance.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.garvetra.app_shop.adapter.CitySearchAdapter;
import com.garvetra.app_shop.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.garvetra.app_shop.adapter.HotCityTagAdapter;
import com.garvetra.app_shop.adapter.MallLocationAdapter;
import com.garvetra.app_shop.adapter.ViewHolder;
import com.garvetra.app_shop.bean.CityListBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.R;
import com.wb.base.util.GsonConvertUtil;
import com.wb.base.util.MapLocationUtil;
import com.wb.base.view.ClearAbleEditText;
import com.wb.base.view.flowtag.FlowTagLayout;
import com.wb.base.view.index.suspension.IndexBar;
import com.wb.base.view.index.suspension.SuspensionDecoration;

import function.base.activity.BaseActivity;
import function.widget.pickerview.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.garvetra.app_brand.R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(com.garvetra.app_brand.R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(com.garvetra.app_brand.R.id.recyclerView_search)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.et_search)
    ClearAbleEditText mEtSearch;

    /**
     * Full city list, filled once from the JSON asset. The same list instance is handed to the
     * location adapter, the decoration, the index bar and searchCity, so clearing or replacing it
     * affects all of them.
     */
    private List<CityListBean.ListBean> mLocationData = new ArrayList<>();
    private MallLocationAdapter mLocationAdapter;
    /**
     * Search results, rebuilt in place by searchCity; the search adapter holds this exact list, so
     * it must be mutated rather than reassigned.
     */
    private List<CityListBean.ListBean> mCitySearchData = new ArrayList<>();
    private CitySearchAdapter mCitySearchAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Set only by a successful location fix; stays null if permission is denied or locating fails.
     */
    private CityListBean.ListBean mLocationCityData;
    /**
     * Model object for the hot-city header; filled after the header is registered, so the header
     * reads whatever the list holds at bind time.
     */
    private List<CityListBean.ListBean> mHeaderHotData = new ArrayList<>();

    /**
     * 动态申请权限
     */
    private void startLocation() {
        RxPermissions rxPermission = new RxPermissions(this);

        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted, so denying storage alone also skips locating.
        rxPermission.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        getLocationInfo();
                    } else {
                        // 拒绝授权时提示用户
                        ToastUtils.showShort("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * 获取定位信息
     */
    private void getLocationInfo() {
        // Location runs asynchronously through the shared MapLocationUtil instance; results arrive
        // in the callback below.
        MapLocationUtil.getInstance(SelectCityActivity.this).startLocation(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    CityListBean.ListBean locationData = new CityListBean.ListBean();
                    //定位成功回调信息，设置相关消息
                    if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                        locationData.cityCode = aMapLocation.getAdCode();
                    }
                    // When both codes are non-empty, the city code is written second and so
                    // replaces the ad code.
                    if (!TextUtils.isEmpty(aMapLocation.getCityCode())) {
                        locationData.cityCode = aMapLocation.getCityCode();
                    }

                    mLocationCityData = locationData;
                }
                // Stopped after the first callback, so at most one fix is taken per request.
                MapLocationUtil.getInstance(SelectCityActivity.this).stopLocation();

            }

            @Override
            public void onError(int locationType, String errorDetail) {
                Log.d("MapLocationUtil===>", "错误码:" + locationType + " 错误信息:" + errorDetail);
                MapLocationUtil.getInstance(SelectCityActivity.this).stopLocation();
                // Each listed code shows its own toast, except 10, which destroys the client
                // instead of telling the user; any other code falls back to a generic failure
                // toast.
                switch (locationType) {
                    case 4:
                        //定位失败 ，请检查网络链接
                        ToastUtils.showShort("定位失败,请检查网络链接");
                        break;
                    case 10:
                        MapLocationUtil.getInstance(SelectCityActivity.this).destroyLocation();
                        break;
                    case 12:
                        ToastUtils.showShort("请开启定位权限,打开定位服务开关");
                        break;
                    case 13:
                        ToastUtils.showShort("GPS当前不可用");
                        break;
                    case 14:
                        ToastUtils.showShort("当前 GPS 状态差");
                        break;
                    case 18:
                        ToastUtils.showShort("请关闭手机飞行模式，并打开WIFI开关");
                        break;
                    case 19:
                        ToastUtils.showShort("定位失败，没有网络");
                        break;
                    default:
                        ToastUtils.showShort("定位失败");
                        break;
                }

            }
        });
    }


    /**
     * 初始化城市列表
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // 列表Item个数不会更改时
        // 可设置setHasFixedSize。提高效率
        mRecyclerView.setHasFixedSize(true);

        mLocationAdapter = new MallLocationAdapter(this, mLocationData);
        // Only non-empty names are returned, so a blank entry in the JSON is ignored on tap.
        mLocationAdapter.setOnItemClickListener(position -> {
            if (!TextUtils.isEmpty(mLocationAdapter.getData(position).cityName)){
                setResultCityData(mLocationAdapter.getData(position).cityName);
            }
        });
        // Wraps the city adapter so header rows come before the cities; header binding builds the
        // hot-city tag cloud from the model registered below.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mLocationAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object model) {
                if (layoutId == com.garvetra.app_brand.R.layout.header_mall_hot) {
                    FlowTagLayout flowTagLayout = holder.getView(com.garvetra.app_brand.R.id.flowTagLayout);
                    HotCityTagAdapter hotCityTagAdapter = new HotCityTagAdapter(SelectCityActivity.this);
                    flowTagLayout.setTagCheckedMode(0);
                    flowTagLayout.setAdapter(hotCityTagAdapter);
                    // The model is the mHeaderHotData list registered with setHeaderView, hence
                    // the unchecked cast.
                    List<CityListBean.ListBean> data = (List<CityListBean.ListBean>) model;
                    if (data != null && data.size() > 0) {
                        hotCityTagAdapter.onlyAddAll(data);
                        // Positions from the tag layout index into the same data list added to the
                        // tag adapter, so both must stay in the same order.
                        flowTagLayout.setOnTagClickListener((parent, view, position) -> {
                            CityListBean.ListBean listBean = data.get(position);
                            if (listBean != null && !TextUtils.isEmpty(listBean.cityName)){
                                setResultCityData(listBean.cityName);
                            }
                        });
                    }

                }
            }
        };
        mHeaderAdapter.setHeaderView(com.garvetra.app_brand.R.layout.header_mall_hot, mHeaderHotData);
        mRecyclerView.setAdapter(mHeaderAdapter);

        // The header count shifts the decoration's section positions past the header rows; the
        // header must be registered before this line for the count to be right.
        mDecoration = new SuspensionDecoration(this, mLocationData).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());
        mRecyclerView.addItemDecoration(mDecoration);

        // Pressing the index bar shows the letter in mTvSideBarHint and scrolls through the shared
        // layout manager.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(manager);
    }


    /**
     * 读取Json文件数据
     */
    private void getLocationCityData() {
        // Reads the asset and parses it with Gson; the bean is dereferenced without a null check,
        // so the asset must be present and valid.
        String jsonString = GetJsonDataUtil.getJson(this, "provincecity.json");
        CityListBean spaceGoodsCategoryBean = GsonConvertUtil.fromJson(jsonString, new TypeToken<CityListBean>() {
        }.getType());
        // 本地区域
        if (spaceGoodsCategoryBean.list != null && spaceGoodsCategoryBean.list.size() > 0) {
            mLocationData.clear();
            mLocationData.addAll(spaceGoodsCategoryBean.list);
            setData();
        }
        //热门区域
        if (spaceGoodsCategoryBean.listHot != null && spaceGoodsCategoryBean.listHot.size() > 0) {
            mHeaderHotData.clear();
            mHeaderHotData.addAll(spaceGoodsCategoryBean.listHot);
        }


    }

    /**
     * Pushes mLocationData into the index bar, adapter and decoration together. It dereferences
     * mHeaderAdapter and mDecoration, so initRecyclerView must already have run.
     */
    private void setData() {
        //IndexBar初始化
        mIndexBar.setmSourceDatas(mLocationData)//设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();
        mLocationAdapter.setData(mLocationData);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mLocationData);
    }


    @Override
    protected int getLayoutId() {
        return com.garvetra.app_brand.R.layout.activity_mall_location;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        //搜索列表初始化
        mCitySearchAdapter = new CitySearchAdapter(com.garvetra.app_brand.R.layout.item_city_search, mCitySearchData);
        mRecyclerViewSearch.setAdapter(mCitySearchAdapter);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: "  " hides the results, while " 州 "
                // searches for "州".
                if (s.toString().trim().length() > 0) {
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    searchCity(s.toString().trim());
                } else {
                    mRecyclerViewSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // The list and header adapter are built here, before the JSON data is loaded and passed to
        // them in setData.
        initRecyclerView();
        startLocation();
    }

    /**
     * 从城市列表中查询搜索结果
     */
    private void searchCity(String key) {
        mCitySearchData.clear();
        if (mLocationData != null && mLocationData.size() > 0 && !TextUtils.isEmpty(key)) {
            for (CityListBean.ListBean cityBean : mLocationData) {
                if (cityBean != null && !TextUtils.isEmpty(cityBean.cityName) && cityBean.cityName.contains(key)) {
                    mCitySearchData.add(cityBean);
                }
            }
        }
        // The adapter is refreshed even when the list ends up empty, so stale results never stay
        // on screen.
        mCitySearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Loads the city data, which setData then pushes into the adapter, decoration and index
        // bar.
        getLocationCityData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared location client so it does not outlive the screen.
        MapLocationUtil.getInstance(getApplicationContext()).destroyLocation();    //销毁定位客户端
    }

    @OnClick({com.garvetra.app_brand.R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == com.garvetra.app_brand.R.id.img_back) {
            finish();
        }
    }

    /**
     * 返回所选城市
     */
    private void setResultCityData(String cityData){
        Intent intent = new Intent();
        intent.putExtra("city", cityData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
