/*
 * A paged list of the people an employee invited, with the header showing the income total for the
 * chosen type. The arguments fix type, category and staff id, and initDatas sets the header title
 * and then calls onReload for the first request. doLoadList posts the page, type, category and
 * staffId. One response carries both the header total and the rows, and the rows are repacked into
 * an RSBaseList for the base class's setFill. The loading argument tells the calls apart: 1 is a
 * first load into an empty list, 2 is load more, and 3 is a refresh while rows are already shown.
 */
package com.garvetra.app_brand.ui.shop.employee.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.employee.model.EmployeeModel;
import com.garvetra.app_brand.ui.shop.employee.model.InvitationPeopleBean;
import com.garvetra.app_brand.ui.shop.employee.model.UserAsyncInfo;
import com.garvetra.app_brand.ui.shop.employee.vh.EmployeeIncomeVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import java.util.HashMap;
import java.util.Map;

import function.utils.imageloader.ImageLoader;

/**
 * Commission income of an employee's invitations, one page of rows at a time: type 1 is the
 * settled income, type 2 the amount still to settle. The header shows the total of the type.
 */
public class SettlementIncomeFragment extends BaseListFragment<EmployeeIncomeVH, UserAsyncInfo> {

    /**
     * A value of 1 picks the settled-income title, and any other value picks the still-to-settle
     * title. It defaults to 1 only when the argument is missing from the bundle.
     */
    private int mType;
    private int mCategory;
    private String mStaffId;

    /**
     * The values go into the fragment's arguments Bundle, which Android keeps when it re-creates
     * the fragment.
     */
    public static SettlementIncomeFragment newInstance(int type, int category, String staffId) {
        SettlementIncomeFragment fragment = new SettlementIncomeFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("category", category);
        b.putString("staffId", staffId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(@Nullable Bundle extras) {
        super.initIntentExtras(extras);
        Bundle b = getArguments();
        if (b != null) {
            // Read only when arguments exist. Without any, the fields stay 0, 0 and null, and a
            // type of 0 shows the still-to-settle title.
            mType = b.getInt("type", 1);
            mCategory = b.getInt("category", 0);
            mStaffId = b.getString("staffId");
        }
    }

    @Override
    protected void initDatas() {
        // The base class field is filled from the view holder before onReload starts the first
        // request.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mVH.top_title_tv.setText(mType == 1 ? "已结算收益" : "待结算金额");
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<UserAsyncInfo>(R.layout.item_employee_invited, mData) {
            @Override
            protected void convert(BaseViewHolder holder, UserAsyncInfo item) {
                ImageLoader.loadImage(getActivity(), holder.getView(R.id.iv_user_head), item.getImagePath());
                // Appending "" turns a null name or phone into the text "null" instead of passing
                // null to setText.
                holder.setText(R.id.txt_user_name, item.getNickName() + "");
                holder.setText(R.id.txt_tel_phone, item.getPhone() + "");
                holder.setText(R.id.invite_time_tv, String.format("邀请时间：%s", item.getGmtCreate()));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction is called before the next page is fetched; it is the counterpart
                // of setPullAction in onReload.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    /**
     * loading is 1 when onReload finds the list empty, 3 when rows are already shown, and 2 for
     * load more. Only 1 lets onResponseState change the state layout.
     */
    private void doLoadList(final int loading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("type", mType);
        params.put("category", mCategory);
        params.put("staffId", mStaffId);
        // mPage comes from the base list class, and BaseDTO wraps the parameter map as the request
        // body.
        IRequest.post(getActivity(), ApiConstants.获取员工佣金收益.getUrl(), new BaseDTO<>(params)).loading(isLoading(loading))
                .execute(new AbstractResponse<InvitationPeopleBean>() {
                    @Override
                    public void onSuccess(InvitationPeopleBean result) {
                        EmployeeModel income = result.getData();
                        // The rows are moved into an RSBaseList with the same code and message, so
                        // setFill can handle them like any other list response.
                        RSBaseList<UserAsyncInfo> rows = new RSBaseList<>();
                        rows.setCode(result.getCode());
                        rows.setMsg(result.getMsg());
                        // With no data, rows carries no list and the header total keeps whatever
                        // text it had before.
                        if (income != null) {
                            TextView total = mVH.top_subtitle_tv;
                            // Example: an income of "12.50" shows as "12.50元", and a null income
                            // shows as "0.00元".
                            total.setText(String.format("%s元", income.getIncome() == null ? "0.00" : income.getIncome()));
                            rows.setData(income.getUserAsyncInfo());
                        }
                        // 10 is passed to setFill as the page size.
                        setFill(rows, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // The base class handles the failure first, then the list is marked as
                        // failed.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only the first-load call passes the response on to setStateLayout.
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
        // Example: the first call, with mData empty, passes 1. A pull to refresh after rows have
        // loaded passes 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_employee_income;
    }
}
