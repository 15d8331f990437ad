/*
 * Shows one customer-service entry in full. The list screen puts the tapped ServiceModel into the
 * extras under RESULT_DATA, initIntentExtras reads it back, and initDatas writes its title to the
 * title bar and its content to the holder's tv_content.
 */
package com.garvetra.app_brand.ui.service;

import android.os.Bundle;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.service.vh.ServiceDetailViewHolder;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;

/**
 * Description：客服中心详情
 */
public class ServiceDetailActivity extends BaseActivity<ServiceDetailViewHolder> {

    /**
     * Extra key shared with ServiceListActivity, which stores the tapped row's model under it.
     */
    public static final String RESULT_DATA = "data";
    private ServiceModel query_vo;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // If the key is absent, query_vo stays null, and initDatas then skips filling the screen.
        query_vo = (ServiceModel) extras.getSerializable(RESULT_DATA);
    }

    @Override
    protected void initDatas() {
        if (null != query_vo) {
            // The title goes through Utils.noNull, while the content is passed to setText as it
            // is.
            setTitle(Utils.noNull(query_vo.getTitle()));
            mVH.tv_content.setText(query_vo.getContent());
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_detail;
    }

}
