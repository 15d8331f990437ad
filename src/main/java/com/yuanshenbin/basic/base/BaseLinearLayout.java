package com.yuanshenbin.basic.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A compound view: inflates initLayoutId into itself, makes its view holder VH (mVH) on itself,
 * then runs initAdapter, initDatas and initEvents.
 */
public abstract class BaseLinearLayout<VH extends BasicViewHolder> extends LinearLayout {

    protected Context mContext;
    protected VH mVH;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        View.inflate(context, initLayoutId(), this);
        mVH = BasicViewHolder.create(getClass(), this, null);
        initAdapter();
        initDatas();
        initEvents();
    }

    protected abstract int initLayoutId();

    protected abstract void initDatas();

    protected abstract void initEvents();

    protected void initAdapter() {
    }
}
