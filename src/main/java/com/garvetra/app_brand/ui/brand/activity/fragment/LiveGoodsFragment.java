/*
 * Lists the live seckill goods one page at a time and opens the goods detail screen when a row is
 * tapped. Each load posts kPage to the seckill endpoint. The returned items are passed to
 * setListData, or an empty list when the result is null, empty or failed. Rows are built with
 * LiveGoodsSpikeVH and bound from SkillGoodsInfoModel, and a 10px divider is added to the list in
 * initView.
 */
package com.garvetra.app_brand.ui.brand.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.SkillGoodsInfoModel;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.activity.viewholder.LiveGoodsSpikeVH;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

/**
 * 商品秒杀
 */
public class LiveGoodsFragment extends RefreshFragment {


    /**
     * Takes no arguments and puts nothing in the fragment's arguments; loading depends only on
     * kPage.
     */
    public static LiveGoodsFragment newInstance() {
        LiveGoodsFragment fragment = new LiveGoodsFragment();
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Added after super.initView(). Each initView call adds one more decoration, so it must
        // run once per view.
        mRecyclerView.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
    }

    private void doLoadList() {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(kPage);
        IRequest.post(getActivity(), ApiConstants.直播商品秒杀.getUrl(), new BaseDTO(dto)).loading(false)
                .execute(new AbstractResponse<RSBaseList<SkillGoodsInfoModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<SkillGoodsInfoModel> list) {
                        // A non-empty page is passed to setListData. A null or empty result passes
                        // an empty list.
                        if (list != null && list.getData() != null && list.getData().size() > 0) {
                            setListData(new ArrayList(list.getData()));
                        } else {
                            setListData(new ArrayList());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A failed request is shown the same way as an empty page.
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
        return new LiveGoodsSpikeVH(inflateContentView(R.layout.item_live_goods_ms));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, final int position, final int realPosition, final Object item) {
        LiveGoodsSpikeVH vh = (LiveGoodsSpikeVH) holder;
        // Declared final so the click listener below can capture this row's model.
        final SkillGoodsInfoModel goodsModel = (SkillGoodsInfoModel) item;
        vh.updateUI(getContext(), goodsModel);
        // A new listener is set on every bind, replacing the one from the row's earlier item, so a
        // recycled row opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String by concatenation before it is handed to
                // GoodsDetailsActivity.start.
                GoodsDetailsActivity.start(getActivity(), goodsModel.getId() + "");
            }
        });
    }
}
