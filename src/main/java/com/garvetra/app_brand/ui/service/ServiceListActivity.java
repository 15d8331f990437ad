/*
 * Paged list of customer-service entries. initDatas hands the SwipeToLoadLayout to the base class
 * and calls onReload, and doLoadList posts the current page to the service-center list endpoint;
 * setFill merges the result into mData, which backs the adapter. Pull-to-refresh calls onReload
 * again, reaching the list end calls doLoadList(2) after setPushAction, and tapping a row opens
 * ServiceDetailActivity with that row's ServiceModel. The mode passed to doLoadList decides,
 * through isLoading, whether a loading indicator is requested, and whether the response drives the
 * state layout.
 */
package com.garvetra.app_brand.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.service.vh.ServiceListViewHolder;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

public class ServiceListActivity extends BaseListActivity<ServiceListViewHolder, ServiceModel> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the shared mData list, so whatever setFill puts there is what
        // the rows show.
        mAdapter = new CommonAdapter<ServiceModel>(R.layout.activity_call_center_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, ServiceModel model) {
                helper.setText(R.id.tv_title, Utils.noNull(model.getTitle()));
                // Each binding attaches a new listener that captures this row's model, so a tap
                // opens the item bound at that moment even after the row is reused.
                ServiceModel vo = model;
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ServiceDetailActivity.RESULT_DATA, vo);
                        IStartActivity(bundle, ServiceDetailActivity.class);
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        setTitle("客服中心");
        // Assigned before onReload so the base class already has the swipe layout when the first
        // request runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        // Relies on mAdapter, which is created in initAdapter; if initEvents ran before it, this
        // call would throw a NullPointerException.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction precedes the request because doLoadList reads mPage when building
                // the request body; mode 2 marks it as a load-more.
                setPushAction();
                doLoadList(2);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_list;
    }

    // loading: 1 = first load, 2 = load more, 3 = refresh
    private void doLoadList(final int loading) {
        BaseListDTO baseDTO = new BaseListDTO();
        baseDTO.setPage(mPage);
        // The page DTO is wrapped in a BaseDTO to form the POST body.
        PostRequest postRequest = IRequest.post(this, ApiConstants.客服中心列表.getUrl(), new BaseDTO<BaseListDTO>(baseDTO));
        postRequest.loading(isLoading(loading));
        postRequest.execute(new AbstractResponse<RSBaseList<ServiceModel>>() {
            @Override
            public void onSuccess(RSBaseList<ServiceModel> dataResult) {
                // The mode is passed on to setFill so it can treat first load, load-more and
                // refresh differently; 10 goes along as given.
                setFill(dataResult, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Any failure, including one during load-more, is reported to the base class
                // through setListLoadFail.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only the first load (mode 1) passes the response to setStateLayout; refreshes
                // and load-more leave the current screen as it is.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on first open mData is empty, so the mode is 1; a pull-to-refresh after rows
        // have loaded finds mData.size() > 0, so the mode is 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
