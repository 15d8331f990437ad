/*
 * Shows a searchable, sortable list of goods that can switch between a one-column list and a
 * two-column grid. The search box, three sort buttons and the layout toggle all go through
 * onClick, which updates the sort values and calls onReload, or rebuilds the adapter. onReload and
 * load-more both end in doLoadList, which posts one page request and hands the result to the base
 * list class. The mode passed to doLoadList (1 for a first load on an empty list, 2 for load more,
 * 3 for a reload with items shown) picks the loading behaviour and whether the state layout is
 * updated. Touches outside the focused input may also close the soft keyboard.
 */
package com.garvetra.app_brand.ui.shop.classify.activity;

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
import com.garvetra.app_brand.ui.shop.classify.vh.FirstClassifyListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;

/**
 * function：一级商品分类页面
 */

public class FirstClassifyListActivity extends BaseListActivity<FirstClassifyListVH, GoodsModel>
        implements View.OnClickListener {

    /**
     * 列表排列方式计数，偶数为线性列表，奇数为网格
     */
    private int isGridLayout = 0;

    /**
     * 根据价格查
     */
    private int priceAsc = 0;
    /**
     * 是否推荐
     */
    private int recommendFlag = 0;
    /**
     * 根据销量查
     */
    private int saleNumAsc = 0;

    /**
     * 收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only an ACTION_DOWN is checked; KeyBoardUtils decides from the focused view and the
            // touch whether the keyboard should close.
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                //调用方法判断是否需要隐藏键盘
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        // The event is always passed on to the superclass, so closing the keyboard never swallows
        // the touch.
        return super.dispatchTouchEvent(ev);//返回touchEvent
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        // The base list class gets this screen's refresh layout before the first reload, which
        // starts right after; click listeners are attached only once that load is under way.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
        mVH.tv_search.setOnClickListener(this);
        mVH.tuijian.setOnClickListener(this);
        mVH.jiage.setOnClickListener(this);
        mVH.xiaoliang.setOnClickListener(this);
        mVH.pailiegeshi.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // Even counts give a linear adapter and odd counts a two-column grid adapter, both over
        // the same mData, so switching keeps the loaded items. After overflow the count turns
        // negative, but an odd negative gives -1 here, so the grid branch still holds.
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

        // Each rebuild creates a new adapter, so the load-more and pull-to-refresh listeners are
        // attached again here rather than once in initDatas.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load more pairs setPushAction with mode 2, while onReload pairs setPullAction
                // with mode 1 or 3.
                setPushAction();
                doLoadList(2);
            }
        });
        //下拉刷新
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

    /**
     * Builds one page request from mPage, the search box text and the three sort values, and posts
     * it to the goods list URL from ApiConstants; the mode decides, through isLoading, whether a
     * loading indicator is asked for.
     */
    private void doLoadList(int loading) {
        ShopGoodsListDTO dto = new ShopGoodsListDTO();
        dto.setPage(mPage);
        // The keyword is sent untrimmed, and the sort buttons reload even with an empty box, since
        // only the search button checks for blank input.
        dto.setKeyword(mVH.et_search.getText().toString());
        dto.setPriceAsc(priceAsc);
        dto.setRecommendFlag(recommendFlag);
        dto.setSaleNumAsc(saleNumAsc);
        PostRequest request = (PostRequest) IRequest.post(this, ApiConstants.商家商品列表列表.getUrl(), new BaseDTO(dto)).loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBaseList<GoodsModel>>() {

            @Override
            public void onSuccess(RSBaseList<GoodsModel> dataInfoRSBaseList) {
                // The same mode value goes to setFill together with the result and the fixed 10.
                setFill(dataInfoRSBaseList, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // After the base failure handling, setListLoadFail runs for every mode, load more
                // included.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only a first load on an empty list updates the state layout from the response;
                // refreshes and appended pages leave it as it is.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }

        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // For example, a refresh with 20 items already shown sends mode 3, while the very first
        // load sends mode 1.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    /**
     * Starts this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FirstClassifyListActivity.class);
        context.startActivity(intent);
    }

    private void clearView() {
        // Resets all three sort labels to grey with down arrows, so after each sort click only the
        // chosen one can be shown highlighted.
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
            case R.id.tv_search:
                // The trimmed text is checked, so a box holding only spaces shows a toast instead
                // of reloading.
                if (StringUtils.isEmpty(mVH.et_search.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                } else {
                    onReload();
                }
                break;
            case R.id.tuijian:
                clearView();
                // Recommendation toggles between 0 and 1 and is highlighted only when turned on;
                // turning it off leaves all three labels grey after clearView.
                if (recommendFlag == 0) {
                    recommendFlag = 1;
                    mVH.tuijian_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_up);
                } else {
                    recommendFlag = 0;
                }
                onReload();
                break;
            case R.id.jiage:
                clearView();
                // priceAsc starts at 0, so the first press lifts it to 1 and the next check turns
                // it straight into 2 with an up arrow; later presses swap 2 to 1 with a down arrow
                // and 1 to 2 with an up arrow. Each press sets saleNumAsc and recommendFlag to 0.
                if (priceAsc == 0) {
                    priceAsc = 1;
                }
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
                // Sales sorting follows the same 0, 2, 1, 2 cycle as price and sets priceAsc and
                // recommendFlag to 0.
                if (saleNumAsc == 0) {
                    saleNumAsc = 1;
                }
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
                // Each press flips the layout by parity and rebuilds the adapter over the same
                // data; no new request is made.
                isGridLayout++;
                initAdapter();
                break;

        }
    }

    @Override
    protected int initLayoutId() {
        // Uses the same layout as FirstClassifyListVH, whose views this activity reads through
        // mVH.
        return R.layout.activity_first_classify_list;
    }
}
