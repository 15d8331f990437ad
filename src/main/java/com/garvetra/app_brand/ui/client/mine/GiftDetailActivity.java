/*
 * Shows one gift-package order's details. initView fills a RecyclerView with a GiftDetailAdapter,
 * and onCreate binds the annotated views and click handler through ButterKnife. onViewClicked
 * dispatches taps by view id: some open GiftStoreActivity or GiftRecordActivity, and others show a
 * YuyuePopup or QRCodePopup through XPopup. Other screens open this one through the static start
 * helper.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.GiftDetailAdapter;
import com.garvetra.app_brand.bean.AddressModel;
import com.garvetra.app_brand.popup.QRCodePopup;
import com.garvetra.app_brand.popup.YuyuePopup;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class GiftDetailActivity extends BaseActivity {

    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.gift_howtoused)
    SuperShapeTextView giftHowtoused;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.gift_amount)
    TextView giftAmount;
    @BindView(R.id.gift_number)
    TextView giftNumber;
    @BindView(R.id.gift_time)
    TextView giftTime;
    @BindView(R.id.gift_store)
    TextView giftStore;
    @BindView(R.id.gift_qunliao)
    TextView giftQunliao;
    @BindView(R.id.gift_share)
    LinearLayout giftShare;
    @BindView(R.id.gift_yuyue)
    SuperShapeTextView giftYuyue;
    @BindView(R.id.gift_record)
    SuperShapeTextView giftRecord;
    @BindView(R.id.gift_toused)
    SuperShapeTextView giftToused;

    /**
     * Created in initView, and the RecyclerView holds this same instance.
     */
    private GiftDetailAdapter adapter;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("大礼包订单详情")
                .builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiftDetailAdapter();
        recyclerview.setAdapter(adapter);

        // Two null entries give the list two rows with no AddressModel behind them, so the
        // adapter's row binding receives null items.
        ArrayList<AddressModel> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add(null);
        }
        adapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftdetail;
    }

    /**
     * Builds an explicit Intent with no extras and no new-task flag, so mContext should be an
     * Activity.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, GiftDetailActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate returns, so the @BindView fields stay null
        // until that point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The id list here must match the switch cases below, since the binding attaches this one
     * handler to each listed view.
     */
    @OnClick({R.id.gift_howtoused, R.id.gift_store, R.id.gift_qunliao, R.id.gift_share, R.id.gift_yuyue, R.id.gift_record, R.id.gift_toused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_howtoused:
                break;
            case R.id.gift_store:
                // Started from this activity's context, so the store list opens on top of the
                // detail screen.
                GiftStoreActivity.start(this);
                break;
            case R.id.gift_qunliao:
                break;
            case R.id.gift_share:
                break;
            case R.id.gift_yuyue:
                // Each tap builds a new builder and popup, with this activity as the context it is
                // shown over.
                new XPopup.Builder(this)
                        .asCustom(new YuyuePopup(this))
                        .show();
                break;
            case R.id.gift_record:
                GiftRecordActivity.start(this);
                break;
            case R.id.gift_toused:
                new XPopup.Builder(this)
                        .asCustom(new QRCodePopup(this))
                        .show();
                break;
        }
    }
}
