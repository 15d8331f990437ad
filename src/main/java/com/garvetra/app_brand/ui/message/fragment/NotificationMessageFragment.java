package com.garvetra.app_brand.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.NotificationMessageModel;
import com.garvetra.app_brand.ui.message.viewholder.NotificationMessageViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

/**
 * Notification tab that builds ten blank NotificationMessageModel items and shows them through
 * NotificationMessageViewHolder, using the same item_conversation_layout row as the conversation
 * tab.
 */
public class NotificationMessageFragment extends RefreshFragment<NotificationMessageModel> {

    @Override
    public void loadListData() {
        ArrayList<NotificationMessageModel> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(new NotificationMessageModel());
            // Because this call is inside the loop, setListData runs ten times with the same list,
            // which holds one to ten items in turn.
            setListData(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int pViewType) {
        return new NotificationMessageViewHolder(inflateContentView(R.layout.item_conversation_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition, int pViewType, Object pData) {

    }
}
