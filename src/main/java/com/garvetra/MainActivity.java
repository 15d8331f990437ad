/*
 * The main screen after sign-in, with a bottom bar of two tabs. The home tab holds the store
 * fragment or the brand fragment depending on the app type from AppManager, and the second tab
 * holds the mine fragment. onCreate builds the EasyNavigationBar over those fragments and selects
 * the tab passed in the "index" extra. initData fetches a signature for the saved user through
 * UserApi and signs in to MLVBLiveRoom with it. The back key goes to DoubleClickExitUtils.
 */
package com.garvetra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.BaseLiveActivity;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;
import com.garvetra.app_brand.ui.shop.main.HomeBrandFragmentV13;
import com.garvetra.app_shop.home.fragment.HomeMineFragmentV13;
import com.garvetra.app_shop.home.fragment.HomeShopFragmentV13;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.utils.DoubleClickExitUtils;
import function.utils.JSONUtils;
import function.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;

/**
 * 商家版主页面: the home tab of the signed-in side (brand or store) and the mine tab.
 */
public class MainActivity extends BaseLiveActivity {

    /**
     * Read in onCreate; when the extra is absent the index defaults to 0, the home tab.
     */
    private static final String EXTRA_INDEX = "index";

    /**
     * Passes no index, so the screen opens on tab 0.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Opens the main screen on a new task at the given tab, closing every screen before it.
     */
    public static void startActivityClearTask(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        // FLAG_ACTIVITY_NEW_TASK also lets this start from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private EasyNavigationBar navigationBar;
    /**
     * tabText, normalIcon, selectIcon and fragments are parallel arrays: entry i of each describes
     * tab i. All of them hold two entries.
     */
    private String[] tabText = {"首页", "我的"};
    private int[] normalIcon = {R.mipmap.icon_home, R.mipmap.icon_me};
    private int[] selectIcon = {R.mipmap.icon_home_check, R.mipmap.icon_me_check};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Created in onCreate; onKeyDown needs it for the back key.
     */
    private DoubleClickExitUtils doubleClickExitUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doubleClickExitUtils = new DoubleClickExitUtils(this);
        navigationBar = findViewById(R.id.navigationBar);
        // A store account gets the store home, a brand account the brand home.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
            fragments.add(new HomeShopFragmentV13());
        } else {
            fragments.add(new HomeBrandFragmentV13());
        }
        // The mine fragment is always added second, so it is tab 1 whatever the app type.
        fragments.add(new HomeMineFragmentV13());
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
        // Runs after build, on the tabs build made. For example, startActivityClearTask(context,
        // 1) opens on the mine tab.
        navigationBar.selectTab(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void initData() {
        // The user info is the one saved in AppPref at sign-in.
        getSign(AppContext.getInstance().getAppPref().getUserInfoV1());
    }

    /** Signs the account in to the live room (MLVBLiveRoom) with its signature, as the user side does. */
    private void getSign(UserInfoBean user) {
        // The callback builds the login only when ApiHelper.filterError accepts the reply.
        // get_Sign sends the request after the callback is attached.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.sdkAppID = 0L;
                loginInfo.userID = user.getUserId();
                // The signature is the "data" field of the reply's JSON.
                loginInfo.userSig = JSONUtils.getString(api.responseData, "data");
                // TextUtils.isEmpty covers both null and "", so a user without a nickname is named
                // by their user id.
                loginInfo.userName = TextUtils.isEmpty(user.getNickName()) ? user.getUserId() : user.getNickName();
                loginInfo.userAvatar = user.getHeadImgPath();
                // Both results are only logged; a failed sign-in is not retried here.
                MLVBLiveRoom.sharedInstance(this).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                    @Override
                    public void onError(int errorCode, String info) {
                        Log.i("MainActivity", "onError: errorCode = " + errorCode + " info = " + info);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("MainActivity", "onSuccess: ");
                    }
                });
            }
        }).get_Sign();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key's result comes from doubleClickExitUtils; every other key goes to the
            // superclass.
            return doubleClickExitUtils.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
