/*
 * Shows a bottom-sheet choice of camera, picture or cancel. getInstance stores a show type in the
 * fragment arguments, and initData reads it back to pick which option gets the accent text colour.
 * convertView binds the three text views and their click handlers; it must run before initData,
 * which uses those fields. Picking camera or picture closes the dialog, then calls the optional
 * listener.
 */
package com.wb.base.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wb.base.R;
import com.wb.base.listener.OnChoosePicOrCameraListener;

/**
 * 底部选择框
 */
public class BrandOrShopDialog extends BaseCustomDialog {
    public final static String TAG = BrandOrShopDialog.class.getName();
    /**
     * Optional; while null, tapping camera or picture only closes the dialog.
     */
    private OnChoosePicOrCameraListener mOnChoosePicOrCameraListener;
    private TextView mTvChooseCamera;
    private TextView mTvChoosePic;
    private TextView mTvChooseCancel;
    public static final int TYPE_BRAND = 0;//用于品牌
    public static final int TYPE_SHOP = 1;//用于商品

    /**
     * Saves showType under the "showType" key that initData reads back. A dialog built without
     * this factory has no arguments for initData to read.
     */
    public static BrandOrShopDialog getInstance(int showType) {
        BrandOrShopDialog fragment = new BrandOrShopDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnChoosePicOrCameraListener(OnChoosePicOrCameraListener onChoosePicOrCameraListener) {
        mOnChoosePicOrCameraListener = onChoosePicOrCameraListener;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseCustomDialog dialog) {
        mTvChooseCamera = holder.getView(R.id.tv_choose_camera);
        mTvChoosePic = holder.getView(R.id.tv_choose_pic);
        mTvChooseCancel = holder.getView(R.id.tv_choose_cancel);
        //设置位置在底部
        setGravity(3);
        //宽度充满屏
        setSize(1, 0);
        //设置动画
        setAnimStyle(R.style.dialogBottomIn);
        mTvChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        mTvChoosePic.setOnClickListener(view -> choosePic());
        mTvChooseCamera.setOnClickListener(view -> chooseCamera());
    }

    @Override
    protected void initData() {
        // Only TYPE_BRAND highlights camera; any other value, including TYPE_SHOP, highlights
        // picture instead.
        if (getArguments().getInt("showType") == TYPE_BRAND) {
            mTvChooseCamera.setTextColor(Color.parseColor("#ED6F84"));
            mTvChoosePic.setTextColor(Color.parseColor("#222222"));
        } else {
            mTvChooseCamera.setTextColor(Color.parseColor("#222222"));
            mTvChoosePic.setTextColor(Color.parseColor("#ED6F84"));

        }
    }


    /**
     * Closes the dialog before notifying, so the listener runs after the dismiss has been
     * requested; state loss is allowed so this does not fail after the state is saved.
     */
    private void choosePic() {
        dismissAllowingStateLoss();
        if (mOnChoosePicOrCameraListener != null) {
            mOnChoosePicOrCameraListener.choosePic();
        }
    }

    /**
     * Same order as choosePic: dismiss first, then the listener call if one is set.
     */
    private void chooseCamera() {
        dismissAllowingStateLoss();
        if (mOnChoosePicOrCameraListener != null) {
            mOnChoosePicOrCameraListener.chooseCamera();
        }
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_choose_brand_or_shop;
    }
}
