package com.wb.base.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.wb.base.R;
import com.wb.base.listener.OnChoosePicOrCameraListener;

/** Bottom sheet: take a photo, pick from the album, or cancel. */
public class ChoosePicOrCameraDialog extends BaseCustomDialog {

    public static final String TAG = ChoosePicOrCameraDialog.class.getName();

    private OnChoosePicOrCameraListener mListener;

    public static ChoosePicOrCameraDialog getInstance() {
        return new ChoosePicOrCameraDialog();
    }

    public void setOnChoosePicOrCameraListener(OnChoosePicOrCameraListener listener) {
        mListener = listener;
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_choose_pic_or_camera;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseCustomDialog dialog) {
        setGravity(3);
        setSize(1, 0);
        TextView camera = holder.getView(R.id.tv_choose_camera);
        TextView pic = holder.getView(R.id.tv_choose_pic);
        TextView cancel = holder.getView(R.id.tv_choose_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.choosePic();
                }
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.chooseCamera();
                }
            }
        });
    }
}
