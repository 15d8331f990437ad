package com.yuanshenbin.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.call.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog built from its layout (initLayoutId) and its view holder VH (mVH, made from the
 * window). The constructor places the window (getGravity, getWidth, getAnimations), then runs
 * initViews, initAdapter, initDatas and initEvents, and shows the dialog. T is the type of its list rows, if any.
 */
public abstract class BaseDialog<VH extends BasicViewHolder, T> extends Dialog {

    protected Activity mActivity;
    protected VH mVH;
    protected List<T> mData = new ArrayList<>();
    protected CommonAdapter<T> mAdapter;
    /** Told the dialog's result: ok with the value chosen, or cancel. */
    protected Callback<T> callback;

    public BaseDialog(Context context) {
        super(context);
        mActivity = findActivity(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = getLayoutInflater().inflate(initLayoutId(), null, false);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getWidth();
            lp.height = getHeight();
            lp.gravity = getGravity();
            window.setAttributes(lp);
            if (getAnimations() != 0) {
                window.setWindowAnimations(getAnimations());
            }
        }
        mVH = BasicViewHolder.create(getClass(), content, window);
        initViews(window);
        initAdapter();
        initDatas();
        initEvents();
        // Shown once made: callers that build it on a first tap show it again only on later ones.
        show();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BaseDialog<VH, T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    protected abstract int initLayoutId();

    protected abstract void initDatas();

    protected abstract void initEvents();

    protected void initViews(Window mWindow) {
    }

    protected void initAdapter() {
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** A window animation style, 0 for none. */
    protected int getAnimations() {
        return 0;
    }
}
