/*
 * Client main screen with five bottom tabs. onCreate fills the fragment list and builds the
 * navigation bar. initData starts location updates, which are stored in AppContext, and starts a
 * version check. It loads the user profile, which chains into fetching a sign and logging into the
 * live room, and then asks for runtime permissions. The back key goes through a double-press exit
 * helper, and onDestroy stops the location client.
 */
package com.garvetra.app_brand.ui.client;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.next.easynavigation.view.EasyNavigationBar;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.BaseLiveActivity;
import com.garvetra.app_brand.bean.AppVersion;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.AppConfigApi;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;
import com.garvetra.app_brand.ui.client.brand.fragment.BrandFragment;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.life.fragment.LifeFragment;
import com.garvetra.app_brand.ui.client.mine.MineFragment;
import com.garvetra.app_brand.ui.client.shop.fragment.ShoppingFragment;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.tamsiree.rxkit.RxPermissionsTool;

import function.utils.DoubleClickExitUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;

/**
 * 客户端主页面
 */
public class UserMainActivity extends BaseLiveActivity {

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }


    private EasyNavigationBar navigationBar;

    /**
     * tabText, normalIcon, selectIcon and fragments are matched by position, five entries each, so
     * tab i takes its title, both icons and its fragment from slot i; adding or reordering a tab
     * means changing all four together.
     */
    private String[] tabText = {"首页", "品牌商", "购物", "生活", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_home, R.mipmap.icon_business, R.mipmap.icon_shopping, R.mipmap.icon_life,R.mipmap.icon_me};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_home_check, R.mipmap.icon_business_check, R.mipmap.icon_shopping_check, R.mipmap.icon_life_check, R.mipmap.icon_me_check};

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set inside the location setup callback so that onDestroy can stop the same client.
     */
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any key event can arrive, since onKeyDown hands every back press to it.
        doubleClickExitUtils = new DoubleClickExitUtils(this);
        navigationBar = findViewById(R.id.navigationBar);
        // The order of adds must follow tabText: home, brand, shopping, life, mine.
        fragments.add(new HomeFragment());

        fragments.add(new BrandFragment());
        fragments.add(new ShoppingFragment());
        fragments.add(new LifeFragment());
        fragments.add(new MineFragment());

        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .anim(null)
                .addLayoutRule(1)
                .addLayoutBottom(0)
                .addAlignBottom(true)
                .fragmentManager(getSupportFragmentManager())
                .mode(0)
                .build();

        // index is not assigned anywhere in this class, so it stays 0 and the first tab, 首页, opens
        // selected.
        navigationBar.selectTab(index);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }


    /**
     * Second step of the login chain started by doLoadUserInfo: the sign from the response's
     * "data" field is stored on the model before loginMLVB reads it. If filterError rejects the
     * response, no live-room login happens.
     */
    private void getSign(UserModel model) {
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                String sign = JSONUtils.getString(api.responseData, "data");
                model.setUserSign(sign);
                loginMLVB(model);
            }
        }).get_Sign();


    }


    private void loginMLVB(UserModel model) {
        if (mContext == null) {
            return;
        }

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L;                      // 必填，SDKAppID
        loginInfo.userID = model.getUserId();         // 必填
        loginInfo.userSig = model.getUserSign();
        String userName = model.getUserName();
        // Falls back to the user id as the display name when the user name is empty.
        loginInfo.userName = TextUtils.isEmpty(userName) ? model.getUserId() : userName;
        loginInfo.userAvatar = model.getAvatar();

        // Both outcomes are only logged; a failed login is not retried and the user is not told.
        MLVBLiveRoom.sharedInstance(mContext).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errorCode, String info) {
                Log.i(TAG, "onError: errorCode = " + errorCode + " info = " + info);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
            }
        });
    }

    private DoubleClickExitUtils doubleClickExitUtils;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The helper's return value decides whether the back press is consumed; every other key
        // takes the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            return doubleClickExitUtils.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private int index;


    @Override
    protected void initData() {

        // The three requests are asynchronous and do not wait for each other, and the permission
        // request below is issued right after they start.
        startLocation();

        checkVersion();

        doLoadUserInfo();


        RxPermissionsTool
                .with(this)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.CALL_PHONE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .initPermission();


    }

    private void checkVersion() {
        // The response is parsed into AppVersion only when filterError accepts it.
        new AppConfigApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                AppVersion version = JSONUtils.getObject(api.responseData, AppVersion.class);
            }
        }).checkVersion();
    }

    private void startLocation() {
        // 通过 Rxjava 的方式来设置定位客户端
        BMapRxHelper.createAMapLocation(mAMapLocationClient -> {
            //初始化定位参数
            LocationClientOption mLocationOption = new LocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置坐标类型
            mLocationOption.setCoorType("bd09ll");
            //定位间隔，单位是毫秒
            mLocationOption.setScanSpan(3000);
            //设置需要地址信息
            mLocationOption.setIsNeedAddress(true);
            mAMapLocationClient.setLocOption(mLocationOption);
            mLocationClient = mAMapLocationClient;
            //开启定位
            mAMapLocationClient.start();
        }).subscribe(aMapLocation -> {
                    // Each new fix overwrites the previous one in AppContext, so readers there
                    // always get the latest location; an error shows one toast.
                    AppContext.getInstance().setBdLocation(aMapLocation);
                }
                , throwable -> ToastUtils.show("位置信息获取失败"));
    }


    private void doLoadUserInfo() {
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // The parsed profile is saved first, so it is stored even if the sign request that
                // follows fails.
                UserModel model = JSONUtils.getObject(api.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(model);
                // The live room's sign-in needs the user's id: on a first start nothing is cached yet.
                getSign(model);
            }
        }).getUserData(false);

    }

    @Override
    protected void onDestroy() {
        // The client is stopped and cleared before super.onDestroy so that no more location
        // updates arrive for a finished activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_main;
    }

}
