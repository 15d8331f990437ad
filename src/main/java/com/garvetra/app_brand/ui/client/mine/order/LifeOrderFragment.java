/*
 * One tab of the life-order list. Each instance carries an order type in its arguments, loads
 * pages of orders for that type through OrderApi, and renders each order as an
 * OrderListItemViewHolder. initView registers the fragment as the search callback on the host
 * LifeOrderManageActivity. A submitted keyword is then stored and requested at once, and later
 * refreshes and page loads through loadListData reuse it. An API error or a missing data array is
 * passed to setListData as an empty list.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.OrderItemModel;
import com.garvetra.app_brand.ui.client.mine.order.viewholder.OrderListItemViewHolder;
import com.garvetra.app_brand.ui.client.shop.api.OrderApi;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class LifeOrderFragment extends RefreshFragment implements ICallback1<String> {

    private BaseEnumManager.LifeOrderType orderType;

    private String searchKeyword;

    @Override
    public void initView() {
        super.initView();
        ((LifeOrderManageActivity) getActivity()).setCallback1(this);
    }

    /**
     * The type is stored in the arguments under "orderType" and read back in onAttach, so the
     * fragment gets it without a custom constructor.
     */
    public static LifeOrderFragment getOrderListFragment(BaseEnumManager.LifeOrderType orderType) {
        LifeOrderFragment fragment = new LifeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, orderType stays null, yet getOrderList reads orderType.type, so every
        // instance must come from getOrderListFragment.
        if (getArguments() != null) {
            orderType = (BaseEnumManager.LifeOrderType) getArguments().getSerializable("orderType");
        }
    }

    @Override
    public void loadListData() {
        // A refresh or page load sends the last searched keyword, if any.
        getOrderList(searchKeyword);
    }

    private void getOrderList(String keyword) {
        OrderApi orderApi = new OrderApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                // The "data" array is parsed into OrderItemModel objects only when
                // ApiHelper.filterError accepts the response. Every other outcome still calls
                // setListData, with an empty list.
                if (ApiHelper.filterError(api)) {
                    JSONArray data = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (data != null) {
                        ArrayList<OrderItemModel> list = JSONUtils.getObjectList(data, OrderItemModel.class);
                        setListData(list);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            }
        });

        // kPage is the page counter inherited from RefreshFragment, and the enum's type value is
        // sent as the filter.
        orderApi.getOrderList(keyword, kPage, orderType.type);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OrderListItemViewHolder(inflateContentView(R.layout.item_order_list_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        // These casts rely on getViewHolder returning only OrderListItemViewHolder and on the list
        // holding only OrderItemModel.
        OrderListItemViewHolder itemViewHolder = (OrderListItemViewHolder) holder;
        OrderItemModel orderItemModel = (OrderItemModel) item;
        itemViewHolder.updateUI(getActivity(), orderItemModel);
    }

    @Override
    public void callback(String s) {
        // The keyword is stored so that later loadListData calls repeat the same search.
        searchKeyword = s;
        getOrderList(s);
    }
}
