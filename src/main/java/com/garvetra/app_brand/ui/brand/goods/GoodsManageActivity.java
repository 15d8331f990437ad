/*
 * Lists the brand's goods page by page, filtered by an optional search. loadListData sends the
 * current GoodsFiltrate and kPage through BrandGoodsApi, and every outcome ends in setListData,
 * with an empty list when nothing usable arrived. The search icon in the title bar opens
 * SearchGoodsDialog seeded with the current filter. Its callback stores the chosen filter and
 * calls refresh, which reloads the list with that filter. Tapping a row opens GoodsDetailsActivity
 * for that item's id.
 */
package com.garvetra.app_brand.ui.brand.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerBean;
import com.garvetra.app_brand.dialog.SearchGoodsDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.goods.model.GoodsFiltrate;
import com.garvetra.app_brand.ui.brand.goods.viewholder.GoodsManagerListViewHolder;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 品牌商的商品管理
 */
public class GoodsManageActivity extends RefreshActivity {
    private String keyWord = "";
    /**
     * The filter is null until the first search completes, so the initial load sends a null
     * filter.
     */
    private GoodsFiltrate filtrate;

    @Override
    protected int getSpacingInPixels() {
        // This converts the dp_10 dimension into pixels for the base list's spacing.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        new BrandGoodsApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                GoodsManagerBean object = JSONUtils.getObject(api.responseData, GoodsManagerBean.class);
                // A null parse result, a null list and an empty list all take the empty branch.
                if (object != null && object.list != null && object.list.size() > 0) {
                    setListData(object.list);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                // Rejected responses also end in an empty list, so setListData is called on every
                // path.
                setListData(new ArrayList<>());
            }

        }).getGoodsList(filtrate, kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GoodsManagerListViewHolder(inflateContentView(R.layout.item_goods_manager));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemBean) {
        GoodsManagerListViewHolder viewHolder = (GoodsManagerListViewHolder) holder;
        GoodsManagerBean.ListBean goodBean = (GoodsManagerBean.ListBean) itemBean;
        viewHolder.updateUI(this, goodBean);
        // The listener is reset on each bind, so a recycled row opens the item it now shows. The
        // numeric id is turned into a string by concatenation.
        viewHolder.itemView.setOnClickListener(v -> {
            GoodsDetailsActivity.start(this, goodBean.id + "");
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle(getResources().getString(R.string.goods_manager))
                .setRightIcon(R.drawable.icon_search)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchLayout();
                    }
                })
                .builder();
    }

    /**
     * 展示搜索页
     * */
    private void showSearchLayout() {
        GoodsManageActivity activity = this;
        // The current filter is passed so the dialog can start from it. searchGoods receives the
        // filter the user picks.
        new SearchGoodsDialog(this, filtrate, activity::searchGoods).show();
    }
    //搜索
    private void searchGoods(GoodsFiltrate filtrate) {
        // The filter must be stored before refresh so that the reload sends it.
        this.filtrate = filtrate;
        refresh();
    }
    @Override
    protected void initData() {

    }
}
