/*
 * Full-screen nine-grid image preview that lets the user save the tapped image. A tap opens a
 * confirm dialog. Confirming downloads the full-size image with Glide as a bitmap and writes it to
 * the gallery, with a toast once saving completes.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import function.utils.BitmapUtil;
import function.utils.ToastUtils;
import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridPreviewActivity;

public class DynamicImagePreviewActivity extends NineGridPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap on a page hands that page's NineGridItem to showHint.
        viewPager2Adapter.setClickImageListener((item)->{
            showHint(item);
        });
    }

    private void showHint(NineGridItem imageInfo) {
        // The dialog has an empty title and only the confirm path does any work; dismissing it
        // saves nothing.
        new XPopup.Builder(this)
                .asConfirm("", "保存图片到本地", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The big image URL is used, so the saved file is the full-size image
                        // rather than a thumbnail.
                        saveImage(imageInfo.getBigImageUrl());
                    }
                })
                .show();
    }

    private void saveImage(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The application context is passed to the save call, and the success
                        // toast runs from its completion callback.
                        BitmapUtil.saveImageToGallery(getApplicationContext(), resource, ()->{
                            ToastUtils.show("保存成功");
                        });
                    }
                });
    }
}
