/*
 * Seeds one seckill goods with two answering stores, plus a third store tied to another goods id,
 * all posted to the backend with one sign-in token. The test then opens event management, waits
 * for the goods' count label and taps it. From the recorded intent it builds JoinStoreActivity,
 * whose list must hold only this goods' stores, with the matching total. find() walks the live
 * view tree for exact, shown text, so each wait polls until a row or label has been bound.
 */
package com.garvetra.app_brand.ui.brand.activity;

import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.brand.activity.fragment.LocalLifeFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Event management: a live seckill goods' answering franchise stores open from its count, with their number. */
@RunWith(RobolectricTestRunner.class)
public class JoinStoreTest {
    private static final String PHONE = "13800000521";
    /**
     * Set by the sign-in in the test and sent with each of its posts.
     */
    private static String token;

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Depth-first, parent before children, so the first match in tree order wins. Views that are
     * not shown are skipped, so copies on hidden pages or tabs do not count; null means no shown
     * view has exactly this text.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void seckillGoodsOpensItsAnsweringStores() throws Exception {
        token = TestSupport.signIn(PHONE);
        // Goods 7301 declares a joinNumber of "2", which matches the two stores added for it
        // below.
        post("mlsMall/businessSeckillGoods/add", new JSONObject().put("businessGoodsId", "7301").put("name", "秒杀奶茶")
                .put("joinNumber", "2"), token);
        post("mlsMall/businessSeckillGoods/joinStore/add", new JSONObject().put("businessGoodsSeckillId", "7301")
                .put("businessName", "东门店").put("address", "东街1号").put("phone", "13800000001"), token);
        post("mlsMall/businessSeckillGoods/joinStore/add", new JSONObject().put("businessGoodsSeckillId", "7301")
                .put("businessName", "西门店").put("address", "西街2号").put("phone", "13800000002"), token);
        // This store belongs to goods 7399, so it must not appear in 7301's list; the last
        // assertion checks that.
        post("mlsMall/businessSeckillGoods/joinStore/add", new JSONObject().put("businessGoodsSeckillId", "7399")
                .put("businessName", "别家店").put("address", "南街3号").put("phone", "13800000003"), token);

        EventManagementActivity events = Robolectric.buildActivity(EventManagementActivity.class).setup().get();
        View eventsRoot = events.getWindow().getDecorView();
        // 本地生活券, with no coupon yet, says so.
        for (androidx.fragment.app.Fragment tab : events.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LocalLifeFragment) {
                awaitTicking(() -> tab.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
            }
        }
        // Polls until the goods row is bound with its label, since the list loads from the
        // backend.
        awaitTicking(() -> find(eventsRoot, "应答加盟商数:2家") != null);
        find(eventsRoot, "应答加盟商数:2家").performClick();
        Intent open = shadowOf(events).getNextStartedActivity();
        assertEquals(JoinStoreActivity.class.getName(), open.getComponent().getClassName());

        // Built with the recorded intent so it receives whatever extras the tap put there.
        JoinStoreActivity stores = Robolectric.buildActivity(JoinStoreActivity.class, open).setup().get();
        View root = stores.getWindow().getDecorView();
        // Waits for the second store's row, so both stores have been loaded before the count is
        // read.
        awaitTicking(() -> find(root, "西门店") != null);
        // "共2家门店" counts only the two stores of goods 7301; the third seeded store is excluded.
        assertEquals("共2家门店", ((TextView) stores.findViewById(R.id.txt_store_count)).getText().toString());
        assertTrue(find(root, "东街1号") != null);
        assertEquals(null, find(root, "别家店"));
    }
}
