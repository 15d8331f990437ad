/*
 * Robolectric test of a brand's detail screen reached from the shopping tab of the user's main
 * screen. It finds the brand's row in the living-brands list and opens StoreDetailActivity from
 * the intent that tap recorded. It then checks the name, follow label, registered date and fans
 * count, comparing the count with the server's userIndex answer. Following, then unfollowing, must
 * move the shown count up and down by one, with the server's follow flag and fans count agreeing
 * in between.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.ui.client.UserMainTest.openMain;
import static com.garvetra.app_brand.ui.client.UserMainTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.shop.fragment.ShoppingFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** A brand's detail (StoreDetailActivity for a brand) opened from the shopping tab's living brands. */
@RunWith(RobolectricTestRunner.class)
public class BrandDetailTest {

    @BeforeClass
    public static void startServer() {
        // Starts the backend before any test, so the main screen and the brand detail have data to
        // load.
        BackendServer.start();
    }

    /** The row of a list that shows text under id, once listed. */
    private static View rowShowing(RecyclerView list, int id, String text) {
        // A one-slot array lets the lambda record a match, since locals the lambda captures must
        // be effectively final.
        View[] found = new View[1];
        awaitWithClock(20, text, () -> {
            // Each check measures the list exactly at 1080 × 2000 and lays it out, so rows whose
            // data arrived since the last check exist before the search.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            for (View v : findAll(list, id)) {
                // A later match overwrites an earlier one, so the last matching view in the walk
                // is kept.
                found[0] = ((TextView) v).getText().toString().equals(text) ? v : found[0];
            }
            return found[0] != null;
        });
        View row = found[0];
        // Climbs from the matched text view to the RecyclerView's direct child, which is the row
        // whose click opens the brand.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void livingBrandsDetail_showsWhenTheBrandRegistered_keepsTheFollow_andItsFansCountMovesByOne_asItsHomeCountsIt() throws Exception {
        signIn(20, "13900000405");
        UserMainActivity main = openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2);
        // idleFor gives the shopping tab's fragment time to load after the switch.
        idleFor(300);
        RecyclerView living = tab(main, ShoppingFragment.class).getView().findViewById(R.id.recycle_liveIng);
        rowShowing(living, R.id.txt_goods_name, "初见美妆的品牌介绍").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Built from the intent the main screen recorded, so the detail receives whatever brand
        // the row put in it.
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.txt_store_name);
        TextView follow = detail.findViewById(R.id.ck_attention);
        TextView fans = detail.findViewById(R.id.tv_fans_count);
        awaitWithClock(20, "the brand", () -> name.getText().toString().equals("初见美妆"));
        assertEquals("关注", follow.getText().toString());
        // awaitView waits for the registered-date view to show the seeded date. isShown then also
        // requires every parent to be visible.
        View registered = awaitView(detail.getWindow().getDecorView(), R.id.info_ppzcsj, "2020-05-01");
        assertTrue(registered.isShown());
        // The count shown before following; parseInt fails the test if the text is not a number.
        int before = Integer.parseInt(fans.getText().toString());
        // The signed-in token is reused for direct server calls that check the screen against the
        // server.
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        // The brand's home (userIndex) counts as many fans.
        assertEquals(before, post("mlsUser/user/userIndex", new JSONObject().put("userId", "403"), token).getJSONObject("data").getInt("fansCount"));

        // The follow tap must raise the shown count by one.
        tapClearingDebounce(follow);
        awaitWithClock(20, "one fan more", () -> fans.getText().toString().equals(String.valueOf(before + 1)));
        // The screen reads the brand again after the follow, as it does when opened again: still followed.
        idleFor(1000);
        assertEquals("取消关注", follow.getText().toString());
        // After the follow, the brand info must answer attentionType 1, and the home fans count
        // must equal the new shown count.
        assertEquals(1, post("mlsUser/business/info/403", new JSONObject(), token).getJSONObject("data").getInt("attentionType"));
        assertEquals(before + 1, post("mlsUser/user/userIndex", new JSONObject().put("userId", "403"), token).getJSONObject("data").getInt("fansCount"));
        // A second tap unfollows; the count returns to its first value and the label returns to
        // follow.
        tapClearingDebounce(follow);
        awaitWithClock(20, "one fan less", () -> fans.getText().toString().equals(String.valueOf(before)));
        assertEquals("关注", follow.getText().toString());
    }
}
