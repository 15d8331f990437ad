/*
 * Shows a paged, searchable list of return and after-sale orders. mDto carries the search text and
 * the page number. The first load, pull-to-refresh and the keyboard search action all go through
 * onReload, while load-more goes to doLoadList directly. doLoadList posts mDto and passes the
 * result to setFill with a page size of 10. Tapping a row opens ReturnOrderDetailActivity by order
 * number.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.ReturnOrderListDTO;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.ReturnOrderVO;
import com.garvetra.app_brand.ui.client.mine.order.item.ReturnOrderListItem;
import com.garvetra.app_brand.ui.client.mine.vh.ReturnOrderListVH;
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

/**
 * 退款/售后订单列表
 */
public class ReturnOrderListActivity extends BaseListActivity<ReturnOrderListVH, ReturnOrderVO> {
    /**
     * 列表查询请求实体
     */
    private ReturnOrderListDTO mDto;


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("退款/售后");
        //初始化默认数据和控件
        swipe_to_load_layout = mVH.swipe_to_load_layout;


        // mDto must exist before the onReload below, because doLoadList writes the page into it.
        mDto = new ReturnOrderListDTO();

        //第一次加载数据
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // mData is the inherited list, and the adapter shows that same list.
        mAdapter = new CommonAdapter<ReturnOrderVO>(R.layout.activity_return_order_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnOrderVO item) {
                ReturnOrderListItem inItem = new ReturnOrderListItem(helper);
                inItem.setShow(item);
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search text stays in mDto, so later refreshes and load-more pages keep
                    // the same filter, and an empty field sends an empty string.
                    mDto.setSearchName(mVH.et_search.getText().toString());
                    onReload();
                }
                // Returning false lets the editor's default handling run as well.
                return false;
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                onReload();
            }
        });

        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            public void onLoadMore() {
                // Load-more passes mode 2, so the state layout is left alone while more pages are
                // fetched.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mData, and checkSource 2 makes the detail screen look the order
                // up by this order number.
                ReturnOrderDetailActivity.showOrderDetailActivity(mContext, 2, mData.get(position).getOrderNo());
            }
        });

    }


    /**
     * 调用接口，加载列表数据
     */
    private void doLoadList(final int loading) {
        // mPage is read when the call runs, so whatever value the preceding setPullAction or
        // setPushAction left in it is the page that gets requested.
        mDto.setPage(mPage);
        PostRequest request = IRequest.post(mContext, ApiConstants.退货单列表.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBaseList<ReturnOrderVO>>() {
            @Override
            public void onSuccess(RSBaseList<ReturnOrderVO> objectRSBaseList) {
                // 10 is passed to setFill as the page size.
                setFill(objectRSBaseList, loading, 10);
            }


            @Override
            public void onFailed(Exception ex) {
                super.onFailed(ex);
                // A transport failure is passed to setListLoadFail.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only the first load updates the state layout, so a refresh or load-more does not
                // replace rows already shown.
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
        // Example: with no rows this calls doLoadList(1), and a search after rows are shown calls
        // doLoadList(2).
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }
}
