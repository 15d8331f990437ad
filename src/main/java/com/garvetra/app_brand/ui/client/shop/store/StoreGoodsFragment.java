/*
 * Lists the goods of one store in a RecyclerView that switches between one and two columns, with
 * price, sales and category filters above it. The store id comes from the fragment arguments,
 * while priceAsc, saleNumAsc and industryTwoId are set from popups and read by loadListData on
 * each load. Each filter change updates that state and then calls refresh(). The switch button
 * drives setListType, which changes the span count of the single GridLayoutManager, and
 * getListItemViewType reads that span count to choose the row layout. Each popup opener calls
 * dismissPopup first, so the sort and category popups are never open together.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.popup.ClassifyPopup;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.brand.goods.viewholder.GoodsViewHolder;
import com.garvetra.app_brand.ui.brand.store.popup.StoreGoodsSortPopup;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.widget.CheckImageView;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The views below are bound by StoreGoodsFragment_ViewBinding, which also routes their clicks to
 * onClick.
 */
public class StoreGoodsFragment extends RefreshFragment {
    @BindView(R.id.ck_price)
     CheckedTextView ckPrice;
    @BindView(R.id.ck_sales)
     CheckedTextView ckSales;
    @BindView(R.id.ck_cate)
     CheckedTextView ckCate;
    @BindView(R.id.layout_function)
     RelativeLayout layoutFunction;
    @BindView(R.id.iv_switch)
     CheckImageView ivSwitch;

    /**
     * Store whose goods are listed; read from the arguments in onAttach, and left null if no
     * arguments were set.
     */
    private String storeId;
    /**
     * Sort code last chosen in the price popup; it starts at 0 and, like saleNumAsc, is sent with
     * every list request.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;
    /**
     * These three are set together from the category popup, but only industryTwoId is sent with
     * the list request.
     */
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    /**
     * One layout manager is reused across list and grid switches; getListItemViewType reads its
     * span count, so initView must create it before any view type is asked for.
     */
    private GridLayoutManager gridLayoutManager;

    StoreGoodsSortPopup storeGoodsSortPopup;
    private ClassifyPopup classifyPopup;

    EditText etSearch;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_goods_list;
    }

    /**
     * Stores the id under "storeId" in the arguments, which is the key onAttach reads back.
     */
    public static StoreGoodsFragment getStoreGoodsFragment(String storeId) {
        StoreGoodsFragment fragmentStoreGoodsList = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("storeId", storeId);
        fragmentStoreGoodsList.setArguments(bundle);
        return fragmentStoreGoodsList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.storeId = bundle.getString("storeId");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Created with one span; after this, setListType only changes the span count.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // Checked means one column, because the switch handler maps checked to 1 and unchecked to
        // 2.
        ivSwitch.setChecked(true);
        setListType(1);
    }


    ///////////////////////////////加载数据//////////////////////////////////////

    private void setListType(int colColum) {
        // Every decoration is removed first because each switch adds a new one, and the spacing
        // would otherwise stack.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // The third argument is true only in the two-column case: colColum 2 gives true and 1
        // gives false.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(colColum, spacingInPixels, colColum != 1));
        gridLayoutManager.setSpanCount(colColum);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void loadListData() {
        // A failed call, or a successful one without a "data" array, still passes an empty list,
        // so setListData is called once for every request.
        new BrandGoodsApi(getContext(), apiBase -> {
            if (ApiHelper.filterError(apiBase)) {
                JSONArray jsonArrayData = JSONUtils.getJSONArray(apiBase.responseData,"data",null);
                if (jsonArrayData != null) {
                    setListData(JSONUtils.getObjectList(jsonArrayData, GoodsModel.class));
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        }).getStoreGoodsList(kPage, storeId, industryTwoId, priceAsc, saleNumAsc);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // View type 3 (one column) inflates the list item layout; any other type, which is 4 in
        // practice, inflates the grid item.
        View view = (viewType == 3) ?
                inflateContentView(R.layout.item_user_goods)
                : inflateContentView(R.layout.item_user_goods_grid);
        return new GoodsViewHolder(view);
    }

    @Override
    public int getListItemViewType(int position) {
        int viewType;
        // Maps span count to view type, so 1 gives 3 and 2 gives 4. setListType is only called
        // with 1 or 2, and any other count throws.
        switch (gridLayoutManager.getSpanCount()) {
            case 1:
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

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int _position, int position2, Object obj) {
        // Both casts rely on every item being a GoodsModel from loadListData and every holder
        // coming from getViewHolder.
        GoodsViewHolder mHolder = (GoodsViewHolder) holder;
        GoodsModel cubeModel = (GoodsModel) obj;
        mHolder.updateUI(getContext(), cubeModel);
    }

    ///////////////////////////////点击事件//////////////////////////////////////
    @OnClick({R.id.ck_price, R.id.ck_sales, R.id.ck_cate, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each filter button opens its popup first and then flips its own checked state.
            case R.id.ck_price: {
                showCondition(0);
                ckPrice.toggle();
                break;
            }
            case R.id.ck_sales: {
                showCondition(1);
                ckSales.toggle();
                break;
            }
            case R.id.ck_cate: {
                // The category list is fetched again on every click, and the popup opens only when
                // the response arrives, while the toggle below happens at once.
                getClassifyModels();
                ckCate.toggle();
                break;
            }
            case R.id.iv_switch: {
                ivSwitch.toggle();
                // The new state picks both the icon and the column count; checked gives icon_hp
                // and one column.
                boolean on = ivSwitch.isChecked();
                ivSwitch.setImageResource(on ? R.mipmap.icon_hp : R.mipmap.icon_switch);
                setListType(on ? 1 : 2);
                // Marks every item as changed, so each one is bound again and takes the view type
                // for the new span count.
                _adapter.notifyItemRangeChanged(0, _adapter.getItemCount());
            }
            default:
                break;
        }
    }

    public void showSelectCate(ArrayList<ClassifyModel> classifyModels) {
        // Closes an open sort popup before the category popup is shown.
        dismissPopup();
        // The popup is built only on the first call, so it keeps the categories from that first
        // response, and later calls just show it again.
        if (classifyPopup == null){
            classifyPopup = new ClassifyPopup(
                    getActivity(),
                    classifyModels,
                    (industryOneId, industryTwoId, industryThreeId, cateStr) -> {
                        // The lambda parameters shadow the fields, hence the explicit
                        // StoreGoodsFragment.this.
                        StoreGoodsFragment.this.industryOneId = industryOneId;
                        StoreGoodsFragment.this.industryTwoId = industryTwoId;
                        StoreGoodsFragment.this.industryThreeId = industryThreeId;
                        // The label shows the chosen category text, then refresh() runs with the
                        // new industryTwoId in place.
                        ckCate.setText(cateStr);
                        refresh();
                    }
            );
        }

        new XPopup.Builder(getActivity())
                .atView(ckCate)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(classifyPopup)
                .show();
    }


    private void getClassifyModels() {
        new ShopApi(getContext(), apiBase -> {
            // The popup opens only for a successful response that has a "data" array; otherwise
            // nothing is shown.
            if (ApiHelper.filterError(apiBase)) {
              JSONArray jsonArray = JSONUtils.getJSONArray(apiBase.responseData,"data",null);
              if (jsonArray != null){
                  ArrayList<ClassifyModel> cates = JSONUtils.getObjectList(jsonArray, ClassifyModel.class);
                  showSelectCate(cates);
              }
            }
        }).listGroupCate("", BaseEnumManager.GroupCateType.商品.type);
    }

    // 0是价格，1是销量
    private void showCondition(int tag) {
        dismissPopup();
        // The labels come from a string array resource, but a reused popup keeps the list it was
        // first built with.
        ArrayList<String> list = ArrayUtils.getList(getResources().getStringArray(R.array.select_condition));
        // Built once and anchored to the view for the tag of the first call. Later calls move
        // the anchor to the view for their tag.
        if (storeGoodsSortPopup == null) {
            storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                    .atView(tag == 0 ? ckPrice : ckSales)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(false)
                    .hasBlurBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new StoreGoodsSortPopup(getActivity(), tag == 0 ? priceAsc : saleNumAsc, list));
        } else {
            // On reuse, the anchor and the checked item change to match this tag.
            storeGoodsSortPopup.popupInfo.atView = tag == 0 ? ckPrice : ckSales;
            storeGoodsSortPopup.setItemChecked(tag == 0 ? priceAsc : saleNumAsc);
        }

        storeGoodsSortPopup.show();

        // The callback is replaced on each call, so it captures the tag of the latest opening. A
        // choice writes to priceAsc or saleNumAsc to match, puts the chosen text on that button,
        // and refreshes.
        storeGoodsSortPopup.setSelectSortResultCallback((sort, text) -> {
            if (tag == 0) {
                priceAsc = sort;
                ckPrice.setText(text);
            } else {
                saleNumAsc = sort;
                ckSales.setText(text);
            }
            refresh();
        });
    }

    // 关闭已弹出的筛选框
    private void dismissPopup(){
        // Each check allows for a popup that has not been built yet.
        if (storeGoodsSortPopup != null && storeGoodsSortPopup.isShow()){
            storeGoodsSortPopup.dismiss();
        }
        if (classifyPopup != null && classifyPopup.isShow()){
            classifyPopup.dismiss();
        }
    }
}
