package com.wb.base.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment over the layout setUpLayoutId: convertView finds its views, initData fills
 * them. setGravity (1 top, 2 centre, 3 bottom), setSize (1 full width / height, 0 wrap) and
 * setAnimStyle place the window; setOutCancel(false) keeps it open on a tap outside.
 */
public abstract class BaseCustomDialog extends DialogFragment {

    private int mGravity = 2;
    private int mWidth;
    private int mHeight;
    private int mAnimStyle;
    private boolean mOutCancel = true;

    protected abstract int setUpLayoutId();

    public abstract void convertView(DialogViewHolder holder, BaseCustomDialog dialog);

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(setUpLayoutId(), container, false);
        convertView(new DialogViewHolder(view), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(mOutCancel);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = mGravity == 1 ? Gravity.TOP : mGravity == 3 ? Gravity.BOTTOM : Gravity.CENTER;
        lp.width = mWidth == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = mHeight == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAnimStyle != 0) {
            lp.windowAnimations = mAnimStyle;
        }
        window.setAttributes(lp);
    }

    public BaseCustomDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BaseCustomDialog setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public BaseCustomDialog setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public BaseCustomDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(outCancel);
        }
        return this;
    }
}
