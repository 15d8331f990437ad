/*
 * Fetches the end-of-live figures for one live, or for the latest when no id is passed, and lays
 * them out in a three-column grid plus a list of sales per goods. onCreate wires both lists, then
 * load builds the request and, on a good reply, hands the parsed LiveEndEntity to show, which
 * replaces the data of both adapters.
 */
package com.garvetra.app_brand.ui.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.live.adapter.LiveDataViewGridAdapter;
import com.garvetra.app_brand.ui.live.adapter.LiveGoodsSaleAdapter;
import com.garvetra.app_brand.ui.live.common.msg.LiveEndEntity;
import com.garvetra.app_brand.ui.live.model.LiveDataViewModel;
import com.wb.base.databinding.ActivityLiveDataReviewBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import function.utils.JSONUtils;

/**
 * The data of a finished live (extra "liveId"; without it the latest): its length, the audience,
 * like, comment, fan, sale and gift figures, and the sales per goods.
 */
public class LiveDataReviewActivity extends AppCompatActivity {
    private ActivityLiveDataReviewBinding binding;
    private final LiveDataViewGridAdapter gridAdapter = new LiveDataViewGridAdapter();
    private final LiveGoodsSaleAdapter saleAdapter = new LiveGoodsSaleAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_data_review);
        binding.backBtn.setOnClickListener(v -> finish());
        // Three columns: the seven figures built in show fill two full rows and one cell of a
        // third.
        binding.gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gridRecyclerView.setAdapter(gridAdapter);
        binding.saleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.saleRecyclerView.setAdapter(saleAdapter);
        load(getIntent().getStringExtra("liveId"));
    }

    private void load(String liveId) {
        BaseRestApi api = new BaseRestApi(ApiConstants.获取用户直播结束数据.getUrl());
        try {
            JSONObject data = new JSONObject();
            // Without an id the request still carries an empty data object rather than leaving
            // data out.
            if (liveId != null) {
                data.put("liveId", liveId);
            }
            api.requestJson().put("data", data);
        } catch (JSONException e) {
            // A JSONException here stops the screen with an unchecked exception rather than
            // sending a half-built request.
            throw new IllegalStateException(e);
        }
        ApiHelper.callApi(api, reply -> {
            if (ApiHelper.filterError(reply)) {
                LiveEndEntity entity = JSONUtils.getObject(reply.responseData, LiveEndEntity.class);
                // When the parsed entity is null nothing is shown, and the views stay empty.
                if (entity != null) {
                    show(entity);
                }
            }
        });
    }

    private void show(LiveEndEntity e) {
        // A null total time is replaced with an empty string before it is shown.
        binding.totalTimeTv.setText(e.getCumulativeTime() == null ? "" : e.getCumulativeTime());
        List<LiveDataViewModel> figures = new ArrayList<>();
        // The order of these adds is the grid's order, left to right and then down; each label
        // comes from string resources, and the last argument is 0 for all seven.
        figures.add(new LiveDataViewModel(getString(R.string.live_data_watch), e.getWatchNum(), 0));
        figures.add(new LiveDataViewModel(getString(R.string.live_data_point), e.getPointNum(), 0));
        figures.add(new LiveDataViewModel(getString(R.string.live_data_comment), e.getCommentNum(), 0));
        figures.add(new LiveDataViewModel(getString(R.string.live_data_fans), e.getFansNum(), 0));
        figures.add(new LiveDataViewModel(getString(R.string.live_data_sale_num), e.getSaleNum(), 0));
        figures.add(new LiveDataViewModel(getString(R.string.live_data_sale_amount), e.getSaleAmount(), 0));
        figures.add(new LiveDataViewModel(getString(R.string.live_data_coin), e.getCoinNum(), 0));
        gridAdapter.setNewInstance(figures);
        List<LiveEndEntity.UserLiveBroadcastRecordGoodsVoBean> goods = e.getUserLiveBroadcastRecordGoodsVo();
        // A null goods list becomes an empty one, which clears old rows; otherwise the items are
        // copied into a new list, so the adapter does not share the entity's list.
        saleAdapter.setNewInstance(goods == null ? new ArrayList<>() : new ArrayList<>(goods));
    }
}
