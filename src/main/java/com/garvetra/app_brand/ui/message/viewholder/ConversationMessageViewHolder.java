/*
 * Row holder for conversation messages, typed to ConversationMessageModel. initView looks up no
 * views and updateUI writes nothing, so each bound row keeps its inflated layout unchanged.
 */
package com.garvetra.app_brand.ui.message.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_brand.ui.message.model.ConversationMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class ConversationMessageViewHolder extends CommonViewHolder<ConversationMessageModel> {

    public ConversationMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(Context context, ConversationMessageModel data) {

    }
}
