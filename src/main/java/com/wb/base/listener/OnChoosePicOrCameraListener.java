package com.wb.base.listener;

/** The choice made in a picture-or-camera dialog. */
public interface OnChoosePicOrCameraListener {
    void choosePic();

    void chooseCamera();
}
