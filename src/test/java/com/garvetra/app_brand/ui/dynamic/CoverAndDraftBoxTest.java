/*
 * Robolectric tests that sign in as a store account against an in-process backend and drive the
 * publish-video flow, checking outcomes through backend queries and on-screen lists.
 * publishScreenWithAVideo registers fake frames and size metadata for a temp file with the
 * metadata-retriever shadow, then steps through the recorder and editor screens. Each screen is
 * built with forResult from the intent its opener started for a result, and is unwound with
 * returnResult. The two helpers must be paired per screen, since forResult only peeks at the
 * pending request and returnResult consumes it.
 */
package com.garvetra.app_brand.ui.dynamic;

import static com.garvetra.app_brand.TestSupport.findText;
import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.openRow;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.DraftBox.DraftBoxActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

/** A store's publish-video screen: 选择封面 shows the video's frames, and a saved draft is listed in 草稿箱. */
@RunWith(RobolectricTestRunner.class)
public class CoverAndDraftBoxTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test in the class; both tests sign in and query against this
        // server.
        BackendServer.start();
    }

    /** The store's home → 动态 → 发布 → 视频; the recorder's 相册 picks a video the device holds (7 frames), the editor's 完成. */
    private static Activity[] publishScreenWithAVideo(String phone) throws Exception {
        // Each test passes its own phone number, with the same user id and store profile fields in
        // the sign-in JSON.
        Activity main = TestSupport.open(TestSupport.signInAs(100, phone, new JSONObject().put("userType", "02").put("status", 2)
                .put("storeId", "501").put("storeType", "1").put("storeName", "青禾茶饮·西湖店")));
        Activity dynamics = openRow(main, R.id.txt_function_name, "动态");
        tapClearingDebounce(awaitView(dynamics.getWindow().getDecorView(), R.id.tv_right, "发布"));
        tapClearingDebounce(dynamics.findViewById(R.id.tv_sp));
        Activity publish = next();

        // The four written bytes are never parsed; the shadow serves frames and metadata keyed on
        // this path's data source.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        // Seven frames at indices 0 to 6, each 60x100 to match the width and height metadata
        // below; the cover test expects exactly seven rows.
        for (int i = 0; i < 7; i++) {
            ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), i, Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888));
        }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "60");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "100");
        Activity record = forResult(publish);
        tapClearingDebounce(record.findViewById(R.id.btn_pick_video));
        // Consuming the gallery request here means the next forResult(record) peeks at the
        // editor's intent rather than the gallery's.
        ShadowActivity.IntentForResult gallery = shadowOf(record).getNextStartedActivityForResult();
        shadowOf(record).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Activity editor = forResult(record);
        tapClearingDebounce(editor.findViewById(R.id.btn_done));
        // Results are unwound from the last-opened screen first: the editor's goes to the recorder
        // before the recorder's goes to the publish screen.
        returnResult(record, editor);
        returnResult(publish, record);
        return new Activity[]{main, publish};
    }

    /**
     * Builds and sets up the activity class named in the opener's pending for-result intent
     * without consuming that request. A class that cannot be loaded fails the test with an
     * AssertionError.
     */
    private static Activity forResult(Activity opener) {
        Intent intent = shadowOf(opener).peekNextStartedActivityForResult().intent;
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the opener's next pending for-result request and delivers the screen's result code and
     * intent to it, then calls idleFor(300) so follow-up work can run before the caller continues.
     */
    private static void returnResult(Activity opener, Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleFor(300);
    }

    @Test
    public void selectCover_showsTheVideosFrames_andItsNextStepCoversThePublishedVideo() throws Exception {
        Activity publish = publishScreenWithAVideo("13800000821")[1];
        tapClearingDebounce(publish.findViewById(R.id.tv_select_cover));
        Activity cover = forResult(publish);
        assertEquals(SelectCoverActivity.class, cover.getClass());
        RecyclerView frames = cover.findViewById(R.id.recyclerview);
        // Waits until one row per registered frame is laid out, so a count below seven is not
        // asserted too early.
        awaitWithClock(100, () -> frames.getChildCount() == 7);
        assertEquals(7, frames.getChildCount());

        // 下一步 uploads the frame shown as the cover; the video is published with it.
        tapClearingDebounce(cover.findViewById(R.id.tv_next_step));
        // The screen finishing marks the upload as done; the URL in its result extra is what the
        // backend's video list must later report as the cover.
        awaitWithClock(100, "the cover uploaded", cover::isFinishing);
        String coverUrl = shadowOf(cover).getResultIntent().getStringExtra("cover_img_url");
        returnResult(publish, cover);
        ((EditText) publish.findViewById(R.id.video_title)).setText("封面视频");
        tapClearingDebounce(publish.findViewById(R.id.bt_publish));
        awaitWithClock(100, "the video published", publish::isFinishing);
        JSONArray videos = TestSupport.post(100, "media/dynamic/userVideo", new JSONObject().put("pageNum", 1).put("pageSize", 100))
                .getJSONArray("list");
        JSONObject published = null;
        // Keeps the last entry whose content equals the title; if none matches, published stays
        // null and the assertion throws.
        for (int i = 0; i < videos.length(); i++) {
            published = "封面视频".equals(videos.getJSONObject(i).optString("content")) ? videos.getJSONObject(i) : published;
        }
        assertEquals(coverUrl, published.optString("cover"));
    }

    @Test
    public void savedDraft_isListedInTheDraftBox() throws Exception {
        Activity[] screens = publishScreenWithAVideo("13800000822");
        Activity publish = screens[1];
        ((EditText) publish.findViewById(R.id.video_title)).setText("新品试吃");
        tapClearingDebounce(publish.findViewById(R.id.tv_save_draft_box));
        // Confirms through the latest dialog's 保存 button; the publish screen finishing shows the
        // draft was accepted.
        tapClearingDebounce(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        assertTrue(publish.isFinishing());

        Activity dynamics = openRow(screens[0], R.id.txt_function_name, "动态");
        ((androidx.viewpager.widget.ViewPager) dynamics.findViewById(R.id.viewPager)).setCurrentItem(1);
        Activity box = openRow(dynamics, com.wb.base.R.id.tv_num, "有1个内容待发布");
        assertEquals(DraftBoxActivity.class, box.getClass());
        awaitView(box.getWindow().getDecorView(), R.id.tv_content, "新品试吃");
    }
}
