/*
 * Shows one settled earnings entry as a row. The title is the display name that
 * BaseEnumManager.EarningsType maps from the entry's type. The row also shows the entry's time and
 * its amount with a leading plus sign.
 */
package com.garvetra.app_brand.ui.client.mine.star.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.model.UserMarketDetail;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;

public class SettledViewHolder extends CommonViewHolder<UserMarketDetail> {

    private TextView txtTitle;
    private TextView txtTime;
    private TextView txtTypeInfo;


    public SettledViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {
        txtTitle = findViewById(R.id.txt_title);
        txtTime = findViewById(R.id.txt_time);
        txtTypeInfo = findViewById(R.id.txt_type_info);
    }

    @Override
    public void updateUI(Context context, UserMarketDetail model) {
        String type = model.getType();
        txtTitle.setText(StringUtil.getString(BaseEnumManager.EarningsType.getNameByType(type)));
        txtTime.setText(StringUtil.getString(model.getTime()));
        // The amount is joined without formatting, so "12.50" shows as "+12.50".
        txtTypeInfo.setText("+"+model.getAmount());
    }
}
