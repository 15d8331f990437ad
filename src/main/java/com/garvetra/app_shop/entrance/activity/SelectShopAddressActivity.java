/*
 * Lets the user pick a shop address from a map or a keyword search, and returns the chosen address
 * to the caller. Once permission is granted, a location client is started. Its first result, or a
 * fixed default point if it fails, centres the map and starts a 1000 m nearby POI search around
 * lp, and the results fill the bottom list. Each time the camera settles, lp moves to the map
 * centre and the nearby search runs again. Typing runs a keyword search limited to the city label,
 * shown in a second list while the search box has focus. OK returns the selection from whichever
 * list is active as the "AddressBean" extra with RESULT_OK.
 */
package com.garvetra.app_shop.entrance.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_brand.R;
import com.garvetra.app_shop.adapter.NearByAddressAdapter;
import com.garvetra.app_shop.adapter.ShopSearchAdapter;
import com.garvetra.app_shop.bean.NearByAddressBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.util.MapLocationUtil;
import com.wb.base.view.ClearAbleEditText;

import function.utils.UiUtil;
import function.utils.navigationbar.NavigationBar;
import function.utils.statusbar.ImmersiveStatusBarCompat;
import function.widget.load.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks, both POI searches' nearby results, text changes and
 * camera and map events, so these callbacks share the fields below.
 */
public class SelectShopAddressActivity extends AppCompatActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener, TextWatcher, AMap.OnCameraChangeListener, AMap.OnMapClickListener {

    private RecyclerView mRecyclerView;//列表
    private RecyclerView mRecyclerViewBottom;//列表

    /**
     * This list is handed by reference to mNearByAddressAdapter, so onPoiSearched clears and
     * refills it in place and then only needs to notify the adapter.
     */
    private List<NearByAddressBean> mNearByAddressData = new ArrayList<>();
    private NearByAddressAdapter mNearByAddressAdapter;
    private ShopSearchAdapter mShopSearchAdapter;
    /**
     * This list backs mShopSearchAdapter in the same way and is rewritten by the keyword-search
     * callback and by onTextChanged.
     */
    private List<NearByAddressBean> mShopSearchData = new ArrayList<>();
    private TextureMapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;//UI设置类
    private MarkerOptions markerOption;
    private Marker marker;

    private PoiSearch poiSearch;
    /**
     * The most recent nearby query; onPoiSearched uses equals against it to drop results from
     * searches that a newer camera move or location fix replaced.
     */
    private PoiSearch.Query query;
    /**
     * The most recent keyword query; the keyword callback compares each result's query with it, so
     * only the last keystroke's search updates the list.
     */
    private PoiSearch.Query mKeywordQuery;
    private LinearLayout mLayoutMap;

    private LatLng targetLatLng;
    /**
     * Item picked in the keyword list; it is returned only while the search box has focus.
     */
    private NearByAddressBean mAddressBean;//地址筛选
    /**
     * Item picked in the nearby list; it is returned when the search box has no focus.
     */
    private NearByAddressBean mBoundAddressBean;//地址筛选
    private ClearAbleEditText mEditText;
    private TextView mTvLocation;

    private LoadingDialog loadingDialog;
    private AMapLocationClient mLocationClient = null;

    /**
     * Holds the last location result even when it failed, so the location button can move to it or
     * repeat its error tip.
     */
    private AMapLocation mMapLocation;
    AMapLocationClientOption mLocationOption;

    private int currentPage = 0;
    /**
     * Centre of every nearby search. The object is never replaced, only changed in place by the
     * location listener and onCameraChangeFinish, and it starts at the same point the listener
     * falls back to.
     */
    private LatLonPoint lp = new LatLonPoint(31.238068, 121.501654);//默认上海
    private boolean mIsClickLocation;


    // 自定义定位结果回调方法
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // 判断返回结果是否为空
            if (aMapLocation != null) {
                // Stored before the error check, so onClick can later tell a past success from a
                // past failure.
                mMapLocation = aMapLocation;
                // The client is stopped on both branches because one result is enough, even
                // though the option interval asks for continuous updates.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // 定位成功解析返回的信息
                    mLocationClient.stopLocation();
                    // The city becomes the region for keyword searches in doSearchQuery; if it is
                    // empty, the label keeps its previous text.
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        Log.d("MapLocationUtil===>", aMapLocation.getCity()); //城市
                        Log.d("MapLocationUtil===>", aMapLocation.getAdCode());//区域码
                        mTvLocation.setText(aMapLocation.getCity());
                    }
                    // lp is updated before doBoundSearchQuery, so the nearby search is centred on
                    // the new fix and not on the default point.
                    lp.setLatitude(aMapLocation.getLatitude());
                    lp.setLongitude(aMapLocation.getLongitude());
                    //移到定位点
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // Zoom 18, tilt 30 and bearing 0, the same camera that the location button
                    // uses.
                    CameraPosition cameraPosition = new CameraPosition(latLng, 18f, 30f, 0);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    changeCamera(cameraUpdate);
                    doBoundSearchQuery();
                } else {
                    mLocationClient.stopLocation();
                    //移到默认点
                    LatLng latLng = new LatLng(31.238068, 121.501654);
                    CameraPosition cameraPosition = new CameraPosition(latLng, 18f, 30f, 0);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    changeCamera(cameraUpdate);
                    doBoundSearchQuery();
                    locationErrorTip(aMapLocation);
                }
                // The loading dialog, shown by startLocation, is closed here after either branch,
                // and only if the activity is not finishing.
                if (!isFinishing()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancel();
                    }
                }
            }
        }
    };

    /**
     * 定位失败提示
     *
     * @param aMapLocation 定位结果
     */
    private void locationErrorTip(AMapLocation aMapLocation) {
        // Logged so the raw error code and message can be seen even when the toast shows only a
        // generic message.
        String err = "错误码:" + aMapLocation.getErrorCode() + " 错误信息:" + aMapLocation.getErrorInfo();
        Log.d("MapLocationUtil===>", err);
        // Code 10 shows no toast and destroys the shared MapLocationUtil instance instead. Each
        // other listed code gets its own toast, and any unlisted code falls to the generic failure
        // toast.
        switch (aMapLocation.getErrorCode()) {
            case 10:
                MapLocationUtil.getInstance(SelectShopAddressActivity.this).destroyLocation();
                break;
            case 4:
                ToastUtils.showShort("定位失败,请检查网络链接");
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
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_address);
        //获取地图控件引用
        mapView = (TextureMapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);

        // initView reads the map from mapView, so it runs after mapView.onCreate has received the
        // saved state.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // The null guard fetches the map and its UI settings only once; everything below uses aMap
        // and mUiSettings.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SelectShopAddressActivity.this, "");
        }
        ImmersiveStatusBarCompat.setStatusBarColor(getWindow(), false, getResources().getColor(android.R.color.white), true);
        findViewById(com.wb.base.R.id.tv_ok).setOnClickListener(this);
        findViewById(com.wb.base.R.id.tv_location).setOnClickListener(this);
        mEditText = findViewById(com.wb.base.R.id.et_search);
        mEditText.clearFocus();
        mEditText.addTextChangedListener(this);
        // Focus switches between the keyword list and the map layout. The lambda reads
        // mRecyclerView and mLayoutMap only when it runs, so it works even though they are
        // assigned further down.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayoutMap.setVisibility(View.GONE);
            } else {
                mLayoutMap.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
        mRecyclerViewBottom = findViewById(R.id.recyclerView_bottom);
        mRecyclerView = findViewById(com.wb.base.R.id.recyclerView);

        mLayoutMap = (LinearLayout) findViewById(R.id.layout_map);
        mTvLocation = findViewById(com.wb.base.R.id.tv_location);
        findViewById(R.id.img_location).setOnClickListener(this);
        // Back on the title bar works in two steps: with the search box focused it only clears
        // focus and hides the keyboard, which brings the map back; otherwise it closes the screen.
        NavigationBar.getInstance(this).setTitle("选择门店地址").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入框是否聚焦
                if (mEditText.hasFocus()) {
                    mEditText.clearFocus();
                    if (UiUtil.isShowing(SelectShopAddressActivity.this)) {
                        UiUtil.hideSoftInputWindow(SelectShopAddressActivity.this);
                    }
                } else {
                    finish();
                }
            }
        }).builder();
        mNearByAddressAdapter = new NearByAddressAdapter(R.layout.item_near_address, mNearByAddressData);
        mRecyclerViewBottom.setAdapter(mNearByAddressAdapter);
        // Single selection: every isSelect flag is cleared, then the tapped row is set and
        // remembered as mBoundAddressBean. The size check skips taps when the list is empty.
        mNearByAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mNearByAddressAdapter.getData().size() > 0) {
                for (NearByAddressBean data : mNearByAddressAdapter.getData()) {
                    data.isSelect = false;
                }
                mNearByAddressAdapter.getData().get(position).isSelect = true;
                mNearByAddressAdapter.notifyDataSetChanged();
                mBoundAddressBean = mNearByAddressAdapter.getData().get(position);
            }
        });
        mShopSearchAdapter = new ShopSearchAdapter(R.layout.item_shop_search, mShopSearchData);
        mRecyclerView.setAdapter(mShopSearchAdapter);
        // The same single-selection rule for the keyword list; the tapped row becomes
        // mAddressBean.
        mShopSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mShopSearchAdapter.getData().size() > 0) {
                for (NearByAddressBean data : mShopSearchAdapter.getData()) {
                    data.isSelect = false;
                }
                mShopSearchAdapter.getData().get(position).isSelect = true;
                mAddressBean = mShopSearchAdapter.getData().get(position);
                mShopSearchAdapter.notifyDataSetChanged();
            }
        });
        // Initial zoom before any location result; the listener later moves to zoom 18.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(1);//设置定位蓝点展示模式
        myLocationStyle.anchor(0, 1);
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapClickListener(this);
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置为高精度定位模式
        // The listener stops the client after its first result, so each start yields one result
        // despite this interval.
        mLocationOption.setInterval(1000); // 设置定位间隔，单位为毫秒
        mLocationOption.setNeedAddress(true); // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setHttpTimeOut(20000); // 设置网络请求超时时间


        mLocationClient.setLocationOption(mLocationOption);
        mUiSettings.setScaleControlsEnabled(false);//控制比例尺控件是否显示
        mUiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        mUiSettings.setGestureScaleByMapCenter(true);//设置地图手势缩放中心点为地图中心点
        mUiSettings.setLogoBottomMargin(-100);//隐藏高德logo

        // Called last, because the permission callback starts mLocationClient and needs its
        // listener and options already set.
        startLocation();
    }

    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }


    /**
     * Adds a draggable marker with the red location icon at latLng and keeps it in marker so that
     * clearMarker can destroy it.
     */
    private void addMarkersToMap(LatLng latLng) {
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(com.wb.base.R.mipmap.icon_location_red))
                .position(latLng).draggable(true);
        marker = aMap.addMarker(markerOption);

    }

    /**
     * 清除标记
     */

    private void clearMarker() {
        // Destroys the marker only when both the map and a marker exist; otherwise it does
        // nothing.
        if (aMap != null) {
            if (marker != null) {
                marker.destroy();
            }
        }
    }

    /**
     * 开始进行poi搜索
     */

    protected void doBoundSearchQuery() {

        // Each call builds a fresh query and replaces query, so a search still running fails the
        // equals check in onPoiSearched and its results are ignored.
        currentPage = 0;
        // With empty keyword, type and city, the results are limited only by the bound set below.
        query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(200);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Searches within 1000 m of lp's current coordinates.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));// 设置搜索区域，
            poiSearch.searchPOIAsyn();// 异步搜索

        }

    }

    /**
     * 开始进行poi搜索
     */

    protected void doSearchQuery(String keyword) {
        // The region is the location label's text, which the location listener sets to the city of
        // a successful fix.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", mTvLocation.getText().toString().trim());// 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(200);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // Stored before the search starts, so the callback can tell whether this is still the
        // latest keyword query.
        mKeywordQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Only code 1000 is handled as success; any other code is shown as its bare number
                // in a toast.
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        // This compares against the latest keyword query, so it rejects results
                        // from earlier keystrokes.
                        if (poiResult.getQuery().equals(mKeywordQuery)) {// 是否是同一条
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            // An empty result keeps the previous list and shows a toast, while a
                            // result for an older query is dropped with no message.
                            if (poiItems != null && poiItems.size() > 0) {
                                mShopSearchData.clear();
                                for (PoiItem poiItem : poiItems) {
                                    if (poiItem != null) {
                                        // Each POI becomes a NearByAddressBean with title,
                                        // snippet, latitude, longitude, province, city and
                                        // getAdName.
                                        mShopSearchData.add(new NearByAddressBean(poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName()));

                                    }
                                }
                                mShopSearchAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort("对不起，没有搜索到相关数据！");
                            }
                        }
                    } else {
                        ToastUtils.showShort("对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToastUtils.showShort(String.valueOf(i));
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();

    }

    @SuppressLint("CheckResult")
    private void startLocation() {
        // RxPermissions emits a single boolean that is true only if all four permissions are
        // granted.
        new RxPermissions(this).request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                // The client starts only when permission is granted; on refusal, no location
                // search or nearby search starts from here.
                mLocationClient.startLocation();

            } else {
                ToastUtils.showShort("未授权权限，部分功能不能使用");

            }
            // The loading dialog is shown after the permission result, only when permission was
            // granted. Only the location listener closes it.
            if (granted && loadingDialog != null) {
                loadingDialog.showLoading();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        if (mLocationClient != null) {

            mLocationClient.onDestroy();//销毁定位客户端。
        }
        // Runs after the map and location client are torn down; it does nothing if no marker was
        // added.
        clearMarker();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_location) {
            // The button does nothing until the first location result has arrived.
            if (mMapLocation != null) {
                mIsClickLocation = true;
                if (mLocationClient != null) {
                    // A new fix is requested, but the camera moves at once to the previous stored
                    // result. When the new result arrives, the listener moves the camera again and
                    // reruns the nearby search.
                    mLocationClient.startLocation();
                }
                if (mMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //移到定位点
                    LatLng latLng = new LatLng(mMapLocation.getLatitude(), mMapLocation.getLongitude());
                    CameraPosition cameraPosition = new CameraPosition(latLng, 18f, 30f, 0);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    changeCamera(cameraUpdate);
                } else {
                    // If the stored result was a failure, its error tip is shown again instead of
                    // moving the camera.
                    locationErrorTip(mMapLocation);
                }
            }
        } else if (id == com.wb.base.R.id.tv_ok) {
            setSearchResultData();
        }
    }

    /**
     * 返回选中的地址
     */

    private void setSearchResultData() {
        Intent intent = new Intent();
        // Focus decides which selection is returned, matching the list on screen. For example, if
        // the user picks a nearby row, then focuses the search box and taps OK without choosing a
        // keyword row, they get the prompt and the screen stays open.
        if (mEditText.hasFocus()) {
            if (mAddressBean == null) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            intent.putExtra("AddressBean", mAddressBean);
        } else {
            if (mBoundAddressBean == null) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            intent.putExtra("AddressBean", mBoundAddressBean);
        }
        // The same extra key is used for both lists, so the caller receives one NearByAddressBean
        // either way.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Callback for doBoundSearchQuery only; the keyword search has its own listener. Unlike
        // that listener, an empty or null result is silent here and the old nearby list stays.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Compared with the latest nearby query, so a slow result from an earlier camera
                // position cannot replace newer ones.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        mNearByAddressData.clear();
                        for (PoiItem poiItem : poiItems) {
                            if (poiItem != null) {
                                mNearByAddressData.add(new NearByAddressBean(poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName()));
                            }
                        }
                        mNearByAddressAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            ToastUtils.showShort(String.valueOf(i));

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each change with non-blank trimmed text starts a new keyword search; blank or
        // whitespace-only text just empties the keyword list.
        String keyword = charSequence.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            doSearchQuery(keyword);
        } else {
            mShopSearchData.clear();
            mShopSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onBackPressed() {
        // The same two-step back as the title bar button: the first press leaves search mode and
        // the second closes the screen.
        if (mEditText.hasFocus()) {
            mEditText.clearFocus();
        } else {
            finish();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            // When the user drags the map and it settles, lp takes the new centre and a fresh 1000
            // m nearby search replaces the bottom list.
            targetLatLng = cameraPosition.target;
            double latitude = targetLatLng.latitude;
            double longitude = targetLatLng.longitude;
            lp.setLatitude(latitude);
            lp.setLongitude(longitude);
            doBoundSearchQuery();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }
}
