package com.wb.base.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.wb.base.R;
import com.wb.base.listener.OnChoosePicOrCameraListener;

/** Bottom sheet for one picture: take a photo, pick one from the album, or cancel. */
public class ChoosePicOrCameraDialogSingle extends BaseCustomDialog {

    public static final String TAG = ChoosePicOrCameraDialogSingle.class.getName();

    private OnChoosePicOrCameraListener mListener;

    public static ChoosePicOrCameraDialogSingle getInstance() {
        return new ChoosePicOrCameraDialogSingle();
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
