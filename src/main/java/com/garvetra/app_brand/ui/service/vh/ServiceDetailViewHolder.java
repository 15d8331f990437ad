/*
 * Holds the detail screen's single content view. The constructor finds tv_content inside the given
 * ViewGroup, and initLayoutId names the same layout that ServiceDetailActivity returns.
 */
package com.garvetra.app_brand.ui.service.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class ServiceDetailViewHolder extends BasicViewHolder {
    public TextView tv_content;

    public ServiceDetailViewHolder(ViewGroup vg) {
        super(vg);
        tv_content = vg.findViewById(R.id.tv_content);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_detail;
    }
}
