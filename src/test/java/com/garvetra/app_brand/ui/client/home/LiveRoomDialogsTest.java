/*
 * Creates a live room on BackendServer, builds the audience screen for it from a hand-made
 * VideoModel, and checks that the coupon and franchise buttons each open their own dialog listing
 * six items. The room id and anchor id sent in the create request match those set on the model, so
 * the screen opens a room the server knows. The main looper is idled before any tap, so work
 * posted during setup has run.
 */
package com.garvetra.app_brand.ui.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xishilive.dialog.CouponListDialog;
import com.example.xishilive.dialog.FranchiseShopDialog;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.model.StreamInfoModel;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** A live opened from the home lists: its coupon list and franchise shop dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomDialogsTest {

    /**
     * Runs once before the test, so the room can be created on a server that is already running.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void audienceRoom_couponAndFranchiseButtonsOpenTheirLists() throws Exception {
        TestSupport.signIn(20, "13900000401");
        // customInfo sets LivePeople and LivePraise to 0 for the new room.
        TestSupport.send(20, "mlsMedia/liveRoom/create", new JSONObject().put("roomId", "room-41").put("anchorId", "anchor-41")
                .put("customInfo", new JSONObject().put("LivePeople", 0).put("LivePraise", 0)));
        VideoModel live = new VideoModel();
        live.setRoomId("room-41");
        live.setUserId("anchor-41");
        live.setLiveId("L41");
        live.setLive(true);
        StreamInfoModel stream = new StreamInfoModel();
        stream.setPlaySteamUrlFlv("http://play.example/room-41.flv");
        live.setStreamInfo(stream);
        // The model travels as the liveInfo extra; putExtra accepts it only because VideoModel is
        // Parcelable or Serializable.
        Intent intent = new Intent(AppContext.getInstance(), TCAudienceActivity.class).putExtra("liveInfo", live);
        TCAudienceActivity room = Robolectric.buildActivity(TCAudienceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        room.findViewById(R.id.cl_coupon).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        // The class of the latest dialog shows which dialog the coupon button opened.
        assertEquals(CouponListDialog.class, coupons.getClass());
        assertEquals(6, ((RecyclerView) coupons.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        coupons.findViewById(R.id.goods_close).performClick();
        // goods_close must dismiss the coupon dialog.
        assertFalse(coupons.isShowing());

        room.findViewById(R.id.cl_jion).performClick();
        Dialog shops = ShadowDialog.getLatestDialog();
        assertEquals(FranchiseShopDialog.class, shops.getClass());
        // The franchise dialog must also list six items.
        assertEquals(6, ((RecyclerView) shops.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
    }
}
