/*
 * Shows a bottom sheet for picking an image from the camera or the gallery. Each option first
 * requests camera and storage permissions through RxPermissions, then calls PictureSelectorHelper,
 * or shows a toast if any permission is refused. The constructor casts the context, so the popup
 * must be created with a FragmentActivity.
 */
package com.garvetra.app_brand.popup;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.help.PictureSelectorHelper;
import function.utils.ToastUtils;

public class SelectPhoto extends BottomPopupView {
    private FragmentActivity activity;

    public SelectPhoto(Context context) {
        super(context);
        activity = (FragmentActivity) context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_photo).setOnClickListener((v) -> {
            // tv_photo opens the camera and tv_choose opens the gallery. The sheet is dismissed at
            // once, while the permission result arrives later.
            chooseImage(false);
            dismiss();
        });
        findViewById(R.id.tv_choose).setOnClickListener((v) -> {
            chooseImage(true);
            dismiss();
        });
    }

    private void chooseImage(boolean fromGallery) {
        new RxPermissions(activity).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                if (fromGallery){
                    PictureSelectorHelper.chooseImage(activity, true);
                }else{
                    PictureSelectorHelper.openCamera(activity, true);
                }
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edittop_img;
    }
}
