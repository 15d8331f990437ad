/*
 * Lists one shop's goods with a pull-to-refresh swipe layout, load-more paging, price and sales
 * sort popups and a one-column or two-column switch. Loading goes through doLoadList, which posts
 * the page number, shop id and both sort codes, then passes the result to setFill with a type: 1
 * or 3 from onReload, 2 from load-more. The layout switch counts clicks in isGridLayout and,
 * through initAdapter, rebuilds the adapter around the same mData list. Every tab click first
 * resets all tab labels with clearView; only the category popup colours its tab again, when it is
 * toggled.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.NewSearchGridAdapter;
import com.garvetra.app_brand.adapter.NewSearchLinearAdapter;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.popup.ClassifyPopup;
import com.garvetra.app_brand.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_brand.ui.client.shop.model.param.ShopGoodsListDTO;
import com.garvetra.app_brand.ui.client.shop.viewholder.StoreGoodsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFragment1 extends BaseListFragment<StoreGoodsVH, GoodsModel> implements View.OnClickListener {

    /**
     * Click counter for the layout switch; even values mean one column and odd values mean two, so
     * only its parity matters.
     */
    private int isGridLayout = 0;

    /**
     * Keeps the blank entries from being added again when initAdapter runs once more.
     */
    private boolean blankItemsAdded = false;

    /**
     * Sort codes chosen in the popups; they start at 0 and are sent with every list request.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    /**
     * Argument key shared by getInstance and initIntentExtras.
     */
    private static final String RESULT_SHOP_ID = "shop_id";
    private String query_shop_id;

    public static StoreGoodsFragment1 getInstance(String shop_id) {
        StoreGoodsFragment1 fragment_store = new StoreGoodsFragment1();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SHOP_ID,shop_id);
        fragment_store.setArguments(bundle);
        return fragment_store;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storegoods;
    }

    /**
     * Stops nested scrolling on both the swipe layout and the RecyclerView inside it.
     */
    public void stopNestedScrolling() {
        mVH.swipe_to_load_layout.stopNestedScroll();
        mVH.swipe_target.stopNestedScroll();
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Reads the id that getInstance stored under the same key.
        query_shop_id = bundle.getString(RESULT_SHOP_ID);
    }

    @Override
    protected void initDatas() {
        // Copies the bound swipe layout into the inherited field before the first load.
        swipe_to_load_layout=mVH.swipe_to_load_layout;
        mVH.fenlei.setOnClickListener(this);
        mVH.xiaoliang.setOnClickListener(this);
        mVH.jiage.setOnClickListener(this);
        mVH.pailiegeshi.setOnClickListener(this);

        // The first load starts once the tab listeners are set.
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Only the first call appends two blank GoodsModel entries to mData. The calls made by
        // the layout switch add none.
        if (!blankItemsAdded) {
            blankItemsAdded = true;
            mData.add(new GoodsModel());
            mData.add(new GoodsModel());
        }

        // Each call makes a new layout manager and adapter over the same mData, so items already
        // loaded remain after a switch.
        if (isGridLayout %2 ==0) {
            mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new NewSearchLinearAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {// 显示两列
            mVH.swipe_target.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter = new NewSearchGridAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        // These listeners go on each new adapter, and the swipe layout's listener is set again,
        // because initAdapter runs on every layout switch.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses type 2, which never updates the state layout.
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
    protected void initEvents() {

    }

    private void doLoadList(final int type) {
        ShopGoodsListDTO dto=new ShopGoodsListDTO();
        // The only filters sent are the two sort codes; no category id is part of this request.
        dto.setPage(mPage);
        dto.setStoreId(query_shop_id);
        dto.setPriceAsc(priceAsc);
        dto.setSaleNumAsc(saleNumAsc);
        // isLoading decides from the type whether a loading indicator is shown.
        PostRequest request = IRequest.post(getActivity(), ApiConstants.商家商品列表列表.getUrl(), new BaseDTO(dto))
                .loading(isLoading(type));
        request.execute(new AbstractResponse<RSBaseList<GoodsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsModel> result) {
                // The type and the number 10 are passed straight through to setFill.
                setFill(result, type, 10);
            }
            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A failure goes to setListLoadFail whatever the type.
                setListLoadFail();
            }
            @Override
            public void onResponseState(ResponseModel model) {
                super.onResponseState(model);
                // Only the type-1 load, made when mData is empty, updates the state layout from
                // the response.
                if (1 == type) {
                    setStateLayout(model);
                }
            }
        });
    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Uses type 1 when mData is empty and 3 otherwise; once the two blank entries are in mData
        // the size is 2, so type 3 is used.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    public void onClick(View view) {
        // All three tab labels are reset before any action, including the layout switch.
        clearView();


        switch (view.getId()){
            case R.id.jiage:

                showPricePopup();

                break;
            case R.id.xiaoliang:

                showSaleNumPopup();

                break;
            case R.id.fenlei://栏目分类

                showSelectClassify();
                break;
            case R.id.pailiegeshi://排列格式

                // The counter goes up on each click; the first click gives 1, which is odd, so
                // icon_hp and a two-column grid.
                isGridLayout++;
                if (isGridLayout %2 ==0) {
                    mVH.pailiegeshi.setImageResource(R.mipmap.icon_switch);
                } else {
                    mVH.pailiegeshi.setImageResource(R.mipmap.icon_hp);
                }
                // Rebuilding the adapter is what applies the new layout.
                initAdapter();
                break;
        }

    }

    private void clearView(){
        mVH.jiage_tv.setTextColor(Color.parseColor("#666666"));
        mVH.xiaoliang_tv.setTextColor(Color.parseColor("#666666"));
        mVH.fenlei_tv.setTextColor(Color.parseColor("#666666"));
        mVH.jiage_img.setImageResource(R.mipmap.ic_grey_arrow_down);
        mVH.xiaoliang_img.setImageResource(R.mipmap.ic_grey_arrow_down);
        mVH.fenlei_img.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    private ClassifyPopup classifyPopup;
    //分类选择
    public void showSelectClassify(){
        // A new popup is built on every call.
        ClassifyPopup popup = new ClassifyPopup(getActivity(),(industryOneId, industryTwoId, industryThreeId, cateStr) -> {
        });
        popup.setToggleCallback(new ClassifyPopup.ToggleCallback() {
            @Override
            public void toggle(boolean isChecked) {
                // When checked, the category tab is coloured and its arrow turns up; when
                // unchecked, clearView resets all three tabs.
                if (isChecked){
                    mVH.fenlei_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.fenlei_img.setImageResource(R.mipmap.ic_red_arrow_up);
                }else {
                    clearView();
                }
            }
        });
        new XPopup.Builder(getActivity())
                .atView(mVH.fenlei)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .asCustom(popup)
                .show();
    }

    /**
     * Gives callers outside the fragment access to the swipe layout.
     */
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mVH.swipe_to_load_layout;
    }

    private void showPricePopup(){
        // A local list of three option labels; it shadows the adapter's mData field, which stays
        // untouched.
        List<String> mData =new ArrayList<>();
        mData.add("默认");
        mData.add("升序");
        mData.add("降序");
        // A new popup is built on each call, anchored to the price tab and opened with the current
        // priceAsc checked.
        StoreGoodsSortPopup storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getContext())
                .atView(mVH.jiage)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(new StoreGoodsSortPopup(getContext(),priceAsc,mData));
        storeGoodsSortPopup.show();

        // The callback is set after show; a choice stores the code and calls onReload, so the next
        // request carries it.
        storeGoodsSortPopup.setSelectSortResultCallback(new StoreGoodsSortPopup.SelectSortResultCallback() {
            @Override
            public void sortResult(int sort, String text) {
                priceAsc = sort;
                onReload();
            }
        });
    }
    private void showSaleNumPopup(){
        List<String> mData =new ArrayList<>();
        mData.add("默认");
        mData.add("升序");
        mData.add("降序");
        // Works like the price popup, but is anchored to the sales tab, checked from saleNumAsc,
        // and writes its result back to saleNumAsc.
        StoreGoodsSortPopup storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getContext())
                .atView(mVH.xiaoliang)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(new StoreGoodsSortPopup(getContext(),saleNumAsc,mData));
        storeGoodsSortPopup.show();

        storeGoodsSortPopup.setSelectSortResultCallback(new StoreGoodsSortPopup.SelectSortResultCallback() {
            @Override
            public void sortResult(int sort, String text) {
                saleNumAsc = sort;
                onReload();
            }
        });

    }


}
