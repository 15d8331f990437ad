/*
 * Lists the user's wallet records a page at a time on top of RefreshActivity, which calls
 * loadListData and binds each item through getViewHolder and BindViewHolder. loadListData asks
 * RechargeApi for page kPage and passes the "data" array as TradingRecordVO objects to
 * setListData. A sticky header groups the records by the month of their trade time. The title
 * bar's right text opens the filter screen, and tapping a record opens DealDetailActivity.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.wallet.bean.vo.TradingRecordVO;
import com.garvetra.app_brand.ui.wallet.ui.api.RechargeApi;
import com.garvetra.app_brand.ui.wallet.ui.viewholder.TradingRecordViewHolder;
import com.wb.base.util.DensityUtil;

import function.base.activity.RefreshActivity;
import function.utils.DateUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class TradingRecordListActivity extends RefreshActivity {
    /**
     * 加载 记录list
     */
    @Override
    public void loadListData() {
        // The callback calls setListData exactly once on each path, with an empty list when
        // filterError rejects the response or when the "data" array is missing.
        new RechargeApi(this, (api) -> {
            if (ApiHelper.filterError(api)) {
                JSONArray dataJR = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (dataJR != null) {
                    setListData(JSONUtils.getObjectList(dataJR, TradingRecordVO.class));
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        }).userWalletRecords(kPage);
    }

    @Override
    protected int getSpacingInPixels() {
        // Item spacing comes from the dp_0 dimension resource.
        return getResources().getDimensionPixelSize(R.dimen.dp_0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView so that mRecyclerView already exists when the decoration is
        // added.
        initRecyclerPowerfulSticky();
    }

    PowerfulStickyDecoration decoration;

    private void initRecyclerPowerfulSticky() {
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            // The group name is the trade time formatted as "yyyy年M月", so adjacent records from
            // the same month share one header.
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (_dataSource != null && _dataSource.size() > position) {
                    return DateUtils.getDate(((TradingRecordVO) _dataSource.get(position)).getTradeTime(), "yyyy年M月");
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (_dataSource.size() > position) {
                    // The header title is the same month string that getGroupName uses for
                    // grouping.
                    View view = getLayoutInflater().inflate(R.layout.activity_trading_record_total_item, null, false);
                    ((TextView) view.findViewById(R.id.tv_name)).setText(DateUtils.getDate(((TradingRecordVO) _dataSource.get(position)).getTradeTime(), "yyyy年M月"));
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
                        // A header tap shows a toast with the first record's trade type and the id
                        // passed in.
                        showToast("onGroupClick --> " + ((TradingRecordVO) _dataSource.get(position)).getTradeType() + "   id --> " + id);
                    }
                })
                .build();
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // All view types use the same holder and row layout.
        return new TradingRecordViewHolder(inflateContentView(R.layout.activity_trading_record_list_item));
    }

    //数据和UI 绑定 处理每个item的内部事件
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int itemType, Object o) {
        TradingRecordVO data = (TradingRecordVO) o;
        ((TradingRecordViewHolder) holder).updateUI(mContext, data);
        // The record is passed under "data", the same key TradingRecordChooseListActivity uses for
        // DealDetailActivity.
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            startActivity(DealDetailActivity.class, bundle);
        });
    }


    @Override
    protected void initData() {
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("交易记录")
                .setRightText("筛选")
                .setRightTextColor(R.color.color_ff6582)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts TradingRecordChooseActivity; this screen stays on the stack below
                        // it.
                        IntentHelper.startActivity(mContext, TradingRecordChooseActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_record_refresh_layout;
    }
}
