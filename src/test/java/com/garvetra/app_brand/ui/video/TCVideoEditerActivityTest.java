/*
 * Checks the handoff from recorder to editor with Robolectric shadows. The recorder's pick button
 * fires a content request, and the test feeds back a file URI. The recorder then starts the editor
 * for a result, with the URI's path as an extra. The editor's done button finishes with RESULT_OK.
 * Handing that result to the recorder makes it finish with its own result, which carries a
 * UGCKitResult whose output path is the picked file.
 */
package com.garvetra.app_brand.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garvetra.app_brand.R;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Recording a short video: the recorder takes a picked video to the editor, and the editor's
 * result reaches whoever opened the recorder; the editor refuses to open without a video.
 */
@RunWith(RobolectricTestRunner.class)
public class TCVideoEditerActivityTest {

    @Test
    public void pickedVideo_goesThroughTheEditor_backToTheCaller() {
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class).setup().get();
        record.findViewById(R.id.btn_pick_video).performClick();
        ShadowActivity shadow = shadowOf(record);
        // The picker is started for a result, so it sits in the for-result queue, not the plain
        // one.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult delivers this to the recorder's onActivityResult as though the picker had
        // returned. The file URI's path then becomes the editor's extra.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));

        Intent edit = shadow.getNextStartedActivityForResult().intent;
        assertEquals("/sdcard/clip.mp4", edit.getStringExtra(TCVideoEditerActivity.EXTRA_VIDEO_PATH));
        TCVideoEditerActivity editer = Robolectric.buildActivity(TCVideoEditerActivity.class, edit).setup().get();
        editer.findViewById(R.id.btn_done).performClick();
        assertTrue(editer.isFinishing());
        Intent result = shadowOf(editer).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editer).getResultCode());

        // The editor's own result intent is handed back to the recorder, matched to the edit
        // intent it started.
        shadow.receiveResult(edit, Activity.RESULT_OK, result);
        assertTrue(record.isFinishing());
        UGCKitResult video = (UGCKitResult) shadow.getResultIntent().getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
        assertEquals("/sdcard/clip.mp4", video.outputPath);
    }

    @Test
    public void editorWithoutAVideo_closes() {
        // Built with no extras, so the editor has no video path and finishes during setup.
        ActivityController<TCVideoEditerActivity> c = Robolectric.buildActivity(TCVideoEditerActivity.class).setup();
        assertTrue(c.get().isFinishing());
    }
}
