package com.yuanshenbin.basic.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** One state view (loading, empty, network error) shown by StateLayoutManager. */
public abstract class AbsStateView {

    protected View mView;
    protected Context mContext;

    /** Builds the view once; the manager puts it into its container. */
    protected abstract View onCreateView(Context context, ViewGroup container);

    View getView(Context context, ViewGroup container) {
        if (mView == null) {
            mContext = context;
            mView = onCreateView(context, container);
        }
        return mView;
    }

    public View getView() {
        return mView;
    }
}
