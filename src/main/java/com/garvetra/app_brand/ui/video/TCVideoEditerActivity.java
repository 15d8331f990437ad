/*
 * Reads a video path from the starting intent and closes at once with a toast if it is missing.
 * Otherwise it reads the video's length and first frame through MediaMetadataRetriever and shows
 * them. The done button saves that frame as a JPEG in the cache directory and returns a
 * UGCKitResult under RESULT_VIDEO with RESULT_OK. Back closes without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package com.garvetra.app_brand.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_brand.R;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.utils.TCUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Short video editing: shows the video (EXTRA_VIDEO_PATH) with its length and cover; "done" hands
 * back a UGCKitResult (video path, cover path, duration in ms) under RESULT_VIDEO with RESULT_OK.
 */
public class TCVideoEditerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * TCVideoRecordActivity opens this screen with this request code and matches the returned
     * result against it.
     */
    public static final int REQUEST_CODE_VIDEO = 1001;
    public static final String RESULT_VIDEO = "result_video";
    public static final String EXTRA_VIDEO_PATH = "video_path";

    private String videoPath;
    private long duration;
    private Bitmap cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_video_editer);
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // Null and empty paths both end here. finish alone does not stop onCreate, so the return
        // keeps readVideo from running on a null path.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.toastShortMessage(getString(R.string.video_edit_no_video));
            finish();
            return;
        }
        readVideo();
        ((TextView) findViewById(R.id.tv_duration)).setText(TCUtils.formattedTime(duration / 1000));
        ImageView ivCover = findViewById(R.id.iv_cover);
        // cover stays null when the retriever failed or had no frame, which leaves the layout's
        // own image in place.
        if (cover != null) {
            ivCover.setImageBitmap(cover);
        }
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /** Length and first frame of the video, when the platform can read them. */
    private void readVideo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A content: URI must go through the Context overload; anything else is treated as a
            // file path.
            if (videoPath.startsWith("content:")) {
                retriever.setDataSource(this, Uri.parse(videoPath));
            } else {
                retriever.setDataSource(videoPath);
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key gives 0. A non-numeric value throws NumberFormatException, a
            // RuntimeException, which the catch below also turns into 0.
            duration = ms == null ? 0 : Long.parseLong(ms);
            // Takes a frame at the start of the video; getFrameAtTime may return null, which later
            // makes saveCover return an empty path.
            cover = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            duration = 0;
        } finally {
            // release is wrapped so any exception it throws is ignored and readVideo never fails
            // during cleanup.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_done) {
            UGCKitResult result = new UGCKitResult();
            result.outputPath = videoPath;
            // Each tap writes a new cover file, and "" is stored when there is no frame or writing
            // fails.
            result.coverPath = saveCover();
            result.duration = duration;
            setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_VIDEO, result));
            finish();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /** Writes the cover next to the app's cache; empty when there is no frame. */
    private String saveCover() {
        if (cover == null) {
            return "";
        }
        // getCacheDir is the app's private cache directory, which the system may clear, so the
        // returned path is meant for short-term use.
        File file = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; try-with-resources closes the stream before the path is
            // returned.
            cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
