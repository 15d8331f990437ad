/*
 * Home screen for the brand side of the app. It hosts MainTopFragment and lays out two four-column
 * grids of function tiles, where each tile opens another activity based on its position. Once the
 * views exist it starts background work: it fetches a live-streaming signature and then logs into
 * the live room with it. It also starts a repeating location client whose fixes are stored on
 * AppContext, and compares the server's version with the installed one. The location client is
 * kept in a field so onDestroy can stop it.
 */
package com.garvetra.app_brand.ui.brand;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gyf.immersionbar.ImmersionBar;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.BaseLiveActivity;
import com.garvetra.app_brand.bean.AppVersion;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.popup.CheckUpdateDialog;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.shop.main.MainTopFragment;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserBrandCodeModel;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;
import com.garvetra.app_shop.entrance.activity.BusinessCategoryActivity;
import com.garvetra.app_shop.entrance.activity.SelectShopAddressActivity;

import function.adapter.BaseRecyclerViewAdapter;
import function.utils.AppUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import org.json.JSONObject;

public class BrandMainActivity extends BaseLiveActivity {


    /**
     * Builds an explicit intent for this activity from the given context; no extras are passed, so
     * everything shown is loaded again in initData.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BrandMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.function_list)
    RecyclerView functionList;

    private LocationClient mLocationClient;

    @Override
    protected void initView() {
        // The top area is a fragment swapped into content_layout; the two RecyclerViews below
        // share the same four-column grid and 5dp spacing so tiles line up across both lists.
        replaceFragment(R.id.content_layout, new MainTopFragment());
        ImmersionBar.with(this)
                .navigationBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();
        functionList.setLayoutManager(new GridLayoutManager(this, 4));
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
    }

    @Override
    protected void initData() {
        // getSign runs first but returns at once for a logged-out user; the calls after it don't
        // wait on it or on each other, as each only starts its own asynchronous work.
        getSign(AppContext.getInstance().getAppPref().getUserInfo());
        startLocation();
        initFunction();
        checkVersion();
    }

    /**
     * Fills both grids from fixed lists. Click handling keys off the adapter position captured at
     * bind time, so the order of the add calls decides which screen each tile opens; reordering or
     * inserting tiles means updating the position checks too.
     */
    private void initFunction() {
        ArrayList<FunctionModel> topList = new ArrayList<>();
        topList.add(new FunctionModel(R.drawable.icon_dt, "动态"));
        topList.add(new FunctionModel(R.drawable.icon_zyjm, "直营/加盟店"));
        functionList.setAdapter(new BaseRecyclerViewAdapter(this, topList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, final int position, int viewType, Object model) {
                FunctionModel functionModel = (FunctionModel) model;
                FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
                viewHolder.updateUI(BrandMainActivity.this, functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Top grid: position 0 opens DynamicActivity, position 1 opens
                        // StoreActivity; any other position would do nothing.
                        if (position == 0) {
                            DynamicActivity.startActivity(mContext);
                        }
                        if (position == 1) {
                            IntentHelper.startActivity(mContext, StoreActivity.class);
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The parent passed in is not used; the item layout is inflated through the
                // activity.
                return new FunctionViewHolder(BrandMainActivity.this.inflateContentView(R.layout.item_function_layout));
            }
        });

        ArrayList<FunctionModel> bottomList = new ArrayList<>();
        bottomList.add(new FunctionModel(R.drawable.icon_hdgl, "活动管理"));
        bottomList.add(new FunctionModel(R.drawable.icon_zbgl, "直播管理"));
        bottomList.add(new FunctionModel(R.drawable.icon_fsq, "粉丝群"));
        bottomList.add(new FunctionModel(R.drawable.icon_dhdd, "带货订单"));
        mRecyclerView.setAdapter(new BaseRecyclerViewAdapter(this, bottomList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, final int position, int viewType, Object model) {
                FunctionModel functionModel = (FunctionModel) model;
                FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
                viewHolder.updateUI(BrandMainActivity.this, functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Bottom grid: only position 0 opens BusinessCategoryActivity; the else
                        // branch sends positions 1, 2 and 3, the three remaining tiles, to
                        // SelectShopAddressActivity.
                        if (position == 0) {
                            BrandMainActivity.this.startActivity(new Intent(BrandMainActivity.this, BusinessCategoryActivity.class));
                        } else {
                            BrandMainActivity.this.startActivity(new Intent(BrandMainActivity.this, SelectShopAddressActivity.class));
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FunctionViewHolder(BrandMainActivity.this.inflateContentView(R.layout.item_function_layout));
            }
        });
    }

    private void startLocation() {
        // The lambda configures and starts the client handed in by BMapRxHelper, and the
        // subscriber receives each location it emits. With a 3000 ms scan span the client keeps
        // requesting fixes, and each result overwrites the location held by AppContext, while an
        // error shows a toast.
        BMapRxHelper.createAMapLocation(client -> {
            LocationClientOption clientOption = new LocationClientOption();
            //设置定位模式为高精度模式
            clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //bd09ll：百度经纬度坐标
            clientOption.setCoorType("bd09ll");
            //设置发起定位请求的间隔，单位ms
            clientOption.setScanSpan(3000);
            //设置是否需要地址信息
            clientOption.setIsNeedAddress(true);
            client.setLocOption(clientOption);
            // Stored before start so onDestroy can stop this exact client even if no location has
            // arrived yet.
            mLocationClient = client;
            client.start();
        }).subscribe(location -> AppContext.getInstance().setBdLocation(location),
                error -> ToastUtils.show("位置信息获取失败"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic location requests before the activity is torn down; nulling the field
        // makes a repeated call a no-op.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    //获取直营码
    private void getBrandCode() {
        // Stores the returned code on the shared user info from the app preferences only when it
        // is non-empty, so an empty response leaves any earlier code in place.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                UserBrandCodeModel model = JSONUtils.getObject(api.responseData, UserBrandCodeModel.class);
                if (!TextUtils.isEmpty(model.getCode())) {
                    AppContext.getInstance().getAppPref().getUserInfo().setCommerciaCode(model.getCode());
                }
            }
        }).getUserBrandCode();

    }

    /**
     * Requests a user signature, stores it and the returned id on the passed UserModel, then logs
     * into the live room with them. From initData the model is the user info held by the app
     * preferences, so the new values land on that shared object.
     */
    private void getSign(UserModel userModel) {
        if (!AppContext.getInstance().isLogin()) {
            return;
        }
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // Both values are read from the nested data object; loginMLVB needs them set on
                // userModel before it is called.
                JSONObject jsonObject = JSONUtils.getJSONObject(api.responseData, "data", null);
                String usersign = JSONUtils.getString(jsonObject, "userSign");
                userModel.setUserSign(usersign);
                String userId = JSONUtils.getString(jsonObject, "id");
                userModel.setUserId(userId);
                loginMLVB(userModel);
            }
        }).get_Sign();
    }

    //直播 SDK 的应用 id
    private static final long SDK_APP_ID = 0L;

    //登录直播房间
    private void loginMLVB(UserModel userModel) {
        // Called from an asynchronous callback, so it returns without logging in if mContext is
        // already null.
        if (mContext == null)
            return;
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = SDK_APP_ID;
        loginInfo.userID = userModel.getUserId();
        loginInfo.userSig = userModel.getUserSign();
        String name = userModel.getUserName();
        // An empty user name falls back to the user id, e.g. a user with no name and id 1024
        // appears in the room as 1024.
        if (TextUtils.isEmpty(name)) {
            name = userModel.getUserId();
        }
        loginInfo.userName = name;
        loginInfo.userAvatar = userModel.getAvatar();
        // Both outcomes are only logged; a failed login is not retried or shown to the user.
        MLVBLiveRoom.sharedInstance(mContext).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.i(TAG, "onError: errorCode = " + errorCode + " info = " + errorMsg);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
            }
        });
    }


    /**
     * Shows the update dialog only when the server's versionCode is strictly greater than the
     * installed one: server 12 against installed 11 shows it, while 11 against 11 or a missing
     * response shows nothing.
     */
    private void checkVersion() {
        new AppConfigApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                if (api.responseData != null) {
                    AppVersion appVersion = JSONUtils.getObject(api.responseData, AppVersion.class);
                    if (appVersion != null && appVersion.versionCode > AppUtils.getVersionCode(this)) {
                        CheckUpdateDialog.Companion.newInstance(appVersion).show(getSupportFragmentManager());
                    }

                }
            }
        }).checkVersion();
    }

}
