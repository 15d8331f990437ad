/*
 * Drives TCAudienceActivity under Robolectric with an intent built by openRoom, and checks three
 * things: the goods bag's count and its purchase path through to OrderActivity, the follow button
 * switching to its followed state, and the share icon opening its sheet. BackendServer is started
 * once for the class, and a user is signed in before each test, so every room opened here talks to
 * that backend as the same viewer. The goods test first seeds commodities through post. It then
 * polls with awaitWithClock, because the room shows its bag only after its own request returns,
 * not during setup.
 */
package com.garvetra.app_brand.ui.live.audience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.dialog.ShareBottomDialog;
import com.garvetra.app_brand.model.GoodsInfoModel;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.client.shop.OrderActivity;
import com.garvetra.app_brand.ui.live.model.StreamInfoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

/**
 * The audience room's goods bag (buy through CommodityPurchaseDialog) and following the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class TCAudienceGoodsFollowTest {
    private static final String PHONE = "13700000018";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Robolectric gives each test a fresh application, so the sign-in is repeated before each test
     * rather than done once in the class-level hook.
     */
    @Before
    public void signIn() throws JSONException {
        TestSupport.signIn(100, PHONE);
    }

    @Test
    public void goodsBag_buyOpensTheOrder() throws JSONException {
        // The live's goods bag (kept under its room) holds the seeded goods 601, pushed as the main goods; another live's bag another.
        for (String room : new String[]{"room-anchor-18", "room-anchor-17"}) {
            // The liveId field carries a room id because openRoom sets roomId to "room-" + anchor.
            // The count of "1" expected below therefore holds only if the entry added for
            // room-anchor-17 stays out of room-anchor-18's bag.
            post(100, "mlsMedia/live/commodity/add", new JSONObject().put("liveId", room).put("goodsId", 601).put("goodsName", "直播好物")
                    .put("mainPush", true).put("seckillFlag", false).put("scribingPrice", "99")
                    .put("goodSpeces", new JSONArray().put(new JSONObject().put("id", "s1").put("price", "59").put("priceSpike", "49"))));
        }
        // Attention type 0 is the not-yet-followed state, as the follow test relies on the plain
        // follow label showing.
        TCAudienceActivity room = openRoom("anchor-18", 0);
        TextView count = room.findViewById(R.id.live_goods_count);
        // The count is filled in after the bag request returns, so it is polled rather than read
        // straight after setup.
        awaitWithClock(100, () -> "1".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.cd_goods).getVisibility());

        room.findViewById(R.id.live_goods_count_rl).performClick();
        // Idling lets the fragment transaction commit and its dialog show before the fragment is
        // looked up by its "dialog" tag.
        idleFor(100);
        DialogFragment bag = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog");
        // The bag's views live in the dialog's own window, so they are found through that window's
        // decor view, not through the activity.
        View buy = bag.getDialog().getWindow().getDecorView().findViewById(R.id.tv_lijixiadan);
        buy.performClick();
        View decor = room.getWindow().getDecorView();
        // The order sheet appears in the room's own window, so the activity's decor view is polled
        // until its submit button exists.
        awaitWithClock(100, () -> decor.findViewById(R.id.submit) != null);
        assertEquals("去付款", ((TextView) decor.findViewById(R.id.submit)).getText().toString());
        decor.findViewById(R.id.submit).performClick();

        // getNextStartedActivity takes the most recent start intent, which here is the one the
        // submit tap fired.
        Intent order = shadowOf(room).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<GoodsInfoModel> goods = (ArrayList<GoodsInfoModel>) order.getSerializableExtra("goodsInfoList");
        // The goods were seeded with the number 601, but the model hands back its id as the string
        // "601".
        assertEquals("601", goods.get(0).getGoodsId());
    }

    @Test
    public void follow_switchesTheButtonToFollowed() {
        TCAudienceActivity room = openRoom("anchor-19", 0);
        TextView follow = room.findViewById(R.id.rtv_gaunzhu);
        assertEquals(room.getString(R.string.follow), follow.getText().toString());
        follow.performClick();
        awaitWithClock(100, () -> room.getString(R.string.alr_follow).equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // After a successful follow the button is disabled, so it cannot be tapped into a second
        // follow request.
        assertFalse(follow.isEnabled());
    }

    @Test
    public void shareIcon_opensTheShareSheet() {
        TCAudienceActivity room = openRoom("anchor-20", 0);
        room.findViewById(R.id.btn_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ helpers

    private static TCAudienceActivity openRoom(String anchor, int attention) {
        // openRoom fills only what the room reads from its "liveInfo" extra. The room id, live id
        // and stream URL are all derived from the anchor string, so each test's room stays apart
        // from the others.
        VideoModel live = new VideoModel();
        live.setRoomId("room-" + anchor);
        live.setUserId(anchor);
        live.setLiveId("L-" + anchor);
        live.setNickname("主播");
        live.setAttentionType(attention);
        StreamInfoModel stream = new StreamInfoModel();
        stream.setPlaySteamUrlFlv("http://play.example/" + anchor + ".flv");
        live.setStreamInfo(stream);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCAudienceActivity.class).putExtra("liveInfo", live);
        // setup() runs the activity through create, start and resume, so its views and first
        // requests are live when it returns.
        return Robolectric.buildActivity(TCAudienceActivity.class, intent).setup().get();
    }
}
