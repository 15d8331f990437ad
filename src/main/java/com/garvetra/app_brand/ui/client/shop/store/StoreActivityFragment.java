/*
 * Shows a shop's activities as a paged two-column grid. The shop id and the brand flag come from
 * the arguments Bundle in onAttach. loadListData asks BrandGoodsApi for page kPage, using type 1
 * for a brand and 2 otherwise, turns the response's "data" array into StoreActionModel items and
 * hands them to setListData. getViewHolder and BindViewHolder then build and fill one card per
 * item, while the RefreshFragment hooks set the column count, spacing and sort type.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.client.shop.model.StoreActionModel;
import com.garvetra.app_brand.ui.client.shop.viewholder.StoreActivityViewHolder;

import function.base.fragment.RefreshFragment;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

/**
 * 活动
 */
public class StoreActivityFragment extends RefreshFragment {


    private static final String RESULT_SHOP_ID = "shop_id";

    //商家ID
    private String shopId;
    private String query_shop_id;

    private boolean isBrand;

    /**
     * Storing the values in arguments lets Android restore them when it recreates the fragment.
     */
    public static StoreActivityFragment getInstance(String shopId, boolean isBrand) {
        StoreActivityFragment listFragment = new StoreActivityFragment();
        Bundle arguments = new Bundle();
        arguments.putString(RESULT_SHOP_ID, shopId);
        arguments.putBoolean("isBrand", isBrand);
        listFragment.setArguments(arguments);
        return listFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an instance made by getInstance, because without an arguments Bundle
        // getArguments() returns null and this line throws.
        shopId = getArguments().getString(RESULT_SHOP_ID);
        isBrand = getArguments().getBoolean("isBrand");
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    @Override
    protected int getSpacingInPixels() {
        // The dp_10 dimension is converted to whole pixels for the grid spacing.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    protected int getSortType() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds 5dp of horizontal padding on each side of the list, converted to pixels for this
        // screen's density.
        mRecyclerView.setPadding(DimensUtils.dip2px(getActivity(), 5.0f), 0, DimensUtils.dip2px(getActivity(), 5.0f), 0);
    }

    @Override
    public void loadListData() {
        getDate();
    }

    private void getDate() {
        // setListData is called only when ApiHelper.filterError accepts the response; otherwise
        // this callback adds nothing to the list.
        new BrandGoodsApi(getContext(), api -> {
            if (ApiHelper.filterError(api)) {
                setListData(JSONUtils.getObjectList(JSONUtils.getJSONArray(api.responseData, "data", null),
                        StoreActionModel.class));
            }
        }).getStoreAction(isBrand ? 1 : 2, shopId,"", kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type uses the same item layout, so viewType is not read.
        return new StoreActivityViewHolder(inflateContentView(R.layout.item_storeactivity), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type, Object item) {
        // The casts rely on every list item being a StoreActionModel, which is what getDate passes
        // to setListData.
        StoreActivityViewHolder holder = (StoreActivityViewHolder) viewHolder;
        StoreActionModel model = (StoreActionModel) item;
        SuperShapeImageView iv_img = (SuperShapeImageView) holder.findViewById(R.id.iv_img);
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        // This id comes from the com.wb.base R class, so item_storeactivity must use that id for
        // the price view.
        TextView tv_price = (TextView) holder.findViewById(com.wb.base.R.id.tv_price);
        TextView tv_oldPrice = (TextView) holder.findViewById(R.id.tv_oldPrice);
        TextView tv_sales = (TextView) holder.findViewById(R.id.tv_sales);
        TextView tv_location = (TextView) holder.findViewById(R.id.tv_location);

        ImageLoader.loadImage(getActivity(), iv_img, model.getImagePath());
        tv_title.setText(model.getName());
        tv_price.setText(model.getPrice());
        tv_oldPrice.setText(model.getOriginalPrice());
        tv_sales.setText(model.getSales());
        // The distance is wrapped with a leading "<" and a unit suffix; for example, 200 is shown
        // as "<200" followed by the suffix.
        tv_location.setText("<" + model.getDistance() + "米");
    }

    /**
     * Lets a parent screen halt any nested scroll in progress on the refresh layout.
     */
    public void stopNestedScrolling() {
        refreshLayout.stopNestedScroll();
    }

}
