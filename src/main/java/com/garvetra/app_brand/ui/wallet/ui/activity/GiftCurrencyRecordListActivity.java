/*
 * Shows the signed-in user's gift currency transaction records as a paged list with
 * pull-to-refresh and load-more. Each load builds a fresh DTO holding the current page and 10
 * rows, and posts it to the 我的礼物币交易记录 endpoint. Results go to setFill, and the mode code (1 first
 * load, 2 load more, 3 reload with rows present) decides the loading indicator and whether the
 * state layout changes. The "筛选" action in the title bar opens GiftCurrencyRecordChooseActivity.
 * Tapping a row opens GiftCurrencyDealDetailActivity with that record.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.wallet.bean.param.GiftCurrencyRecordListDTO;
import com.garvetra.app_brand.ui.wallet.bean.vo.GiftCurrencyRecordListVO;
import com.garvetra.app_brand.ui.wallet.ui.vh.GiftCurrencyRecordListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

/**
 * 交易记录
 */
public class GiftCurrencyRecordListActivity extends BaseListActivity<GiftCurrencyRecordListVH,GiftCurrencyRecordListVO> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录");
        // The right-hand title text is what initEvents wires to the filter screen.
        mVH.tv_right.setText("筛选");
        swipe_to_load_layout=mVH.swipe_to_load_layout;
        // The list is empty here, so this first onReload runs in mode 1.
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.basic_item_divider_1px));
        mVH.swipe_target.addItemDecoration(itemDecoration);
        mAdapter = new CommonAdapter<GiftCurrencyRecordListVO>(R.layout.activity_trading_record_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, GiftCurrencyRecordListVO model) {
                holder.setText(R.id.tv_name, BaseEnumManager.TradeType.getName(model.getTradeCode()));
                holder.setText(com.wb.base.R.id.tv_num,"交易订单号:"+Utils.noNull(model.getOrderNo()));
                holder.setText(R.id.tv_time,Utils.noNull(model.getGmtCreate()));
                // A zero amount takes the income branch, "+0" in red. A negative one such as -7
                // becomes "-7" in dark grey via Math.abs, so the sign is never doubled.
                if(model.getTradeAmount()>=0) {
                    holder.setText(R.id.tv_money, "+"+model.getTradeAmount());
                    holder.setTextColor(R.id.tv_money,Color.parseColor("#EE5D70"));
                }else {
                    holder.setText(R.id.tv_money, "-"+Math.abs(model.getTradeAmount()));
                    holder.setTextColor(R.id.tv_money,Color.parseColor("#222222"));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        // The record goes under the key "data" for the detail screen to read back.
                        bundle.putSerializable("data",model);
                        IStartActivity(bundle,GiftCurrencyDealDetailActivity.class);
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction marks the next fill as a load-more before mode 2 is requested.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen without passing any data, so this list keeps its own
                // unfiltered query.
                IStartActivity(GiftCurrencyRecordChooseActivity.class);
            }
        });
    }

    private void doLoadList(int loading) {
        // A new, unfiltered DTO is built for every request, so nothing from earlier pages carries
        // over except mPage.
        GiftCurrencyRecordListDTO data=new GiftCurrencyRecordListDTO();
        data.setPage(mPage);
        // The rows value of 10 is the same number passed to setFill below.
        data.setRows(10);
        IRequest.post(this, ApiConstants.我的礼物币交易记录.getUrl(), new BaseDTO(data))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<GiftCurrencyRecordListVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<GiftCurrencyRecordListVO> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Failures in every mode go to setListLoadFail.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel res) {
                        super.onResponseState(res);
                        // Only the first load into an empty list updates the state layout; reloads
                        // and load-more never do from here.
                        if (1 == loading) setStateLayout(res);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        // The base onReload still runs, but no request is sent while mVH is null.
        if (mVH == null) return;
        setPullAction();
        // With 0 rows shown, a reload is a first load (mode 1); with rows already present it is
        // mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_list;
    }
}
