/*
 * Opens the recording screen for a result and, once it returns a recorded video, uploads the local
 * video and cover file, passing only a successful publish on to the caller. Control runs through
 * two nested callbacks: AvoidOnResult delivers the activity result, and the upload listener then
 * delivers the publish outcome. A failed publish shows its descMsg as a toast. A cancelled screen,
 * a non-OK result or a missing video extra ends with no feedback.
 */
package com.garvetra.app_brand.ui.video.manager;

import android.app.Activity;
import android.content.Intent;

import com.garvetra.app_brand.ui.video.TCVideoEditerActivity;
import com.garvetra.app_brand.ui.video.TCVideoRecordActivity;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.wb.base.manager.VideoUoloadManager;
import com.wb.base.videoupload.TXUGCPublishTypeDef;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;

import java.io.Serializable;

import function.utils.ToastUtils;

/**
 * 视频拍摄相关逻辑
 */
public class VideoManager {

    public static void startVideoRecord(Activity activity, VideoManager.Callback callback) {
        Intent intent = new Intent(activity, TCVideoRecordActivity.class);
        new AvoidOnResult(activity).startForResult(intent,
                TCVideoEditerActivity.REQUEST_CODE_VIDEO,
                new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // The request code is the same constant passed to startForResult above, so
                        // any other code is ignored.
                        if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO) {
                            if (resultCode == Activity.RESULT_OK) {
                                // The extra is cast to UGCKitResult, whose coverPath and
                                // outputPath are local file paths handed to the uploader.
                                Serializable video = data.getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
                                if (video != null) {
                                    UGCKitResult result = (UGCKitResult) video;
                                    // 本地封面
                                    String coverPath = result.coverPath;
                                    // 本地视频
                                    String videoPath = result.outputPath;
                                    new VideoUoloadManager(activity, videoPath, coverPath, new VideoUoloadManager.PublishResultListener() {
                                        @Override
                                        public void publishResult(TXUGCPublishTypeDef.TXPublishResult result) {
                                            // A retCode of zero counts as success; with a null
                                            // callback a success is dropped, and on failure the
                                            // callback is never called.
                                            if (result.retCode == 0) {
                                                if (callback != null) {
                                                    callback.onResult(result);
                                                }
                                                return;
                                            }
                                            ToastUtils.show(result.descMsg);
                                        }
                                    }).upload();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Receives only publish results whose retCode is zero, so implementations need not check for
     * failure.
     */
    public interface Callback {
        void onResult(TXUGCPublishTypeDef.TXPublishResult result);
    }
}
