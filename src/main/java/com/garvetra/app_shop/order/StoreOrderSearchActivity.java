/*
 * Searches the current store's or company's orders by keyword and pages through the matches. A
 * search starts when Enter is released in the text field or the search button is tapped. Blank
 * input is ignored. searchShopByText resets paging and clears the list when the keyword differs
 * from the last successful one. It then requests page kPage, using the store or company id chosen
 * by user type, and passes the parsed orders to setListData. The first call to loadListData only
 * sets mIsSecondEnter. Later calls rerun the search with the current text, or just stop the
 * refresh and load-more indicators when the field is blank.
 */
package com.garvetra.app_shop.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.garvetra.app_shop.bean.OrderListModel;
import com.garvetra.app_shop.order.adapter.OrderGoodAdapter;
import com.squareup.otto.Subscribe;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.ListRefreshState;

import java.util.ArrayList;
import java.util.List;

//搜索订单
public class StoreOrderSearchActivity extends RefreshActivity implements View.OnClickListener {

    private EditText et_search;
    private ImageView iv_delete;
    private TextView search_click;

    /**
     * Read from the "searchType" intent extra, and 0 when the extra is absent.
     */
    int mSearchType;
    /**
     * False until the first loadListData call returns. This keeps that first call from sending a
     * search before the user has typed anything.
     */
    boolean mIsSecondEnter = false;
    /**
     * Updated only when a response passes filterError. If a search fails, the same keyword is
     * treated as new next time, which resets paging again.
     */
    String mLastSearchWork = "";


    /**
     * Launches the search screen with the given type stored under "searchType".
     */
    public static void startActivity(Context context, int type) {
        Intent starter = new Intent(context, StoreOrderSearchActivity.class);
        starter.putExtra("searchType", type);
        context.startActivity(starter);
    }

    @Override
    public void getKeyParams() {
        // getIntExtra falls back to 0 when the extra is missing.
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void setTitleBar() {
        // The left button of the navigation bar closes the screen.
        NavigationBar.getInstance(this)
                .setTitle("搜索订单")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        // Intent extras are read at the start of view setup, after the base initView.
        getKeyParams();
        search_click = findViewById(R.id.search_click);
        search_click.setOnClickListener(this);
        et_search = findViewById(com.wb.base.R.id.et_search);
        iv_delete = findViewById(com.wb.base.R.id.iv_delete);
        // Only ACTION_UP of Enter triggers a search, so one key press sends one request.
        // Whitespace-only text is skipped. Returning false leaves the key event to the field's own
        // handling.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {  //判断是否松开按键
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {        //回车键
                        if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                            searchShopByText(et_search.getText().toString().trim());
                        }
                    }
                }
                return false;
            }
        });
        // The delete icon is shown whenever the raw text is non-empty. Spaces alone therefore show
        // it, even though they cannot start a search.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides the icon. The results
                // already shown stay in the list.
                et_search.setText("");
            }
        });
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }


    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void loadListData() {
        // After the first call, a blank field sends no request. Finishing both refresh and
        // load-more stops whichever indicator started this call.
        if (mIsSecondEnter) {
            if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                searchShopByText(et_search.getText().toString().trim());
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

        }
        // The flag is set after the check, so only the very first call is skipped.
        mIsSecondEnter = true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Rows use the same item_store_order_list layout as the store order list.
        return new BaseViewHolder(inflateContentView(com.wb.base.R.layout.item_store_order_list));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int item_type, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        RoundAngleImageView iv_order = viewHolder.findViewById(com.wb.base.R.id.iv_order);
        TextView tv_order_time = viewHolder.findViewById(com.wb.base.R.id.tv_order_time);
        TextView tv_order_statu = viewHolder.findViewById(com.wb.base.R.id.tv_order_statu);
        TextView tv_order_title = viewHolder.findViewById(com.wb.base.R.id.tv_order_title);
        TextView tv_order_price = viewHolder.findViewById(com.wb.base.R.id.tv_order_price);
        TextView tv_order_num = viewHolder.findViewById(com.wb.base.R.id.tv_order_num);
        TextView tv_order_totalmoney = viewHolder.findViewById(com.wb.base.R.id.tv_order_totalmoney);
        RecyclerView item_recycler = viewHolder.findViewById(com.wb.base.R.id.item_recycler);

        // Items are OrderListModel.list entries passed to setListData, cast back here.
        OrderDetailModel mBean = (OrderDetailModel) item;

        // The cover is the first image of the first good, with the default placeholder when any
        // level is null or empty.
        if (mBean != null && mBean.goodsInfoList != null && mBean.goodsInfoList.size() > 0 && mBean.goodsInfoList.get(0).images != null && mBean.goodsInfoList.get(0).images.size() > 0) {
            ImageLoader.loadImage(mContext, iv_order, mBean.goodsInfoList.get(0).images.get(0), com.wb.base.R.mipmap.icon_default_image);
        } else {
            ImageLoader.loadImage(mContext, iv_order, "", com.wb.base.R.mipmap.icon_default_image);
        }
        tv_order_time.setText("下单时间：" + mBean.createTime);
        tv_order_totalmoney.setText("合计：¥" + mBean.orderMoney);
        // The label defaults to 待支付 for statuses outside 0–3, and no colour is set for those
        // values.
        tv_order_statu.setText("待支付");
        if (mBean.orderStatus == 0) {
            tv_order_statu.setText("待支付");
            tv_order_statu.setTextColor(Color.parseColor("#FF6582"));
        } else if (mBean.orderStatus == 1) {
            tv_order_statu.setText("待使用");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
        } else if (mBean.orderStatus == 2) {
            tv_order_statu.setText("已取消");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
        }else if (mBean.orderStatus == 3) {
            tv_order_statu.setText("已完成");
            tv_order_statu.setTextColor(Color.parseColor("#BBBBBB"));
        }
        // A new layout manager and OrderGoodAdapter are built each bind, so a recycled row shows
        // only this order's goods.
        item_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (mBean.goodsInfoList != null) {
            OrderGoodAdapter mAdapter = new OrderGoodAdapter(mContext, mBean.goodsInfoList);
            item_recycler.setAdapter(mAdapter);
            // Tapping any good opens the detail page of the whole order, ignoring which good was
            // tapped.
            mAdapter.setOnItemClickListener(new OrderGoodAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pPosition, View pItem, OrderDetailModel.GoodsInfoListBean mModel) {
                    StoreOrderDetailActivity.startActivity(mContext, mBean);
                }
            });
        }
        holder.itemView.setOnClickListener(view -> {
            StoreOrderDetailActivity.startActivity(mContext, mBean);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order_search;
    }

    @Override
    public void onClick(View view) {
        // Only the search button is routed here. It applies the same non-blank check as the Enter
        // key.
        switch (view.getId()) {
            case R.id.search_click:
                if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    searchShopByText(et_search.getText().toString().trim());
                }
                break;
        }
    }

    private void searchShopByText(String string) {
        // A new keyword switches the base state to refresh, resets kPage to 1 and empties the
        // adapter, so new results replace the old ones. Repeating the last successful keyword
        // keeps kPage as it is, so the request continues paging. Example: after "A" succeeds,
        // searching "B" resets to page 1, while "A" again requests the current kPage.
        if (!string.equals(mLastSearchWork)) {
            _RefreshState = ListRefreshState.LS_Refresh;
            kPage = 1;
            _adapter.clearDatas();
        }

        final BrandGoodsApi mFindApi = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                // The keyword is remembered before parsing, so even an empty result list marks it
                // as the current search.
                mLastSearchWork = string;
                final OrderListModel list = JSONUtils.getObject(response.responseData, OrderListModel.class);
                if (list != null && list.list != null && list.list.size() > 0) {
                    setListData((ArrayList) list.list);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });

        // The id is chosen the same way as in the order list: store id for non-company users,
        // company id for company users. If the bean or the id is missing, no request is sent,
        // though a new keyword has already cleared the adapter.
        if (!AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean userBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userBean != null && !TextUtils.isEmpty(userBean.getStoreId())) {
                List<String> ids = new ArrayList<>();
                ids.add(userBean.getStoreId());
                mFindApi.searchShopOrderList(string, ids, kPage);
            }
        } else {
            BrandCheckStatuBean userBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (userBean != null && !TextUtils.isEmpty(userBean.getCompanyId())) {
                List<String> ids = new ArrayList<>();
                ids.add(userBean.getCompanyId());
                mFindApi.searchShopOrderList(string, ids, kPage);
            }
        }
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // Only REFRESH_GOODS_LIST_MODIFY reloads the list through the base class's first-refresh
        // path. All other events are ignored.
        if (event == RefreshEvent.REFRESH_GOODS_LIST_MODIFY) {
            loadFirstRefreshData();
        }
    }
}
