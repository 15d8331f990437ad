/*
 * Bottom sheet that lists goods in a RecyclerView and has a close icon and a manage-goods button.
 * onCreate wires the list to a LiveManageGoodsAdapter, fills it with five string rows and
 * registers the click listener. onClick either dismisses the sheet or opens SelectGoodsActivity.
 */
package com.garvetra.app_brand.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.live.adapter.LiveManageGoodsAdapter;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;

import java.util.ArrayList;

public class LiveManageGoodsPopup extends BottomPopupView implements View.OnClickListener {

    private ImageView imgClose;
    private RecyclerView recyclerView;
    private Button manageGoodsBtn;
    private LiveManageGoodsAdapter adapter;
    /**
     * Row data for the adapter; onCreate appends to it and never clears it first.
     */
    private ArrayList<String> datas = new ArrayList<String>();

    public LiveManageGoodsPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imgClose = findViewById(R.id.img_close);
        manageGoodsBtn = findViewById(R.id.manage_goods_btn);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//列表必须设置layoutManager
        adapter = new LiveManageGoodsAdapter();
        recyclerView.setAdapter(adapter);

        // Adds the strings "0" to "4", so the list shows five rows.
        for (int i = 0; i < 5; i++) {
            datas.add("" + i);
        }
        // Hands the list to the adapter as its data set, replacing any rows it held before.
        adapter.setNewInstance(datas);

        imgClose.setOnClickListener(this);
        manageGoodsBtn.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_manage_goods_popup;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so both registered views share this one method.
        int id = v.getId();
        if(id == R.id.img_close){
            dismiss();
        }else if(id == R.id.manage_goods_btn){
            // Opens SelectGoodsActivity from the popup's context; the sheet is not dismissed and
            // stays open behind it.
            IntentHelper.startActivity(getContext(), SelectGoodsActivity.class);
        }
    }
}
