/*
 * Reports the figures of live L16 through the URL of an ApiConstants entry, then opens the data
 * review screen with that live id. The test checks that the screen shows the reported total time
 * and that its grid holds seven items.
 */
package com.garvetra.app_brand.ui.live;

import static org.junit.Assert.assertEquals;
import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.post;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The data review of a finished live: what the live reported to the backend stand-in is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDataReviewActivityTest {
    private static final String PHONE = "13700000016";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void reportedLiveData_isShown() throws JSONException {
        // Signs in before the report so that the post is made for this account.
        TestSupport.signIn(PHONE);
        post(ApiConstants.上报直播数据.getUrl(), new JSONObject().put("liveId", "L16").put("cumulativeTime", "00:30:00")
                .put("watchNum", "12").put("pointNum", "3"));

        // The liveId extra must match the reported L16 for the screen to load that record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDataReviewActivity.class).putExtra("liveId", "L16");
        LiveDataReviewActivity activity = Robolectric.buildActivity(LiveDataReviewActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.total_time_tv);
        // contentEquals compares the TextView's CharSequence directly, whatever its concrete type.
        await(() -> "00:30:00".contentEquals(total.getText()));
        RecyclerView grid = activity.findViewById(R.id.grid_recyclerView);
        // Asserted once, with no wait, on the grounds that the total time appearing means the
        // reply has already been applied to the grid too.
        assertEquals(7, grid.getAdapter().getItemCount());
    }
}
