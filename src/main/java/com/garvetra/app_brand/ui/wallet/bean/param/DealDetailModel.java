/*
 * Row model for a transaction-detail list. The multi-item adapter reads each row's item type
 * through getItemType to choose the row layout. Each row also carries a title/value pair and an
 * optional click callback for its right-hand side. The four constants are the item types. The
 * no-argument constructor leaves itemType at 0, which equals TRADING_RECORD_MARK.
 */
package com.garvetra.app_brand.ui.wallet.bean.param;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DealDetailModel implements MultiItemEntity, Serializable {
    public static final int TRADING_RECORD_MARK = 0;
    public static final int TRADING_RECORD_TITLE_NAME = 1;
    public static final int TRADING_RECORD_LINE = 2;
    public static final int TRADING_RECORD_TITLE_CHOOSE = 3;
    private int itemType ;
    private String value;
    private String title;

    /**
     * 监听器
     */
    private DealDetailModelOnClickListener mlistener;

    public DealDetailModel() {
    }

    public DealDetailModel(int itemType) {
        this.itemType = itemType;
    }

    public DealDetailModel(int itemType, String title, String value) {
        this.itemType = itemType;
        this.title = title;
        this.value = value;
    }

    public DealDetailModel(int itemType, String title, String value, DealDetailModelOnClickListener mlistener) {
        this.itemType = itemType;
        this.title = title;
        this.value = value;
        this.mlistener = mlistener;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DealDetailModelOnClickListener getMlistener() {
        return mlistener;
    }

    public void setMlistener(DealDetailModelOnClickListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Callback for a tap on a row's right-hand part. It receives the tapped row model and the
     * Context to act with.
     */
    public interface DealDetailModelOnClickListener {
        void onRightClick(DealDetailModel model, Context mContext);
    }
}
