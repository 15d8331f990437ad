/*
 * Runs a keyword goods search as a paged, pull-to-refresh list that can be sorted by
 * recommendation, price or sales, and shown as a one-column list or a two-column grid. Every fetch
 * goes through doLoadList, which packs the current page, the search box text and the three sort
 * flags into a ShopGoodsListDTO, posts it, and hands the reply to the base list's setFill.
 * onReload starts a fresh fetch, and the adapter's load-more hook calls doLoadList(2) after
 * setPushAction. Each sort header tap rewrites the shared sort flags and the header highlighting,
 * then calls onReload. Switching layout only rebuilds the adapter around the loaded data and sends
 * no request.
 */
package com.garvetra.app_brand.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.NewSearchGridAdapter;
import com.garvetra.app_brand.adapter.NewSearchLinearAdapter;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.client.shop.model.param.ShopGoodsListDTO;
import com.garvetra.app_brand.ui.client.shop.viewholder.SearchGoodsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;

public class SearchGoodsActivity extends BaseListActivity<SearchGoodsVH, GoodsModel> implements View.OnClickListener {
    /**
     * Only the parity is read, by initAdapter; each layout tap adds one, so taps alternate between
     * list, grid and list.
     */
    private int isGridLayout = 0;//偶数竖向列表，奇数网格列表

    /**
     * All three flags go out with every request. Each sort tap zeroes the other two, so at most
     * one of them is non-zero at a time.
     */
    private int priceAsc = 0;//是否按商品价格升序0不启用1升序2降序
    private int recommendFlag = 0;//是否按有推荐值的商品降序0不启用1降序
    private int saleNumAsc = 0;//是否按商品销量升序0不启用1升序2降序


    @Override
    protected int initLayoutId() {
        return R.layout.activity_search_goods;
    }


    /**
     * 触摸屏幕隐藏软键盘
     * **/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a fresh press checks focus; moves and releases pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        // The event is always forwarded, so the tap still reaches the view under it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void initEvents() {

    }


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);

    }

    @Override
    protected void initDatas() {
        // The inherited layout field is assigned from the view holder before onReload runs. That
        // first search sends the empty search box text with all sort flags at 0.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
        findViewById(R.id.iv_back).setOnClickListener(this);
        mVH.tv_search.setOnClickListener(this);
        mVH.tuijian.setOnClickListener(this);
        mVH.jiage.setOnClickListener(this);
        mVH.xiaoliang.setOnClickListener(this);
        mVH.pailiegeshi.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The adapter is rebuilt on every call. Even isGridLayout gives a single-column
        // LinearLayoutManager with NewSearchLinearAdapter, and odd gives a two-span
        // GridLayoutManager with NewSearchGridAdapter. Both adapters are handed the same mData.
        if (isGridLayout % 2 == 0) {
            mVH.swipe_target.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new NewSearchLinearAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mVH.swipe_target.setLayoutManager(new GridLayoutManager(this, 2));
            mAdapter = new NewSearchGridAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        // The listener is set on the adapter just created, so it is set again after every layout
        // switch; 2 marks the fetch as a load-more.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });


        // Pull-to-refresh goes through onReload, the same path as a new search or a sort tap.
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }


    /**
     * loading says which path started the fetch: 1 is a reload into an empty list, 2 is load-more,
     * and 3 is a reload while items are shown. It picks the loading indicator and is passed on to
     * setFill.
     */
    private void doLoadList(final int loading) {
        ShopGoodsListDTO dto = new ShopGoodsListDTO();
        dto.setPage(mPage);
        dto.setKeyword(mVH.et_search.getText().toString());
        dto.setPriceAsc(priceAsc);
        dto.setRecommendFlag(recommendFlag);
        dto.setSaleNumAsc(saleNumAsc);
        IRequest.post(this, ApiConstants.商家商品列表列表.getUrl(), new BaseDTO(dto))
                .loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<GoodsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsModel> response) {
                setFill(response, loading,10);

            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel state) {
                super.onResponseState(state);
                // Only a load into an empty list lets the response state swap in the state layout;
                // reloads and load-more with items on screen leave the list visible.
                if (1 == loading) setStateLayout(state);

            }
        });
    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on first open mData is empty, so 1 is sent; once results show, a sort tap
        // reloads with 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(starter);
    }


    /**
     * Resets all three headers to grey with down arrows; each sort branch in onClick then
     * highlights only its own header.
     */
    private void clearView(){
        mVH.tuijian_tv.setTextColor(Color.parseColor("#666666"));
        mVH.jiage_tv.setTextColor(Color.parseColor("#666666"));
        mVH.xiaoliang_tv.setTextColor(Color.parseColor("#666666"));
        mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_down);
        mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_down);
        mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_down);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search://搜索框
                // A blank or whitespace-only keyword is refused with a toast and sends no request.
                if (StringUtils.isEmpty(mVH.et_search.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                onReload();
                break;
            case R.id.tuijian:
                clearView();
                // The first tap turns recommendation sorting on and clears price and sales
                // sorting. A second tap turns it off, leaving every header grey from clearView.
                if (recommendFlag == 0) {
                    recommendFlag = 1;
                    priceAsc = 0;
                    saleNumAsc = 0;
                    mVH.tuijian_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_up);
                }else{
                    recommendFlag = 0;
                }
                onReload();
                break;
            case R.id.jiage:
                clearView();
                // A price tap never returns priceAsc to 0. From 0 it is set to 1 and then falls
                // straight into the next branch, so the first tap sends 2 with an up arrow. Later
                // taps flip 2 to 1 with a down arrow, and 1 to 2 with an up arrow.
                if (priceAsc == 0)
                    priceAsc = 1;
                if (priceAsc == 1) {
                    saleNumAsc = 0;
                    recommendFlag = 0;
                    priceAsc = 2;
                    mVH.jiage_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_up);
                } else if (priceAsc == 2) {
                    saleNumAsc = 0;
                    recommendFlag = 0;
                    priceAsc = 1;
                    mVH.jiage_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_down);
                }
                onReload();
                break;
            case R.id.xiaoliang:
                clearView();
                // Sales sorting cycles the same way as price: the first tap takes 0 to 2 with an
                // up arrow, then 1 and 2 alternate, and price and recommendation are zeroed each
                // time.
                if (saleNumAsc == 0)
                    saleNumAsc = 1;
                if (saleNumAsc == 1) {
                    priceAsc = 0;
                    recommendFlag = 0;
                    saleNumAsc = 2;
                    mVH.xiaoliang_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_up);
                } else if (saleNumAsc == 2) {
                    priceAsc = 0;
                    recommendFlag = 0;
                    saleNumAsc = 1;
                    mVH.xiaoliang_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_down);
                }
                onReload();
                break;
            case R.id.pailiegeshi:
                // Only the layout parity changes here. initAdapter replaces the adapter, and no
                // new request is sent.
                isGridLayout++;
                initAdapter();
                break;
        }
    }

}
