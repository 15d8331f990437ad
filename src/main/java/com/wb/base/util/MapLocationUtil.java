/*
 * Wraps one AMap location client in a lazily created singleton that sends continuous high-accuracy
 * fixes to the LocationCallBack most recently passed to startLocation. getInstance builds the
 * listener and the configured client once. startLocation and stopLocation attach and detach the
 * callback while the client keeps its settings. destroyLocation releases the client and clears the
 * singleton, so the next getInstance starts over.
 */
package com.wb.base.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * << 地图定位工具类 >>
 */
public class MapLocationUtil {
    private static MapLocationUtil util;

    private AMapLocationClient client;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationListener listener;
    private LocationCallBack callBack;

    /**
     * The first call needs a non-null context, because without one initLocation leaves the client
     * null. Later calls ignore the context and return the same instance.
     */
    public static MapLocationUtil getInstance(Context context) {
        if (util == null) {
            util = new MapLocationUtil();
            // Reads util.callBack when each result arrives, so results go to the latest callback.
            // A null location is reported as -1.
            util.listener = aMapLocation -> {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        if (util.callBack != null) {
                            util.callBack.onSuccess(aMapLocation);
                        }
                    } else if (util.callBack != null) {
                        util.callBack.onError(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                    }
                } else if (util.callBack != null) {
                    util.callBack.onError(-1, "未知错误");
                }
            };
            util.initLocation(context);
        }
        return util;
    }

    private void initLocation(Context context) {
        if (client == null || mLocationOption == null) {
            if (context != null) {
                client = new AMapLocationClient(context);
                mLocationOption = new AMapLocationClientOption();
            } else {
                return;
            }
            //设置定位监听
            client.setLocationListener(listener);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(false);//可选，设置是否单次定位
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
            mLocationOption.setWifiScan(false); //可选，设置是否开启wifi扫描
            mLocationOption.setMockEnable(false);//可选，设置是否使用模拟位置
            // With single-shot locating turned off, the client keeps requesting a fix every 6000
            // ms until stopLocation is called.
            mLocationOption.setInterval(6000);//可选，设置发起定位请求的时间间隔，单位毫秒
            client.setLocationOption(mLocationOption);
        }
    }

    public void startLocation(LocationCallBack callBack) {
        client.startLocation();
        // The listener reads this field for each result, so a new callback takes over later
        // results without restarting the client.
        this.callBack = callBack;
    }

    public void stopLocation() {
        client.stopLocation();
        this.callBack = null;
    }

    public void destroyLocation() {
        client.onDestroy();
        if (null != client) {
            client = null;
        }
        // Clearing the static instance makes the next getInstance build a new listener and client.
        util=null;

        this.callBack = null;
    }

    public interface LocationCallBack {
        void onSuccess(AMapLocation aMapLocation);

        void onError(int code, String errorInto);
    }
}
