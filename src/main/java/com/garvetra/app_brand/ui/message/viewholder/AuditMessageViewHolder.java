/*
 * Binds one audit-message entry to its list row. initView finds the row's TextViews once, and
 * updateUI fills title, message and date from a ListBean each time the row is bound.
 */
package com.garvetra.app_brand.ui.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.AuditMessageModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DateUtils;

public class AuditMessageViewHolder extends CommonViewHolder<AuditMessageModel.ListBean> {
    private TextView mTxtTitle;
    private TextView mTxtMessagePoint;
    private TextView mTxtMessage;
    private TextView mTxtAwardTime;

    public AuditMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mTxtTitle = itemView.findViewById(R.id.txt_title);
        mTxtMessagePoint = itemView.findViewById(R.id.txt_message_point);
        mTxtMessage = itemView.findViewById(R.id.txt_message);
        mTxtAwardTime = itemView.findViewById(R.id.txt_award_time);
    }

    @Override
    public void updateUI(Context context, AuditMessageModel.ListBean data) {
        // A null bean returns without touching any view, so the row keeps whatever text it was
        // last given.
        if (data != null) {
            if (!TextUtils.isEmpty(data.content)) {
                mTxtMessage.setText(data.content);
            } else {
                // Empty or null fields are cleared explicitly so text from a previously bound item
                // does not remain in a reused row.
                mTxtMessage.setText("");
            }

            if (!TextUtils.isEmpty(data.title)) {
                mTxtTitle.setText(data.title);
            } else {
                mTxtTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.createTime)) {
                // The pattern yyyy-MM-dd shows only year, month and day; how createTime is parsed
                // is left to DateUtils.getDate.
                mTxtAwardTime.setText(DateUtils.getDate(data.createTime, "yyyy-MM-dd"));
            } else {
                mTxtAwardTime.setText("");
            }
        }
    }
}
