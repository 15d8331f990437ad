/*
 * Shows a paged, pull-to-refresh list of gift-package redemption records, with a right-side drawer
 * that filters them by a start and end time. mDto carries the page number and the optional time
 * range. Every load path ends in doLoadList, which posts mDto and hands the rows to setFill: first
 * open, pull refresh, load-more, applying the filter and resetting it. The time labels also act as
 * state. The filter is applied only when neither label still shows its placeholder text, and the
 * reset button restores both placeholders and clears the times in mDto.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.ChargeOffListDTO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.ChargeOffListVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.ReservationVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.ChargeOffListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.basic.widget.ITextView;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.DateUtils;
import function.utils.ToastUtils;
import function.widget.pickerview.builder.TimePickerBuilder;

/**
 * 核销记录
 */
public class ChargeOffListActivity extends BaseListActivity<ChargeOffListVH, ReservationVO> {

    /**
     * Request body shared by every load. Its page is overwritten from mPage before each post. Its
     * start and end times stay set until the reset button clears them, so refreshes and load-more
     * keep the current filter.
     */
    private ChargeOffListDTO mDto = new ChargeOffListDTO();


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("核销记录");
        // Assigned before onReload runs, so the very first load already has this layout's refresh
        // container set on the base list class.
        this.swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds four text fields of a ReservationVO, and every value goes through
        // Utils.noNull before it is set.
        mAdapter = new CommonAdapter<ReservationVO>(R.layout.activity_charge_off_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, ReservationVO data) {
                holder.setText(R.id.tv_gift_name, Utils.noNull(data.getGiftName()));
                holder.setText(R.id.tv_gift, Utils.noNull(data.getGaveGift()));
                holder.setText(R.id.tv_user_name, Utils.noNull(data.getUseName()));
                holder.setText(R.id.tv_shop_time, Utils.noNull(data.getUseTime()));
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
        // Load-more marks a push action and passes 2, so onResponseState never forwards its result
        // to setStateLayout; only a load with 1 does that.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {

            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVH.dl_right.openDrawer(Gravity.RIGHT);
            }
        });

        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(mVH.tv_start_time);
            }
        });
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(mVH.tv_end_time);
            }
        });
        mVH.tv_left_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels and the stored times in mDto are reset, and the list is reloaded
                // without a time filter.
                mVH.tv_start_time.selectedState(true);
                mVH.tv_end_time.selectedState(true);
                mVH.tv_start_time.setText("请选择开始时间");
                mVH.tv_end_time.setText("请选择结束时间");
                mDto.setStartTime(null);
                mDto.setEndTime(null);

                mVH.dl_right.closeDrawer(Gravity.RIGHT);
                onReload();
            }
        });
        mVH.tv_right_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label texts are compared with their placeholder strings to tell whether both
                // times were picked. If either is still a placeholder, a toast asks for a time and
                // no request is sent.
                if (mVH.tv_end_time.getText().toString().equals("请选择结束时间") || mVH.tv_start_time.getText().toString().equals("请选择开始时间")) {
                    ToastUtils.show("选择核销时间");
                } else {
                    // The times are sent as the label text, in the yyyy-MM-dd HH:mm:ss form that
                    // selectTime writes.
                    mDto.setEndTime(mVH.tv_end_time.getText().toString());
                    mDto.setStartTime(mVH.tv_start_time.getText().toString());
                    onReload();
                }
            }
        });


    }

    /**
     * loading is 1 for a load onto an empty list and 2 otherwise. It is passed through to setFill
     * and decides whether the response state reaches setStateLayout.
     */
    private void doLoadList(final int loading) {
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.核销大礼包记录.getUrl(), new BaseDTO(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBase<ChargeOffListVO>>() {
                    @Override
                    public void onSuccess(RSBase<ChargeOffListVO> response) {
                        RSBaseList<ReservationVO> listVO = new RSBaseList<ReservationVO>();
                        listVO.setMsg(response.getMsg());
                        // With null data the wrapper gets only the message and no rows, and tv_num
                        // keeps its previous text.
                        if (response.getData() != null) {
                            listVO.setData(response.getData().getGiftUserRecord());
                            // The count comes from totalNumber in the response, not from the
                            // number of rows in this page.
                            mVH.tv_num.setText("共" + response.getData().getTotalNumber() + "家门店");
                        }
                        setFill(listVO, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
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
        // Example: on first open mData is empty, so doLoadList(1) runs and onResponseState calls
        // setStateLayout. A pull refresh after rows are shown passes 2, so setStateLayout is
        // skipped.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    /**
     * 选择时间
     */
    private void selectTime(ITextView view) {
        // The callback writes the picked date into the tapped label in yyyy-MM-dd HH:mm:ss form
        // and marks the label selected. mDto changes only when the confirm button is pressed.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            view.selectedState(true);
            view.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm:ss"));
        }).isDialog(true);
        // All six picker columns are enabled, so seconds are picked too, matching the format
        // written by the callback.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, true});
        pickerBuilder.build().show();

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_charge_off_list;
    }


}
