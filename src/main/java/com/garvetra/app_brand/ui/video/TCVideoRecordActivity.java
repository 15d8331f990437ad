/*
 * Shows a camera preview with a record button whose taps toggle a running timer, and a button that
 * picks a video through ACTION_GET_CONTENT. A picked video is forwarded to TCVideoEditerActivity
 * together with any MusicInfo passed in. When the editor finishes with RESULT_OK, its intent is
 * handed back unchanged and this screen closes. The main-thread handler runs the ticker every 500
 * ms until stopRecord removes it or MAX_DURATION is reached, and stopRecord answers with a toast.
 */
package com.garvetra.app_brand.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvetra.app_brand.R;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.utils.TCUtils;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Short video recording: the camera preview with a record button and its running time, or a video
 * picked from the phone. The recorded or picked video goes to TCVideoEditerActivity; its result
 * (TCVideoEditerActivity.RESULT_VIDEO) is handed back to whoever opened this screen.
 * An optional "musicPhta" extra (MusicInfo) is passed on as the background music.
 */
public class TCVideoRecordActivity extends AppCompatActivity implements View.OnClickListener {
    /** Shortest and longest recording, in ms. */
    public static final long MIN_DURATION = 2000;
    /**
     * The ticker checks this limit only on each tick, so recording stops at the first tick at or
     * after 60000 ms, up to about 500 ms late.
     */
    public static final long MAX_DURATION = 60000;
    /**
     * Differs from TCVideoEditerActivity.REQUEST_CODE_VIDEO (1001), so onActivityResult can tell
     * the picker's result from the editor's.
     */
    private static final int REQUEST_PICK_VIDEO = 1;

    /**
     * Bound to the main looper, so the ticker runs on the UI thread and may update the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvTime;
    private TextView btnRecord;
    private MusicInfo music;
    /**
     * recordStart is set at each start and read by both the ticker and stopRecord; recording
     * decides whether a record tap starts or stops.
     */
    private long recordStart;
    private boolean recording;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long elapsed = System.currentTimeMillis() - recordStart;
            // Elapsed ms are shown as whole seconds: at 61234 ms it shows 61, and since 61234 >=
            // 60000 this tick also stops the recording.
            tvTime.setText(TCUtils.formattedTime(elapsed / 1000));
            if (elapsed >= MAX_DURATION) {
                stopRecord();
            } else {
                // Reposting itself keeps the ticker looping until removeCallbacks runs or the
                // limit is hit.
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_video_record);
        // getSerializableExtra gives null when the extra is absent, which leaves music null and
        // the music label empty.
        music = (MusicInfo) getIntent().getSerializableExtra("musicPhta");
        TXCloudVideoView preview = findViewById(R.id.video_view);
        preview.setVisibility(View.VISIBLE);
        tvTime = findViewById(R.id.tv_time);
        btnRecord = findViewById(R.id.btn_record);
        TextView tvMusic = findViewById(R.id.tv_music);
        tvMusic.setText(music == null ? "" : music.name);
        btnRecord.setOnClickListener(this);
        findViewById(R.id.btn_pick_video).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_record) {
            if (recording) {
                stopRecord();
            } else {
                startRecord();
            }
        } else if (id == R.id.btn_pick_video) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
            startActivityForResult(pick, REQUEST_PICK_VIDEO);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    private void startRecord() {
        // Without permission nothing changes: recording stays false and no tick is posted.
        if (!TCUtils.checkRecordPermission(this)) {
            return;
        }
        recording = true;
        recordStart = System.currentTimeMillis();
        btnRecord.setText(R.string.video_record_stop);
        // post instead of postDelayed, so the first tick runs right away and the time shows 0 at
        // once.
        handler.post(ticker);
    }

    private void stopRecord() {
        // Removed first so that no tick runs after recording ends, even when stopRecord was called
        // by the ticker itself.
        handler.removeCallbacks(ticker);
        recording = false;
        btnRecord.setText(R.string.video_record_start);
        // A run shorter than MIN_DURATION, for example 1500 ms, gets the too-short toast; a run of
        // 2000 ms or more gets the other toast.
        if (System.currentTimeMillis() - recordStart < MIN_DURATION) {
            ToastUtil.toastShortMessage(getString(R.string.video_record_too_short));
            return;
        }
        // The camera gives no frames here, so nothing was written.
        ToastUtil.toastShortMessage(getString(R.string.video_record_no_frames));
    }

    private void edit(String videoPath) {
        Intent intent = new Intent(this, TCVideoEditerActivity.class);
        intent.putExtra(TCVideoEditerActivity.EXTRA_VIDEO_PATH, videoPath);
        // Music is forwarded only when this screen received some, under the same extra key.
        if (music != null) {
            intent.putExtra("musicPhta", music);
        }
        startActivityForResult(intent, TCVideoEditerActivity.REQUEST_CODE_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result is used only with RESULT_OK and a data URI; a cancel or a missing
        // URI is ignored and the screen stays open.
        if (requestCode == REQUEST_PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // file: URIs become a plain path. Other URIs stay as strings, and
            // TCVideoEditerActivity opens them through a Context when they start with content:.
            edit("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        } else if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK) {
            // The editor's intent, carrying the UGCKitResult under RESULT_VIDEO, is passed on as
            // is.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so that no callback touches the views after the activity is destroyed.
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }
}
