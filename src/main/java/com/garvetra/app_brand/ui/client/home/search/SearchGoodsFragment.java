/*
 * Goods search shown either as a one-column list or as a two-column grid. loadListData sends the
 * base page kPage, the keyword taken from the host AllSearchActivity, cateId from the arguments,
 * and the price and sales sort positions to BrandGoodsApi.searchGoods. The price and sales headers
 * share one sort popup whose choice stores a position and refreshes. The switch icon changes the
 * span count, and getListItemViewType reads that count to choose the list or grid item layout.
 * Create the fragment through getSearchGoodsFragment so that onAttach can read cateId.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.goods.viewholder.GoodsViewHolder;
import com.garvetra.app_brand.ui.brand.store.popup.StoreGoodsSortPopup;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;

import function.base.fragment.RefreshFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.widget.CheckImageView;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

//搜索商品fragment
public class SearchGoodsFragment extends RefreshFragment  {

    @BindView(R.id.ck_price)
    CheckedTextView ckPrice;
    @BindView(R.id.ck_sales)
    CheckedTextView ckSales;
    @BindView(R.id.iv_switch)
    CheckImageView ivSwitch;

    /**
     * Positions chosen in the sort popup, sent to the server as they are; both start at 0.
     */
    private int priceAsc = 0, saleNumAsc = 0;
    /**
     * Null when the fragment was created without arguments.
     */
    private String cateId;
    /**
     * Created in initView; getListItemViewType reads its span count, so that count must be set
     * before any item is laid out.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * One popup shared by both sort headers, built on the first tap.
     */
    StoreGoodsSortPopup storeGoodsSortPopup;

    public static SearchGoodsFragment getSearchGoodsFragment(String cateId){
        SearchGoodsFragment searchGoodsFragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the value
        // is a String.
        bundle.putSerializable("cateId", cateId);
        searchGoodsFragment.setArguments(bundle);
        return searchGoodsFragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = bundle.getString("cateId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);

        // Starts checked so that it matches the one-column layout set next.
        ivSwitch.setChecked(true);

        setListType(1);
    }


    private void setListType(int column) {
        // Removes every old decoration first, otherwise each switch would stack another spacing
        // decoration on top.
        while (mRecyclerView.getItemDecorationCount() > 0)
            mRecyclerView.removeItemDecorationAt(0);
        // The last argument is true only for multi-column layouts.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(column, spacingInPixels, column != 1));

        gridLayoutManager.setSpanCount(column);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void loadListData() {

        // A failed response or a missing "data" array still gives setListData an empty list.
        new BrandGoodsApi(getContext(), response -> {
            if(ApiHelper.filterError(response)){
                JSONArray listArray = JSONUtils.getJSONArray(response.responseData,  "data", null);
                if(listArray!=null){
                    setListData(JSONUtils.getObjectList(listArray, GoodsModel.class));
                }else{
                    setListData(new ArrayList());
                }
            }else{
                setListData(new ArrayList());
            }
        }).searchGoods(kPage, getKeyword(), cateId, priceAsc, saleNumAsc);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // View type 3 gets the list-row layout; any other type, in practice 4, gets the grid-cell
        // layout.
        View view = null;
        switch (viewType) {
            case 3:
                view = inflateContentView(R.layout.item_user_goods);
                break;
            default:
                view = inflateContentView(R.layout.item_user_goods_grid);
                break;
        }

        return new GoodsViewHolder(view);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        GoodsModel goodsModel = (GoodsModel) item;
        goodsViewHolder.updateUI(getContext(), goodsModel );
    }

    @OnClick({R.id.ck_price, R.id.ck_sales, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_price:
                showCondition(0);
                // The header's checked state is flipped after the popup is shown.
                ckPrice.toggle();
                break;
            case R.id.ck_sales:
                showCondition(1);
                ckSales.toggle();
                break;
            case R.id.iv_switch:
                // Toggled first, then read: checked means the icon_hp image and one column,
                // unchecked means two columns.
                ivSwitch.toggle();

                boolean isChecked = ivSwitch.isChecked();
                ivSwitch.setImageResource(isChecked ? R.mipmap.icon_hp : R.mipmap.icon_switch);
                setListType(isChecked ? 1 : 2);

                // Every item is rebound, so each row asks getListItemViewType again and takes the
                // layout for the new span count.
                _adapter.notifyItemRangeChanged(0, _adapter.getItemCount());
                break;
        }
    }
    private void showCondition(int index) {
        List<String> conditions = ArrayUtils.getList(getResources().getStringArray(R.array.select_condition));
        // The popup is built once, anchored to the header that opened it. Later taps move the
        // anchor to the header tapped and reset the checked item.
        if (storeGoodsSortPopup == null) {
            storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                    .atView(index == 0 ? ckPrice : ckSales)
                    .autoOpenSoftInput(true)

                    .asCustom(new StoreGoodsSortPopup(getActivity(),
                            index == 0?priceAsc:saleNumAsc,  conditions));

        } else {
            storeGoodsSortPopup.popupInfo.atView = index == 0 ? ckPrice : ckSales;
            storeGoodsSortPopup.setItemChecked(index == 0?priceAsc:saleNumAsc);
        }

        storeGoodsSortPopup.show();
        // The callback is set again after every show, so the index it captures is always the
        // header tapped most recently. Position and text go to that header's field only.
        storeGoodsSortPopup.setSelectSortResultCallback((position, itemText) ->  {
                    if (index == 0) {
                        priceAsc = position;
                        ckPrice.setText(itemText);
                    } else {
                        saleNumAsc = position;
                        ckSales.setText(itemText);
                    }

                    // Reloads with the new sort position.
                    refresh();
                });


    }

    @Override
    public int getListItemViewType(int position) {
        // Span 1 maps to type 3 (list) and span 2 to type 4 (grid). setListType only uses 1 or 2,
        // so the throwing branch is reached only if another span count is set.
        int viewType = 3;
        switch (gridLayoutManager.getSpanCount()) {
            case 1://列表
                viewType = 3;
                break;
            case 2:
                viewType = 4;
                break;
            default:
                throw new RuntimeException("wtf?");

        }
        return viewType;
    }

    @Subscribe
    public void refresh(PageType pageType) {
        // Only the goods-search page type reloads this list; other PageType events are ignored.
        if (pageType == PageType.搜索商品) {
            loadFirstRefreshData();
        }
    }

    private String getKeyword() {

        String searchValue = "";
        // Returns an empty keyword when the host is not AllSearchActivity.
        if (getActivity() instanceof AllSearchActivity) {
            searchValue = ((AllSearchActivity) getActivity()).getKeyword();
        }
        return searchValue;
    }

}
