package com.garvetra.app_brand;

import android.app.Activity;
import android.os.Bundle;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.user.LoginActivity;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

/**
 * The launcher: sign-in when no one is signed in, else the main screen of the signed-in side (a merchant's
 * by its check status).
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppContext.getInstance().isLogin()) {
            IntentHelper.startActivity(this, LoginActivity.class);
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            IntentHelper.startActivity(this, UserMainActivity.class);
        } else {
            // A merchant goes where the sign-in routes it (LoginActivity.postCheckStatu), by the check status it saved.
            int status = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStatus();
            if (status == 1 || status == 3) {
                CheckResultActivity.startActivity(this, status);
            } else if (status == 0 && AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
                ShopEntranceBasicInfoActivity.startActivity(this, 0);
            } else if (status == 0) {
                CheckCompanyActivity.startActivity(this, 0);
            } else {
                MainActivity.startActivity(this);
            }
        }
        finish();
    }
}
