/*
 * Shows one refreshable page of shop goods, hot or recommended, chosen by the PageType passed to
 * getGoodsListFragment. onAttach reads the type back, and loadListData asks BrandGoodsApi for page
 * kPage of the matching list. The callback turns the "data" array into GoodsModel items for
 * setListData, and ShopGoodsViewHolder rows display them.
 */
package com.garvetra.app_brand.ui.client.shop.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.client.shop.viewholder.ShopGoodsViewHolder;
import com.wb.base.enums.PageType;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GoodsListFragment extends RefreshFragment {

    private PageType pageType;

    public static GoodsListFragment getGoodsListFragment(PageType pageType) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // With no arguments, pageType stays null, which loadListData treats as the recommended
            // list.
            pageType = (PageType) getArguments().getSerializable("pageType");
        }
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        BrandGoodsApi api = new BrandGoodsApi(getContext(), result -> {
            // Results that arrive after the fragment is destroyed are dropped.
            if (isDestory) {
                return;
            }
            // Every failure path, whether an error result or a missing "data" array, still calls
            // setListData with an empty list.
            if (ApiHelper.filterError(result)) {
                JSONArray array = JSONUtils.getJSONArray(result.responseData, "data", null);
                if (array != null) {
                    List<GoodsModel> mList = JSONUtils.getObjectList(array, GoodsModel.class);
                    setListData(mList);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // Only 热销商品 selects the hot list; any other value, null included, selects the recommended
        // one.
        if (pageType == PageType.热销商品) {
            api.getHotGoodsList(kPage);
        } else {
            api.getRecommendGoodsList(kPage);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new ShopGoodsViewHolder(inflateContentView(R.layout.item_shop_goods_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        // Items are expected to be GoodsModel, since loadListData fills the list with them.
        GoodsModel item = (GoodsModel) model;
        ((ShopGoodsViewHolder) holder).updateUI(getActivity(), item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.freagment_goods_list_layout;
    }

    @Override
    protected int getSortType() {
        return 1;
    }
}
