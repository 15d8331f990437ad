/*
 * Shows a paged list of flash-sale goods for one sale time slot, given as skTimeId. getInstance
 * stores the slot in the arguments, initIntentExtras reads it back, and initDatas starts the first
 * load through onReload. doLoadList posts the slot and the current mPage to the flash-sale goods
 * endpoint and hands each result to setFill. Pull-to-refresh calls onReload, and reaching the end
 * of the list calls doLoadList with type 2. The adapter shows each item's name, sale price,
 * struck-through price, remaining stock and image.
 */
package com.garvetra.app_brand.ui.client.shop.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.ListSecKillGoodsDTO;
import com.garvetra.app_brand.bean.RSListSecKillGoods;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.shop.viewholder.FlashSaleVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

/**
 * 限时抢购
 */
public class FlashSaleFragment extends BaseListFragment<FlashSaleVH, RSListSecKillGoods> {

    /**
     * Argument key shared by getInstance, which writes it, and initIntentExtras, which reads it.
     */
    public final static String RESULT_SKTIMEID = "skTimeId";

    public static FlashSaleFragment getInstance(String skTimeId) {
        FlashSaleFragment newsListFragment = new FlashSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SKTIMEID, skTimeId);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    private String query_skTimeId;
    @Override
    protected void initIntentExtras(Bundle arguments) {
        super.initIntentExtras(arguments);
        // Bundle.getString returns null when the key is absent, so a fragment built without
        // getInstance requests with a null slot.
        query_skTimeId = arguments.getString(RESULT_SKTIMEID);
    }

    @Override
    protected void initDatas() {
        // The base class field is filled from the view holder before the first load starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Called before doLoadList, which reads mPage when it builds the request.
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
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider1px(getActivity()));
        mAdapter = new CommonAdapter<RSListSecKillGoods>(R.layout.item_flashsale, mData) {
            @Override
            protected void convert(BaseViewHolder holder, RSListSecKillGoods item) {
                holder.setText(R.id.tv_goods_name, item.getName());
                holder.setText(com.wb.base.R.id.tv_price, item.getSkPrice());
                TextView tv_price_dz = (TextView) holder.getView(R.id.tv_price_dz);
                tv_price_dz.setText("￥" + item.getScribingPrice());
                // setPaintFlags replaces all of the view's paint flags with just the
                // strike-through flag.
                tv_price_dz.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The stock is formatted with %s, so a remaining stock of 3 shows as 仅剩3件.
                holder.setText(R.id.tv_mine_userLable, String.format("仅剩%s件",item.getRemainStock()));
                ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
                ImageLoader.loadImage(getActivity(), imageView, item.getImagePath());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }
    //type处理
    //1 初始化数据
    //2 加载下一页
    //3 刷新
    private void doLoadList(final int type) {

        ListSecKillGoodsDTO dto = new ListSecKillGoodsDTO();
        dto.setSkTimeId(query_skTimeId);
        dto.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.限时抢购商品列表.getUrl(), new BaseDTO(dto))
                .loading(isLoading(type)).execute(new AbstractResponse<RSBaseList<RSListSecKillGoods>>() {
            @Override
            public void onSuccess(RSBaseList<RSListSecKillGoods> data) {
                setFill(data, type, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Failures of every load type end in setListLoadFail, while the state layout is
                // updated only for the initial load.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only the initial load (type 1) passes the response on to setStateLayout.
                if (1 == type) setStateLayout(responseModel);
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list means an initial load, and anything else means a refresh. On first open,
        // with no items, type 1 is sent; a pull after 10 items are shown sends type 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_flash_sale;
    }
}
