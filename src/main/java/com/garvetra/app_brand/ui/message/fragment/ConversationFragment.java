/*
 * Conversation tab that builds ten blank ConversationMessageModel items and shows them in
 * ConversationMessageViewHolder rows inflated from item_conversation_layout.
 */
package com.garvetra.app_brand.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.ConversationMessageModel;
import com.garvetra.app_brand.ui.message.viewholder.ConversationMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class ConversationFragment extends RefreshFragment<ConversationMessageModel> {

    @Override
    public void loadListData() {
        ArrayList<ConversationMessageModel> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(new ConversationMessageModel());
            // Because this call is inside the loop, the same list object is passed ten times,
            // holding one item on the first pass and ten on the last.
            setListData(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int pViewType) {
        return new ConversationMessageViewHolder(inflateContentView(R.layout.item_conversation_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition, int pViewType, Object pData) {

    }
}
