/*
 * Robolectric tests that put records on the backend over HTTP and then check that a screen lists
 * them. Each test signs in its own phone and posts its data with the returned token. It then
 * launches the activity from an intent and waits on the main looper until the RecyclerView's
 * adapter has rows. The list is laid out before its row views are read. The backend server is
 * started once for the class, before any test runs.
 */
package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_brand.ui.brand.goods.GoodsAllVideoListActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendServer;

/** Goods videos and the stores that answered an event, as the backend lists them. */
@RunWith(RobolectricTestRunner.class)
public class BrandGoodsAndEventsTest {

    @BeforeClass
    public static void startServer() {
        // This runs once in @BeforeClass, so the server is up for every sign-in and post that the
        // tests make.
        BackendServer.start();
    }

    @Test
    public void goodsVideos_showTheGoodsVideosOnly() throws Exception {
        // Each test signs in with a different phone, so the two tests never share an account.
        String token = BrandTests.signIn("13800000121");
        BrandTests.post("mlsMedia/dynamicVideo/publish", new JSONObject().put("goodsId", "9001").put("title", "试吃视频"), token);
        // The second video belongs to goods 9002, so the one-row check shows that the screen keeps
        // only the videos of goods 9001.
        BrandTests.post("mlsMedia/dynamicVideo/publish", new JSONObject().put("goodsId", "9002").put("title", "别的商品"), token);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsAllVideoListActivity.class).putExtra("goodsId", "9001");
        GoodsAllVideoListActivity screen = Robolectric.buildActivity(GoodsAllVideoListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter may be missing or empty until the reply arrives, so this polls the condition
        // and then idles the main looper.
        BrandTests.waitUntil("videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring with 0 specs and then laying out at 1000 by 2000 creates the row views;
        // without this, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // A count of one means the video for 9002 was left out of the list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("试吃视频", ((TextView) list.getChildAt(0).findViewById(R.id.txt_live_title)).getText().toString());
    }

    @Test
    public void answeredStores_ofAGoodsCoupon() throws Exception {
        String token = BrandTests.signIn("13800000122");
        BrandTests.post("mlsMall/couponJoin/add", new JSONObject().put("lifeCouponId", "77")
                .put("businessName", "青禾茶饮·西湖店").put("address", "中心路10号").put("phone", "057188880000"), token);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper starts the screen itself from a plain host activity, so the test has to
        // capture the intent it built.
        JoinStoreActivity.showJoinStoreActivity(from, 2, "77");
        // The shadow records the started intent, extras included, instead of launching it; the
        // screen is then built from that intent.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        JoinStoreActivity screen = Robolectric.buildActivity(JoinStoreActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BrandTests.waitUntil("stores", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals("青禾茶饮·西湖店", ((TextView) list.getChildAt(0).findViewById(R.id.txt_store_name)).getText().toString());
    }
}
