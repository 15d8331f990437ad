/*
 * Base activity that passes itself to TCHelper.addLiveRoomListener on every resume, so it
 * registers again each time it returns to the foreground.
 */
package com.garvetra.app_brand.base;

import com.garvetra.app_brand.helper.TCHelper;

import function.base.activity.BaseActivity;

public abstract class BaseLiveActivity extends BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCHelper.addLiveRoomListener(this);
    }
}
