/*
 * Lists gift-pack appointment records page by page, and each row can dial the booker's phone.
 * initDatas hands the refresh layout to the base class and starts the first load through onReload.
 * Pull-to-refresh also goes through onReload, and load-more calls doLoadList with code 2. Results
 * and failures are passed to the base-class helpers setFill and setListLoadFail.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.AppointmentPackageListVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.AppointmentPackageListVH;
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

/**
 * 描述: 预约记录
 */
public class AppointmentPackageListActivity extends BaseListActivity<AppointmentPackageListVH, AppointmentPackageListVO> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("预约记录");
        // This must be assigned before onReload, because the base class works on the refresh
        // layout through this field.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // The row binder reads only getters of AppointmentPackageListVO and registers one click
        // listener per bind.
        mAdapter = new CommonAdapter<AppointmentPackageListVO>(R.layout.activity_appointment_package_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, AppointmentPackageListVO model) {
                // Nickname and phone are joined with no separator. For example, nickname A and
                // phone 123 display as "A123".
                helper.setText(R.id.tv_user_name, Utils.noNull(model.getNickName()) + Utils.noNull(model.getPhone()));
                // Appending "" turns the count into text; passing an int directly would make
                // setText treat it as a resource id.
                helper.setText(R.id.tv_shop_num, model.getPeopleNumber() + "");
                helper.setText(R.id.tv_shop_time, Utils.noNull(model.getReceiveTime()));
                helper.setText(R.id.tv_shop_time, Utils.noNull(model.getReceiveTime()));
                helper.setText(R.id.tv_time, Utils.noNull(model.getGmtCreate()));
                helper.setText(R.id.tv_gift_name, Utils.noNull(model.getGiftName()));
                helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing when the row has no phone number, so empty rows never start
                        // a call.
                        if (!Utils.isEmpty(model.getPhone())) {
                            Utils.callPhone(mContext, model.getPhone());
                        }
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
                // setPushAction runs before doLoadList builds its request, which reads mPage.
                setPushAction();
                doLoadList(2);
            }
        });

    }

    /**
     * 获取预约大礼包列表
     */
    private void doLoadList(final int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        // The loading indicator is requested for every call, whatever the load code.
        IRequest.post(mContext, ApiConstants.获取预约大礼包记录.getUrl(), new BaseDTO(dto))
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<AppointmentPackageListVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<AppointmentPackageListVO> result) {
                        // The load code and 10 go to setFill, which merges the page into mData.
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel response) {
                        super.onResponseState(response);
                        // Only code 1 lets the response set the state layout. Load-more and
                        // refresh leave existing rows visible.
                        if (1 == loading) {
                            setStateLayout(response);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list reloads with code 1. Otherwise it uses code 2, the same code load-more
        // passes.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appointment_package_list;
    }
}
