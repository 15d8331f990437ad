/*
 * Shows local-life coupon orders of a single status in a paged list and opens the detail screen
 * for a tapped order. The status enum is stored in the fragment arguments by newInstance, read
 * back in initIntentExtras, and sent as a JSON filter on each list request. Responses go to the
 * base class's setFill, which updates the shared mData list that the adapter renders. Each row
 * colours its status and shows the display name looked up from the status code.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.activity.viewholder.LiveGoodsVH;
import com.garvetra.app_brand.ui.shop.localLife.bean.param.LocalLifeOrderDTO;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.LocalLifeOrderDetailActivity;
import com.garvetra.app_brand.ui.shop.model.LocalLifeOrderModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import org.jetbrains.annotations.NotNull;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

/**
 * 本地生活券订单页面
 */
public class LocalLifeOrderFragment extends BaseListFragment<LiveGoodsVH, LocalLifeOrderModel> {


    /**
     * Order status whose state value filters every list request; it is null until initIntentExtras
     * runs.
     */
    private BaseEnumManager.LocalLifeOrderStatus mOrderStatus;

    /**
     * The enum is serialised into the arguments under "status", so this factory must be used;
     * initIntentExtras reads that key back.
     */
    public static LocalLifeOrderFragment newInstance(BaseEnumManager.LocalLifeOrderStatus orderStatus) {
        LocalLifeOrderFragment fragment = new LocalLifeOrderFragment();
        Bundle b = new Bundle();
        b.putSerializable("status", orderStatus);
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
        // Reads getArguments() rather than the extras parameter, because the value was stored
        // there by newInstance.
        mOrderStatus = (BaseEnumManager.LocalLifeOrderStatus) getArguments().getSerializable("status");
    }

    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Binds the base-class swipe field first, then starts the first load with code 1 because
        // mData is still empty.
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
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
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The order id is turned into a string by concatenation and passed as the extra
                // for the detail activity.
                IntentHelper.startActivity(getActivity(), LocalLifeOrderDetailActivity.class, "" + mData.get(position).getOrderId());
            }
        });
    }

    @CallSuper
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<LocalLifeOrderModel>(R.layout.item_local_live_life_order, mData) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, LocalLifeOrderModel data) {
                RoundedImageView goodsImg = holder.getView(R.id.goods_img);
                TextView shopNameTv = holder.getView(R.id.shop_name_tv);
                TextView statusTv = holder.getView(R.id.status_tv);
                TextView goodsNameTv = holder.getView(R.id.goods_name_tv);
                TextView specsNameTv = holder.getView(R.id.goods_normal_tv);
                TextView priceTv = holder.getView(R.id.goods_price_tv);
                TextView numberTv = holder.getView(R.id.goods_count_tv);
                TextView payPriceTv = holder.getView(R.id.txt_total_price);
                ImageLoader.loadImage(getActivity(), goodsImg, data.getImagePath());
                shopNameTv.setText(data.getShopName());
                statusTv.setText(data.getStatus());
                goodsNameTv.setText(data.getName());
                specsNameTv.setText(data.getSpecsName());
                numberTv.setText("x" + data.getNumber());
                // Price values are formatted to two decimals, so 12.5 becomes "¥12.50".
                priceTv.setText("¥" + String.format("%.2f", Double.valueOf(data.getPrice())));
                payPriceTv.setText("¥" + String.format("%.2f", Double.valueOf(data.getPayPrice())));
                // The raw status code is compared with the 待使用 and 待评价 states; those two get the
                // accent colour and every other status is grey.
                if (BaseEnumManager.LocalLifeOrderStatus.待使用.state.equals(data.getStatus())
                        || BaseEnumManager.LocalLifeOrderStatus.待评价.state.equals(data.getStatus())) {
                    statusTv.setTextColor(Color.parseColor("#F78058"));
                } else {
                    statusTv.setTextColor(Color.parseColor("#999999"));
                }
                // Replaces the raw code set earlier with the display name that getName returns for
                // it.
                statusTv.setText(BaseEnumManager.LocalLifeOrderStatus.getName(data.getStatus()));

            }

        };
        // Both automatic and manual load-more in the adapter module are off, and no swipe
        // load-more listener is set, so only refresh and the adapter's OnMoreLoadListener start
        // requests.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * Builds a JSON body holding the selected status state, an empty name and the current mPage,
     * then posts it. The loading code follows the same scheme as a list reload: 1 when the list is
     * empty, 3 otherwise.
     */
    private void doLoadList(final int loading) {
        LocalLifeOrderDTO localLifeOrderDTO = new LocalLifeOrderDTO();
        localLifeOrderDTO.setName("");
        localLifeOrderDTO.setStatus(mOrderStatus.state);
        localLifeOrderDTO.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.本地生活券订单.getUrl(), new BaseDTO(localLifeOrderDTO))
                .contentType("application/json")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<LocalLifeOrderModel>>() {

                    @Override
                    public void onSuccess(RSBaseList<LocalLifeOrderModel> result) {
                        // Hands the result, the loading code and 10 to the base setFill, which
                        // updates mData and the list state.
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
                        // Only a code-1 load updates the state layout, so refreshing an existing
                        // list keeps its rows on screen.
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
        // Marks the load as a pull and picks code 1 for an empty list or 3 when rows are already
        // shown.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_live;
    }

}
