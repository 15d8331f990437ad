/*
 * Shows the brand's local life coupon list. It requests one page per load and binds each item as
 * an RSStoreCouponList through LocalLifeVH. The flow matches the other list fragments:
 * loadListData calls doLoadList, which posts kPage and passes the returned items, or an empty
 * list, to setListData.
 */
package com.garvetra.app_brand.ui.brand.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.activity.viewholder.LocalLifeVH;
import com.garvetra.app_brand.ui.goods.bean.result.RSStoreCouponList;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

/**
 * 生活券
 */
public class LocalLifeFragment extends RefreshFragment {

    /**
     * Adds no arguments; the fragment needs none to load its list.
     */
    public static LocalLifeFragment newInstance(){
        LocalLifeFragment fragment = new LocalLifeFragment();
        return fragment;
    }

    private void doLoadList() {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(kPage);
        // Posts to the brand life coupon list URL with the current kPage.
        IRequest.post(getActivity(), ApiConstants.品牌商生活券列表.getUrl(), new BaseDTO(dto)).loading(false)
                .execute(new AbstractResponse<RSBaseList<RSStoreCouponList>>() {
                    @Override
                    public void onSuccess(RSBaseList<RSStoreCouponList> list) {
                        if (list != null) {
                            // A non-empty page is handed on. A null or empty result hands on
                            // an empty list.
                            if (list.getData() != null && list.getData().size() > 0) {
                                setListData(new ArrayList(list.getData()));
                                // return skips the empty-list call below, so setListData runs once
                                // per success.
                                return;
                            }
                        }
                        // Reached when list is null, its data is null, or the page has no items.
                        setListData(new ArrayList());
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A failure also hands on an empty list.
                        setListData(new ArrayList());
                    }

                    @Override
                    public void onResponseState(ResponseModel model) {
                        super.onResponseState(model);
                    }
                });
    }

    @Override
    public void loadListData() {

        doLoadList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type uses the item_local_life row.
        return new LocalLifeVH(inflateContentView(R.layout.item_local_life));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int realPosition, Object item) {

        LocalLifeVH vh = (LocalLifeVH) holder;
        // The cast matches the element type that doLoadList passes to setListData.
        RSStoreCouponList data = (RSStoreCouponList) item;
        vh.updateUI(getContext(),data);

    }
}
