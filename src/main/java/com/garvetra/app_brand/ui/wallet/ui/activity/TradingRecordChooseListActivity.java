/*
 * Shows a paged list of trading records filtered by a TradingRecordListDTO that arrives in the
 * intent extras under DATA. initDatas fills the header views with the filter's order number, time
 * range and trade type, then starts the first load through onReload. Pull-to-refresh, load-more
 * and the first load all end in doLoadList, which posts the filter with the current mPage and
 * hands the result to the inherited list helpers. Rows are grouped under sticky headers by trade
 * type, and tapping a row opens DealDetailActivity with that record.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.wallet.bean.param.TradingRecordListDTO;
import com.garvetra.app_brand.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_brand.ui.wallet.ui.vh.TradingRecordChooseListVH;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.DensityUtil;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.json.GsonUtils;
import function.utils.json.ReadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TradingRecordChooseListActivity extends BaseListActivity<TradingRecordChooseListVH, TradingRecordVO> {
    /**
     * The same key is used to read the incoming filter and to pass a tapped record on to
     * DealDetailActivity.
     */
    public static final String DATA = "data";
    /**
     * Null when the extra is absent; initDatas then leaves the header views as laid out, and
     * doLoadList queries with an empty DTO.
     */
    private TradingRecordListDTO query_data;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle mBundle) {
        super.initIntentExtras(mBundle);
        // The cast assumes the extra is a TradingRecordListDTO; a missing key leaves query_data
        // null rather than failing.
        query_data = (TradingRecordListDTO) mBundle.getSerializable(DATA);
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");
        // Assigned to the inherited field before onReload runs, so it is already set when the
        // first load starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        if (query_data != null) {
            // A blank filter field shows "-"; for the time range, a blank start and blank end
            // render as "-至-".
            mVH.tv_num.setText(Utils.isEmpty(query_data.getOrderNo()) ? "-" : query_data.getOrderNo());
            mVH.tv_time.setText((Utils.isEmpty(query_data.getStartTime()) ? "-" : query_data.getStartTime()) + "至" + (Utils.isEmpty(query_data.getEndTime()) ? "-" : query_data.getEndTime()));
            // The raw trade code is shown through PayType.getName rather than as stored.
            mVH.tv_type.setText(Utils.isEmpty(query_data.getTradeCode()) ? "-" : BaseEnumManager.PayType.getName(query_data.getTradeCode()));
        }
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.basic_item_divider_1px));
        mVH.swipe_target.addItemDecoration(dividerItemDecoration);
        // The adapter binds rows straight from the inherited mData list, which the load callbacks
        // fill.
        mAdapter = new CommonAdapter<TradingRecordVO>(R.layout.activity_trading_record_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, TradingRecordVO model) {
                holder.setText(R.id.tv_name, BaseEnumManager.PayType.getName(model.getTradeCode()));
                holder.setText(com.wb.base.R.id.tv_num, "交易订单号:" + Utils.noNull(model.getOrderNo()));
                holder.setText(R.id.tv_time, Utils.noNull(model.getTradeTime()));
                String name = BaseEnumManager.PayType.getName(model.getTradeCode());
                // The display name is compared with the names of the income-type PayType
                // constants; a record named 佣金收益 with amount 5 shows "+5" in the first colour, and
                // any other type shows "-5" in the second.
                if (name.equals(BaseEnumManager.PayType.佣金收益.name()) || name.equals(BaseEnumManager.PayType.带货收益.name()) || name.equals(BaseEnumManager.PayType.直播场次收益.name()) || name.equals(BaseEnumManager.PayType.提现失败退款.name()) || name.equals(BaseEnumManager.PayType.商品退款.name()) || name.equals(BaseEnumManager.PayType.推广礼包收益.name()) || name.equals(BaseEnumManager.PayType.售出商品.name())) {
                    holder.setText(R.id.tv_money, "+" + model.getAmount());
                    holder.setTextColor(R.id.tv_money, Color.parseColor("#EE5D70"));
                } else {
                    holder.setText(R.id.tv_money, "-" + model.getAmount());
                    holder.setTextColor(R.id.tv_money, Color.parseColor("#222222"));
                }
                // The listener is set again on every bind, so a recycled row always opens the
                // record it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(DATA, model);
                        IStartActivity(bundle, DealDetailActivity.class);
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
        initRecyclerPowerfulSticky();
    }

    PowerfulStickyDecoration decoration;

    private void initRecyclerPowerfulSticky() {
        // Adjacent rows with the same tradeType string share one header; positions past the end of
        // mData give null and get no header.
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (mData != null && mData.size() > position) {
                    return String.valueOf(mData.get(position).getTradeType());
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (mData.size() > position) {
                    // Each header view is inflated without a parent; setCacheEnable(true) below
                    // lets the decoration reuse headers once drawn.
                    View view = getLayoutInflater().inflate(R.layout.activity_trading_record_total_item, null, false);
                    ((TextView) view.findViewById(R.id.tv_name)).setText("筛选结果" + mData.get(position).getTradeType());
                    ((TextView) view.findViewById(R.id.tv_time)).setText("￥1398.00");
                    ((TextView) view.findViewById(R.id.tv_time_ru)).setText("￥1398.00");
                    return view;
                } else {
                    return null;
                }
            }
        }).setGroupHeight(DensityUtil.dip2px(this, 70))
                .setGroupBackground(Color.parseColor("#48BDFF"))
                .setDivideColor(Color.parseColor("#EDEDED"))
                .setDivideHeight(DensityUtil.dip2px(this, 0))
                .setCacheEnable(true)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        mData.get(position).getTradeType();
                    }
                })
                .build();
        mVH.swipe_target.addItemDecoration(decoration);
    }


    @Override
    protected void initEvents() {
        // Pull-to-refresh takes the same path as the first load, so the choice between mode 1 and
        // mode 3 is made in onReload.
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more marks a push action first, then loads with mode 2.
                setPushAction();
                doLoadList(2);
            }
        });
    }

    private void doLoadList(final int loading) {
        // This is a local copy; with no filter, a new DTO is built on each call and not stored, so
        // only its page is set.
        TradingRecordListDTO query_data = this.query_data;
        if (query_data == null) {
            query_data = new TradingRecordListDTO();
        }
        // With a filter present, the page is written into the shared DTO, so it always carries the
        // last requested page.
        query_data.setPage(mPage);
        // The request URL is the trading-record endpoint plus the query string built by getParam.
        PostRequest request = IRequest.post(this, ApiConstants.交易记录.getUrl() + query_data.getParam())
                .loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBaseList<TradingRecordVO>>() {
            @Override
            public void onSuccess(RSBaseList<TradingRecordVO> data) {
                // 接口返回空列表时改用本地 record_list.json 的数据
                if (data != null && data.getData() != null && data.getData().size() <= 0) {
                    String json = ReadUtils.readAssert(TradingRecordChooseListActivity.this, "record_list.json");
                    try {
                        // The records are taken from the "data" array of the asset file; on a
                        // JSONException the empty list is kept.
                        data.setData(GsonUtils.parseToArrayList(new JSONObject(json).optJSONArray("data").toString(), TradingRecordVO.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                setFill(data, loading, 10);
            }

            @Override
            public void onFailed(Exception ex) {
                super.onFailed(ex);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel model) {
                super.onResponseState(model);
                // Only mode 1, a load that starts with an empty list, updates the state layout, so
                // refresh and load-more do not replace rows already shown.
                if (1 == loading) {
                    setStateLayout(model);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Returns early when the view holder does not exist yet, because the code below reads
        // views and mData.
        if (mVH == null) return;
        setPullAction();
        // Mode 1 when nothing is shown yet and mode 3 otherwise; for example, pulling to refresh
        // after ten rows are loaded uses 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_choose_list;
    }
}
