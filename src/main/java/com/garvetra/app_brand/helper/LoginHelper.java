/*
 * Routes the user to the right screen after login. showMain acts only for phone-number logins and
 * defers to loginBrand. loginBrand fetches store info, saves its status in app preferences and
 * opens either the main or the brand-info screen. loginUser picks the hobby-selection or user main
 * screen from the user's flags. getOssToken separately fetches an upload token and caches it.
 */
package com.garvetra.app_brand.helper;

import android.app.Activity;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.enums.BrandStatus;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageOssBean;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.brand.store.BrandInfoActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.launch.SelectHobbyActivity;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.tamsiree.rxkit.view.RxToast;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.utils.JSONUtils;

public class LoginHelper {

    /**
     * Any other login type does nothing here.
     */
    public static void showMain(Activity activity, BaseEnumManager.LoginType loginType, UserModel userModel) {
        if (loginType == BaseEnumManager.LoginType.手机号) {
            AppManager.getInstance().getAppType();
            loginBrand(activity);
        }
    }

    public static void loginUser(Activity activity, UserModel userModel) {
        int selectHobby = userModel.getSelectHobby();
        int selectIndustry = userModel.getSelectIndustry();
        // Either flag at 0 sends the user to hobby selection first. For example, selectHobby 1
        // with selectIndustry 0 opens SelectHobbyActivity with no success toast.
        if (selectHobby == 0 || selectIndustry == 0) {
            IntentHelper.startActivity(activity, SelectHobbyActivity.class);
        } else {
            RxToast.showToast("登录成功");
            IntentHelper.startActivity(activity, UserMainActivity.class);

        }
        activity.finish();
    }

    public static void loginBrand(Activity activity) {
        // finish runs inside the callback, so the Activity stays open until store info arrives. It
        // stays open for good if the request fails or no request is sent.
        CommonApiHelper.getInstance().getStoreInfo(activity, storeInfoModel -> {
            if (storeInfoModel != null) {
                int status = storeInfoModel.getStatus();
                AppContext.getInstance().getAppPref().saveBrandStatus(status);
                // Any of the three review codes 10, 11 or 12 opens MainActivity with a toast. Any
                // other status, such as 0, opens BrandInfoActivity.
                if (status == BrandStatus.审核通过.getCode() ||
                        status == BrandStatus.待审核.getCode() ||
                        status == BrandStatus.审核驳回.getCode()) {
                    IntentHelper.startActivity(activity, MainActivity.class);
                    RxToast.showToast("登录成功");
                } else {
                    IntentHelper.startActivity(activity, BrandInfoActivity.class);
                }
            } else {
                // A null parsed model also goes to MainActivity, but without the toast.
                IntentHelper.startActivity(activity, MainActivity.class);
            }
            activity.finish();

        });

    }

    /**
     * Unlike the other helpers, a failed response shows a toast here. On success the parsed
     * ImageOssBean is cached in app preferences.
     */
    public static void getOssToken(Activity activity){
        new UploadImageApi(activity, baseRestApi -> {
            if(ApiHelper.filterError(baseRestApi)){
                ImageOssBean imageOssBean = JSONUtils.getObject(baseRestApi.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);
            }else {
                RxToast.showToast("oss获取失败");
            }
        }).getOssToken();
    }
}
