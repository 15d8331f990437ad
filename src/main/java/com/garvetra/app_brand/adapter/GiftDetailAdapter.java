/*
 * Shows each gift entry as a row that holds its own vertical list of gift items. Each bind builds
 * a fresh GiftAdapter and fills it with two null entries, which that adapter inflates without
 * reading.
 */
package com.garvetra.app_brand.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;

import java.util.ArrayList;

public class GiftDetailAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder>{

    /**
     * These hold only the nested list and adapter of the most recently bound row, because each
     * convert overwrites them.
     */
    RecyclerView recyclerView;
    GiftAdapter adapter;

    public GiftDetailAdapter() {
        super(R.layout.item_gift, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        recyclerView = helper.findView(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GiftAdapter();
        recyclerView.setAdapter(adapter);
        ArrayList<AddressModel> list = new ArrayList<>();
        // The inner list always gets two rows, whatever the item is. GiftAdapter's empty convert
        // never dereferences the nulls.
        for (int i = 0; i < 2; i++) {
            list.add(null);
        }
        adapter.setNewData(list);
    }

}
