package com.garvetra.app_brand;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.Utils;
import com.garvetra.app_brand.base.AppPref;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.client.life.bean.vo.AreaVO;

import java.util.List;

import function.BaseAppContext;

/**
 * The Application (on the base library's BaseAppContext, which tracks the activities and the
 * network state). Holds the app's preferences, the last known location (asked for at start), the city list once
 * loaded and the SMS cooldown end; sets up the HTTP client once per process.
 */
public class AppContext extends BaseAppContext {
    private static AppContext instance;

    public AppPref appPref;
    private long smsLastTime;
    private BDLocation bdLocation;
    private List<AreaVO> areaVOList;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        appPref = new AppPref(this);
        ApiHelper.getInstance().initHttpClient(this);
        // The screens read the location (getBdLocation) as soon as they open: ask for it at start
        // and keep the last result.
        BMapRxHelper.createAMapLocation(LocationClient::start).subscribe(this::setBdLocation);
    }

    public AppPref getAppPref() {
        if (appPref == null) {
            appPref = new AppPref(this);
        }
        return appPref;
    }

    /** The time (ms since the epoch) until which no new SMS code may be asked for. */
    public long getSmsLastTime() {
        return smsLastTime;
    }

    public void setSmsLastTime(long smsLastTime) {
        this.smsLastTime = smsLastTime;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    public List<AreaVO> getAreaVOList() {
        return areaVOList;
    }

    public void setAreaVOList(List<AreaVO> areaVOList) {
        this.areaVOList = areaVOList;
    }

    /** Signed in when a token is saved. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getAppPref().getUserTokenV1());
    }

    /**
     * Forgets the signed-in user (token, refresh token, user info, check status) and opens the
     * sign-in screen on a new task. reason says why (e.g. "退出").
     */
    public void loginOut(String reason) {
        AppPref pref = getAppPref();
        pref.saveUserTokenV1("");
        pref.saveUserRefreshTokenV1("");
        pref.saveUserInfoV1(null);
        pref.saveUserInfo(null);
        pref.saveBrandCheckStatuBean(null);
        pref.saveUserId("");
        Intent intent = new Intent();
        intent.setClassName(this, "com.garvetra.app_brand.ui.user.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
