/*
 * Hosts a two-tab pager of image-text and video content lists for an optional author filter, with
 * a title-bar action that opens a publish popup. Launch extras are read before the base class's
 * onCreate runs, so they are available to any setup it triggers. The activity registers on the
 * shared event bus during data setup and unregisters in onDestroy, and a flag keeps each of those
 * calls from running twice.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.popup.PublishPopup;
import com.garvetra.app_brand.ui.dynamic.video.VideoDynamicFragment;
import com.garvetra.app_brand.ui.dynamic.viewholder.DynamicVH;
import com.garvetra.app_brand.ui.user.image.ImgTextDynamicFragment;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.event.BusProvider;
import function.utils.ArrayUtils;

import java.util.ArrayList;

public class DynamicActivity extends BaseActivity<DynamicVH> {

    /** Opens the dynamics with no author filter (the brand and store home grids). */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, DynamicActivity.class));
    }

    /**
     * Both values travel as plain string extras. The no-argument overload sets neither extra, so
     * both fields stay null in that case.
     */
    public static void startActivity(Context mContext, String mAuthorIdArray, String mLoginUserId) {
        Intent mIntent = new Intent(mContext, DynamicActivity.class);
        mIntent.putExtra("authorIdArray", mAuthorIdArray);
        mIntent.putExtra("mLoginUserId", mLoginUserId);
        mContext.startActivity(mIntent);
    }

    //创作者ID
    String mAuthorIdArray;

    //登录用户id
    String mLoginUserId;

    UserModel userModel;

    /**
     * getStringExtra returns null for a missing key, which is the case when the activity is
     * launched through the one-argument startActivity.
     */
    private void getKeyParam() {
        mAuthorIdArray = getIntent().getStringExtra("authorIdArray");
        mLoginUserId = getIntent().getStringExtra("mLoginUserId");
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void onCreate(Bundle mSavedInstance) {
        // Must run before super.onCreate so the fields are already set for whatever setup the base
        // class performs there.
        getKeyParam();
        super.onCreate(mSavedInstance);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.actiivty_dynamic;
    }

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles, matched by index to the fragments list: the first labels the image-text fragment
     * and the second the video one.
     */
    private String[] mStrings = {"图文", "视频"};

    /**
     * Tracks bus registration so register and unregister each happen at most once per registered
     * period.
     */
    private boolean isRegisterEvent;

    @Override
    protected void initDatas() {
        registerEvent();
        setTitle("动态");
        mVH.tv_right.setText("发布");

    }

    @Override
    protected void initEvents() {
        // Each tap reports an analytics event, then builds a new popup and shows it.
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.INSTANCE.reportData("release_all");
                PublishPopup mPopup = new PublishPopup(DynamicActivity.this);
                new XPopup.Builder(DynamicActivity.this)
                        .asCustom(mPopup).show();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // Added in the same order as mStrings so each tab title lines up with its page.
        fragments.add(ImgTextDynamicFragment.getInstance(mAuthorIdArray, mLoginUserId));

        fragments.add(VideoDynamicFragment.getInstance(mAuthorIdArray, mLoginUserId));

        BaseFragmentPagerAdapter fmPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                ArrayUtils.getStringList(mStrings), fragments);

        mVH.viewPager.setAdapter(fmPagerAdapter);

        // Linking the tabs after the adapter is set lets the tab layout create one tab per page,
        // titled by the adapter.
        mVH.tabLayout.setupWithViewPager(mVH.viewPager);

    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering to this activity
        // while it is being torn down.
        unRegisterEvent();
        super.onDestroy();
    }

    private void registerEvent() {
        // The flag makes repeat calls a no-op, so the bus never sees a double registration.
        if (!isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    private void unRegisterEvent() {
        // Skipped when never registered, so onDestroy is harmless even if initDatas did not run.
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }


}
