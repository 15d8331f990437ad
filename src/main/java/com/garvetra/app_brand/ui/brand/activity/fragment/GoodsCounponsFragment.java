/*
 * Shows a paged list of goods coupons using the RefreshFragment scaffolding. loadListData starts
 * doLoadList. That method posts the base class's current page number kPage, in a BaseListDTO
 * wrapped in BaseDTO, to the goods coupon list URL, and feeds the result to setListData.
 * getViewHolder inflates one coupon row, and BindViewHolder casts each item to GoodsCouponModel,
 * so setListData must receive only that type here.
 */
package com.garvetra.app_brand.ui.brand.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.activity.model.GoodsCouponModel;
import com.garvetra.app_brand.ui.brand.activity.viewholder.GoodsCounponsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

/**
 * 商品优惠券
 */
public class GoodsCounponsFragment extends RefreshFragment {

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadListData() {
        doLoadList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored: every row uses the same coupon layout.
        return new GoodsCounponsVH(inflateContentView(R.layout.item_live_goods_counpons));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, final int position, final int realPosition, final Object item) {
        GoodsCounponsVH vh = (GoodsCounponsVH) holder;
        // The cast holds because doLoadList in this class hands only GoodsCouponModel lists to
        // setListData.
        GoodsCouponModel model = (GoodsCouponModel) item;
        vh.updateUI(getContext(), model);
    }

    private void doLoadList() {
        BaseListDTO dto = new BaseListDTO();
        // kPage is read when the request is built, so the page sent is whatever number the base
        // class holds at that moment.
        dto.setPage(kPage);
        // The response is parsed as RSBaseList, whose getData() holds this page's coupons.
        IRequest.post(getActivity(), ApiConstants.商品优惠券列表.getUrl(), new BaseDTO(dto)).loading(false)
                .execute(new AbstractResponse<RSBaseList<GoodsCouponModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsCouponModel> list) {
                        // setListData gets the page's items, or an empty list for a null or empty
                        // result, as on a failure.
                        if (list != null && list.getData() != null && list.getData().size() > 0) {
                            setListData(new ArrayList(list.getData()));
                        } else {
                            setListData(new ArrayList());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // On failure setListData gets an empty list, as for an empty page.
                        setListData(new ArrayList());
                    }

                    @Override
                    public void onResponseState(ResponseModel model) {
                        super.onResponseState(model);
                    }
                });
    }

    @Override
    protected int getSpacingInPixels() {
        // Zero spacing, so rows here get no item gap, unlike the divider LiveGoodsFragment adds.
        return 0;
    }
}
