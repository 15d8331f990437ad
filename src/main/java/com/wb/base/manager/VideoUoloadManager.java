package com.wb.base.manager;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.wb.base.videoupload.TXUGCPublishTypeDef;

import java.io.File;

/**
 * Publishes a recorded video (and its cover) for a post. The video cloud the app publishes to
 * (Tencent VOD) is an outside service that is not available here: the publish keeps the files
 * where they are and answers with their local addresses, or with retCode -1 when the video file
 * does not exist. The listener is called on the main thread.
 */
public class VideoUoloadManager {

    public interface PublishResultListener {
        void publishResult(TXUGCPublishTypeDef.TXPublishResult result);
    }

    private final Activity mActivity;
    private final String mVideoPath;
    private final String mCoverPath;
    private final PublishResultListener mListener;

    public VideoUoloadManager(Activity activity, String videoPath, String coverPath, PublishResultListener listener) {
        mActivity = activity;
        mVideoPath = videoPath;
        mCoverPath = coverPath;
        mListener = listener;
    }

    /** The video and its cover. */
    public void upload() {
        publish(true);
    }

    /** The video only. */
    public void uploadOnlyVideo() {
        publish(false);
    }

    private void publish(boolean withCover) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        File video = mVideoPath == null ? null : new File(mVideoPath);
        if (video == null || !video.isFile()) {
            result.retCode = -1;
            result.descMsg = "视频文件不存在";
        } else {
            result.retCode = 0;
            result.descMsg = "";
            result.videoId = Integer.toHexString(video.getAbsolutePath().hashCode()) + "_" + video.length();
            result.videoURL = Uri.fromFile(video).toString();
            if (withCover && mCoverPath != null && new File(mCoverPath).isFile()) {
                result.coverURL = Uri.fromFile(new File(mCoverPath)).toString();
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && (mActivity == null || !mActivity.isFinishing())) {
                    mListener.publishResult(result);
                }
            }
        });
    }
}
