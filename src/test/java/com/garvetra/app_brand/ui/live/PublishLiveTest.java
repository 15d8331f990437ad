package com.garvetra.app_brand.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;
import static com.garvetra.app_brand.TestSupport.signIn;

import android.content.Intent;
import android.widget.EditText;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Publishing a live: the live management screen leads to the publish screen, an empty title is
 * refused, and a filled-in live is sent to the backend stand-in and opens the anchor room.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishLiveTest {
    private static final String PHONE = "13700000019";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void liveManager_opensPublish_whichRefusesAnEmptyTitle() throws JSONException {
        signIn(PHONE);
        LiveManagerActivity manager = Robolectric.buildActivity(LiveManagerActivity.class).setup().get();
        tap(manager.findViewById(R.id.tv_startLive));
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(PublishUserLivActivity.class.getName(), next.getComponent().getClassName());

        PublishUserLivActivity publish = Robolectric.buildActivity(PublishUserLivActivity.class, next).setup().get();
        tap(publish.findViewById(R.id.bt_publish));
        assertEquals("请填写直播标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishedLive_reachesTheServer_andOpensTheAnchorRoom() throws JSONException {
        signIn(PHONE);
        PublishLivActivity activity = Robolectric.buildActivity(PublishLivActivity.class).setup().get();
        EditText title = activity.findViewById(R.id.edt_content);
        title.setText("");
        tap(activity.findViewById(R.id.bt_publish));
        assertEquals("请上传标题", ShadowToast.getTextOfLatestToast());

        title.setText("春季新品直播");
        tap(activity.findViewById(R.id.bt_publish));
        await(() -> activity.isFinishing());
        Intent anchor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraAnchorActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("春季新品直播", ((LiveInfo) anchor.getSerializableExtra("liveInfo")).getTitle());
        JSONArray lives = post("online/media/live/list", new JSONObject()).optJSONArray("data");
        assertEquals("春季新品直播", lives.optJSONObject(lives.length() - 1).optString("title"));
    }
}
