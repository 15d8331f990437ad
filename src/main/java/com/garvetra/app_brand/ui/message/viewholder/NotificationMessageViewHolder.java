/*
 * Row holder for notification messages, typed to NotificationMessageModel. initView looks up no
 * views and updateUI writes nothing, so each bound row keeps its inflated layout unchanged.
 */
package com.garvetra.app_brand.ui.message.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_brand.ui.message.model.NotificationMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class NotificationMessageViewHolder extends CommonViewHolder<NotificationMessageModel> {

    public NotificationMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(Context context, NotificationMessageModel data) {

    }
}
