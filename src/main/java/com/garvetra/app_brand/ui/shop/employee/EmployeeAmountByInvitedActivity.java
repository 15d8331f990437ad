/*
 * Lists orders placed by people an employee invited, with a total shown above the list. The list
 * is paged: initEvents hooks load-more to fetch the next page in mode 2 and pull-to-refresh to
 * onReload, which picks mode 1 for an empty list and 3 otherwise. doLoadList posts the current
 * page number to the store life-coupon list endpoint and hands the result to setFill with a page
 * size of 10; a failed request marks the list load as failed.
 */
package com.garvetra.app_brand.ui.shop.employee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.employee.vh.EmployeeInviteCountVH;
import com.garvetra.app_brand.ui.shop.localLife.bean.vo.StoreCouponListVO;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.widget.imageview.RoundedImageView;

public class EmployeeAmountByInvitedActivity extends BaseListActivity<EmployeeInviteCountVH, StoreCouponListVO> {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_employee_invite_count;
    }

    @Override
    protected void initDatas() {
        setTitle("被邀请人下单总额");

        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mVH.top_title_tv.setText("邀请人在本店下单总额(元)");
        // The total starts at 0.00; nothing in this class changes it afterwards.
        mVH.top_subtitle_tv.setText("0.00");

        // Two empty items go into mData before any request, so the list shows two rows and an
        // onReload would pick mode 3 rather than 1.
        mData.add(new StoreCouponListVO());
        mData.add(new StoreCouponListVO());
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Marks the action as a push before loading in mode 2, pairing with setPullAction
                // in onReload.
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

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The layout manager and divider are set before the adapter is attached below.
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(mContext));
        // The adapter is built on the same mData list, so items added to mData, such as the two
        // from initDatas, appear as rows.
        mAdapter = new CommonAdapter<StoreCouponListVO>(R.layout.item_local_live_life_order, mData) {
            @Override
            protected void convert(BaseViewHolder holder, StoreCouponListVO item) {
                RoundedImageView goodsImg = holder.getView(R.id.goods_img);
                TextView shopNameTv = holder.getView(R.id.shop_name_tv);
                TextView statusTv = holder.getView(R.id.status_tv);
                TextView goodsNameTv = holder.getView(R.id.goods_name_tv);
                TextView goodsNormalTv = holder.getView(R.id.goods_normal_tv);
                TextView goodsPriceTv = holder.getView(R.id.goods_price_tv);
                TextView goodsCountTv = holder.getView(R.id.goods_count_tv);
                TextView txtTotalPrice = holder.getView(R.id.txt_total_price);
                TextView inviterTv = holder.getView(R.id.inviter_tv);
                // Every row shows the inviter line, whatever the item holds.
                inviterTv.setVisibility(View.VISIBLE);
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * loading selects the mode: 1 is the first load into an empty list, 2 is load-more, 3 is a
     * refresh of a non-empty list; it feeds isLoading for the progress indicator and setFill for
     * the result.
     */
    private void doLoadList(int loading) {
        BaseListDTO parameter = new BaseListDTO();
        // mPage comes from the base class and is sent as the page to fetch.
        parameter.setPage(mPage);
        PostRequest request = (PostRequest) IRequest.post(mContext, ApiConstants.店铺端_生活券列表.getUrl(), new BaseDTO<>(parameter)).loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBaseList<StoreCouponListVO>>() {

            @Override
            public void onSuccess(RSBaseList<StoreCouponListVO> results) {
                // 10 is the page size passed to setFill along with the mode.
                setFill(results, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only the first load (mode 1) updates the state layout; load-more and refresh
                // leave it as it is.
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
        // Example: with the two initial items mData.size() is 2, so the mode is 3; with an empty
        // list it becomes 1.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
