/*
 * Binds one store record to a row showing its name and address, and makes the phone icon dial that
 * store's number through IntentHelper.
 */
package com.garvetra.app_brand.ui.brand.activity.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.brand.activity.model.JoinStoreModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;

public class JoinStoreViewHolder extends CommonViewHolder<JoinStoreModel> {

    private TextView txtStoreName;
    private TextView txtStoreAddress;
    private ImageView ivTel;

    public JoinStoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        txtStoreName = (TextView) findViewById(R.id.txt_store_name);
        txtStoreAddress = (TextView) findViewById(R.id.txt_store_address);
        ivTel = (ImageView) findViewById(R.id.iv_tel);
    }

    @Override
    public void updateUI(final Context context, final JoinStoreModel couponStoreModel) {
        // Both texts pass through StringUtil.getString before display instead of being set
        // directly.
        txtStoreName.setText(StringUtil.getString(couponStoreModel.getBusinessName()));
        txtStoreAddress.setText(StringUtil.getString(couponStoreModel.getAddress()));
        // The listener is replaced on every bind. It captures the final parameter, so a tap always
        // dials the phone of the store bound most recently.
        ivTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.callPhone(context, couponStoreModel.getPhone());
            }
        });
    }

}
