/*
 * Lists gift packs, each row holding a nested two-entry list, and opens a detail screen when a row
 * is tapped. loadListData supplies five null items, so every row is built from the layout alone.
 * BindViewHolder creates a new inner layout manager and GiftAdapter on each bind. The title bar's
 * right-hand text starts another instance of this same activity.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.GiftAdapter;
import com.garvetra.app_brand.bean.AddressModel;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends RefreshActivity {

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        List list = new ArrayList();
        // Five null entries give the list five rows. The model argument in BindViewHolder is
        // therefore null and is not read.
        for (int i = 0; i < 5; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int i) {
        return new BaseViewHolder(inflateContentView(R.layout.item_gift));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int i, int i1, Object o) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.findViewById(R.id.recyclerview);
        // A new layout manager and adapter are created on each bind, so a recycled row's inner
        // list is rebuilt rather than reused.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GiftAdapter adapter = new GiftAdapter();
        recyclerView.setAdapter(adapter);
        List<AddressModel> list = new ArrayList<>();
        // Two null AddressModel entries give each inner list two rows.
        for (int j = 0; j < 2; j++) {
            list.add(null);
        }
        adapter.setNewData(list);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftDetailActivity.start(GiftActivity.this);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("大礼包").
                setRightText("已失效").
                setRightTextColor(Color.parseColor("#4DA4F5")).
                setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This launches a new GiftActivity on top of the current one.
                        start(GiftActivity.this);
                    }
                })
                .builder();
    }
}
