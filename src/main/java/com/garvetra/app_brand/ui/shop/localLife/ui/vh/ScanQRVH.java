/*
 * Supplies only the layout for the QR scanning screen and keeps no view references.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class ScanQRVH extends BasicViewHolder {

    public ScanQRVH(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan_q_r;
    }
}
