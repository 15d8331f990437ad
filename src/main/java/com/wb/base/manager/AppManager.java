package com.wb.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The side the app runs as (BaseEnumManager.AppType), from the signed-in account: the check
 * status the sign-in screens save (AppPref, in the app's preferences) carries the account type
 * "01" brand, "02" store, "03" head office (a brand). No merchant account is the user side.
 */
public class AppManager {

    /** AppPref's preferences file is named after the package; this is its check-status key. */
    static final String CHECK_STATUS_KEY = "brand_check_statu_bean";

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public int getAppType() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return BaseEnumManager.AppType.USER.type;
        }
        if (app == null) {
            return BaseEnumManager.AppType.USER.type;
        }
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        return appTypeOf(prefs.getString(CHECK_STATUS_KEY, null));
    }

    /** The side of a saved check status (JSON with "userType"). */
    static int appTypeOf(String checkStatusJson) {
        if (checkStatusJson == null || checkStatusJson.isEmpty()) {
            return BaseEnumManager.AppType.USER.type;
        }
        try {
            String userType = new JSONObject(checkStatusJson).optString("userType", "");
            switch (userType) {
                case "01":
                case "03":
                    return BaseEnumManager.AppType.BRADN.type;
                case "02":
                    return BaseEnumManager.AppType.SHOP.type;
                default:
                    return BaseEnumManager.AppType.USER.type;
            }
        } catch (org.json.JSONException e) {
            return BaseEnumManager.AppType.USER.type;
        }
    }
}
