package com.garvetra.app_brand;

import android.app.Activity;
import android.os.Bundle;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.user.LoginActivity;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

/**
 * The launcher: sign-in when no one is signed in, else the main screen of the signed-in side.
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
            MainActivity.startActivity(this);
        }
        finish();
    }
}
