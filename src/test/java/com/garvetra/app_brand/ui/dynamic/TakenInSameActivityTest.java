/*
 * Drives the same-style music screen under Robolectric against the BackendServer, which is started
 * once for the class. The test signs in and seeds two dynamic videos that both point to one music
 * id. It then opens the activity and waits until the screen shows the music's name and a list of
 * two videos. Last, it taps the collect control twice and checks through the collection list
 * endpoint that a record for that music appears and then disappears.
 */
package com.garvetra.app_brand.ui.dynamic;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * Same-style shooting: the screen shows its background music and the videos made with it, and
 * collecting the music switches on and off on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TakenInSameActivityTest {
    private static final String PHONE = "13800000056";
    /**
     * Link id shared by the seeded videos and by the collection query in count, so both sides
     * refer to the same music.
     */
    private static final String MUSIC = "1369651655552987137";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void showsTheMusicAndItsVideos_andCollectReachesTheServer() throws JSONException {
        TestSupport.signIn(100, PHONE);
        // Two videos are seeded so that the adapter count of 2 awaited below matches them.
        for (int i = 0; i < 2; i++) {
            post(100, "mlsMedia/dynamicVideo/add", new JSONObject().put("musicId", MUSIC).put("content", "同款" + i)
                    .put("cover", SystemApi.getBaseUrl("oss/seed/placeholder.png")));
        }

        TakenInSameActivity screen = Robolectric.buildActivity(TakenInSameActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.music_name);
        // Polled rather than asserted once, because the name is filled only after the screen's
        // request is answered.
        awaitWithClock(100, () -> "夏日海风".equals(name.getText().toString()));
        RecyclerView videos = screen.findViewById(R.id.recyclerView);
        awaitWithClock(100, () -> videos.getAdapter().getItemCount() == 2);

        // The first tap collects and the second undoes it, so the awaited count goes from 1 to 0.
        screen.findViewById(R.id.collect_rl).performClick();
        JSONObject mine = new JSONObject().put("linkId", MUSIC);
        awaitWithClock(100, () -> count("mlsUser/userCollect/list", mine) == 1);
        screen.findViewById(R.id.collect_rl).performClick();
        awaitWithClock(100, () -> count("mlsUser/userCollect/list", mine) == 0);
    }

    /**
     * Wraps args as {"data": args}, calls path through ApiHelper.callApi and waits until the
     * callback stores the finished request. It returns the length of the reply's "data" array, or
     * 0 when that array is missing. A JSONException is rethrown unchecked so that count can be
     * called inside await lambdas.
     */
    private static int count(String path, JSONObject args) {
        try {
            BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path));
            api.setJsonObject(new JSONObject().put("data", args));
            AtomicReference<BaseRestApi> result = new AtomicReference<>();
            ApiHelper.callApi(api, result::set);
            awaitWithClock(100, () -> result.get() != null);
            JSONArray list = result.get().responseData.optJSONArray("data");
            return list == null ? 0 : list.length();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
