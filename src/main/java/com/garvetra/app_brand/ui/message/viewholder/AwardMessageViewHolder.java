/*
 * Row holder for award messages, typed to AwardMessageModel. Both initView and updateUI are empty,
 * so the row shows its layout exactly as inflated, whatever model is passed.
 */
package com.garvetra.app_brand.ui.message.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_brand.ui.message.model.AwardMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class AwardMessageViewHolder extends CommonViewHolder<AwardMessageModel> {


    public AwardMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(Context context, AwardMessageModel data) {

    }
}
