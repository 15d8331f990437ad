/*
 * Shows the details of one trading record as a list. initIntentExtras reads the TradingRecordVO
 * passed under DATA. initAdapter binds a DealDetailAdapter to the shared mDatas list. initDatas
 * asks the view holder's setShow for the rows and appends them. initDatas uses mAdapter, so
 * initAdapter must run before it.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_brand.ui.wallet.ui.adapter.DealDetailAdapter;
import com.garvetra.app_brand.ui.wallet.ui.vh.DealDetailVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import java.util.ArrayList;
import java.util.List;

public class DealDetailActivity extends BaseActivity<DealDetailVH> {

    public static final String DATA = "data";
    /**
     * The adapter gets this same list instance, so rows added later appear once
     * notifyDataSetChanged is called.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    private DealDetailAdapter mAdapter;
    private TradingRecordVO query_data;

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // The cast throws ClassCastException if DATA holds another type. If DATA is absent, the
        // value is null and the list stays empty.
        query_data = (TradingRecordVO) bundle.getSerializable(DATA);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DealDetailAdapter(mDatas);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        setTitle("交易详情");
        if (query_data != null) {
            mDatas.addAll(mVH.setShow(query_data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_deal_detail_layout;
    }
}
