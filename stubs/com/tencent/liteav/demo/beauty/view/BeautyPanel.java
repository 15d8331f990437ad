// Stand-in for the Tencent LiteAV beauty kit (not served): the beauty panel the layouts place; a plain FrameLayout in the panel colour that holds the beauty manager (no camera image to change).
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

public class BeautyPanel extends FrameLayout {
    private TXBeautyManager beautyManager;
    private BeautyInfo beautyInfo = new BeautyInfo();
    private OnBeautyListener listener;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyManager(TXBeautyManager manager) {
        beautyManager = manager;
    }

    public BeautyInfo getDefaultBeautyInfo() {
        return new BeautyInfo();
    }

    public void setBeautyInfo(BeautyInfo info) {
        beautyInfo = info;
        setBackgroundColor(Color.parseColor(info.getBeautyBg()));
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        this.listener = listener;
    }

    public interface OnBeautyListener {
        void onTabChange(TabInfo tab, int tabPosition);

        boolean onClose();

        boolean onClick(TabInfo tab, int tabPosition, ItemInfo item, int itemPosition);

        boolean onLevelChanged(TabInfo tab, int tabPosition, ItemInfo item, int itemPosition, int progress);
    }
}
