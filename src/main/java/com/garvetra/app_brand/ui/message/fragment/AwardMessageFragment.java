/*
 * Award-message tab that fills its list with five blank AwardMessageModel items, shown in rows
 * inflated from item_award_message_layout and held by AwardMessageViewHolder.
 */
package com.garvetra.app_brand.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.AwardMessageModel;
import com.garvetra.app_brand.ui.message.viewholder.AwardMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class AwardMessageFragment extends RefreshFragment {
    @Override
    public void loadListData() {
        ArrayList<AwardMessageModel> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add(new AwardMessageModel());
        }
        // Called after the loop, so setListData is given all five items in a single call.
        setListData(data);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int pViewType) {
        return new AwardMessageViewHolder(inflateContentView(R.layout.item_award_message_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition, int pViewType, Object pData) {

    }
}
