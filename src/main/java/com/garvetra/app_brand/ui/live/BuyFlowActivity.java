/*
 * Shows a list of traffic packages and the remaining traffic, each loaded by its own LiveApi
 * request in onCreate, and buys the package the user last tapped. A tap stores the position in
 * chosen and marks it in the adapter; the buy button reads that position back to get the package
 * id.
 */
package com.garvetra.app_brand.ui.live;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.live.adapter.BuyFlowAdapter;
import com.garvetra.app_brand.ui.live.api.LiveApi;
import com.garvetra.app_brand.ui.live.model.LiveFlowModel;

import function.utils.JSONUtils;
import function.utils.ToastUtils;

/**
 * Buying live traffic: the user's remaining traffic, the packages on offer (tap to choose one) and
 * the purchase of the chosen package.
 */
public class BuyFlowActivity extends AppCompatActivity {
    private final BuyFlowAdapter adapter = new BuyFlowAdapter();
    /**
     * Adapter position of the picked package; it is -1 until the first tap, and buy treats -1 as
     * nothing chosen.
     */
    private int chosen = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_flow);
        RecyclerView list = findViewById(R.id.rv_flow);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            chosen = position;
            adapter.setCurIndex(position);
            // Redraws every row, so the previously marked row loses its mark as the new one gains
            // it.
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.btn_buy).setOnClickListener(v -> buy());
        TextView surplus = findViewById(R.id.tv_surplus);
        // The two requests run independently, so either can finish first, and a failed one leaves
        // its view as it was.
        new LiveApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                surplus.setText(JSONUtils.getString(api.responseData, "data"));
            }
        }).getSurplusFlow(false);
        new LiveApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                adapter.setNewInstance(JSONUtils.getObjectList(JsonUtils.getJSONArray(api.responseData, "data", null), LiveFlowModel.class));
            }
        }).getFlowList(false);
    }

    private void buy() {
        if (chosen < 0) {
            ToastUtils.show(getString(R.string.live_flow_choose));
            return;
        }
        // Looks the package up by its position in the adapter's current data.
        LiveFlowModel model = adapter.getItem(chosen);
        new LiveApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                ToastUtils.show(api.msg);
            }
        }).buyFlow("flowMeal", 1, model.getId(), 1);
    }
}
