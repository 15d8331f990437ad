package com.garvetra.app_brand.ui.user.fans;

import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.post;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.wb.base.enums.PageType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The fans and follows lists show the users on the other side of the follows (name, fans count,
 * follow state), and a row's button unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static JSONObject login(String phone) throws Exception {
        post("online/user/send/code", new JSONObject().put("phone", phone), null);
        return post("online/user/login", new JSONObject().put("phone", phone).put("code", BackendServer.sentCode(phone)), null)
                .getJSONObject("data");
    }

    private static void follow(String token, String userId) throws Exception {
        post("mlsUser/userAttention/attentionUser", new JSONObject().put("attentionType", "1").put("userId", userId), token);
    }

    private static RecyclerView openList(String userId, PageType type) {
        Intent open = new Intent(AppContext.getInstance(), FansListActivity.class).putExtra("userId", userId).putExtra("pageType", type);
        Activity list = Robolectric.buildActivity(FansListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        awaitTicking(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void fansAndFollows_showTheOtherUsers_andARowUnfollows() throws Exception {
        JSONObject star = login("13700000461");
        JSONObject fan = login("13700000462");
        String token = TestSupport.signIn("13700000463");
        TestSupport.restart();
        String me = AppContext.getInstance().getAppPref().getUserInfoV1().getUserId();
        follow(fan.getString("token"), star.getString("userId"));
        follow(token, star.getString("userId"));
        follow(star.getString("token"), me);

        // The star's fans: the two followers, by name; I follow back the one following me.
        RecyclerView fans = openList(star.getString("userId"), PageType.他的粉丝);
        assertEquals(2, fans.getAdapter().getItemCount());
        assertEquals("用户0462", rowText(fans, 0, R.id.txt_user_name));
        assertEquals("关注", rowText(fans, 0, R.id.ck_attention));
        assertEquals("用户0463", rowText(fans, 1, R.id.txt_user_name));

        // The fan's follows (queryType 2) hold the star, with the star's fans count; I follow them too.
        RecyclerView follows = openList(fan.getString("userId"), PageType.他的关注);
        assertEquals(1, follows.getAdapter().getItemCount());
        assertEquals("用户0461", rowText(follows, 0, R.id.txt_user_name));
        assertEquals("2粉丝", rowText(follows, 0, R.id.txt_fans_count));
        assertEquals("互相关注", rowText(follows, 0, R.id.ck_attention));

        // My own follows: the star; its button unfollows on the server.
        RecyclerView mine = openList(me, PageType.我的关注);
        assertEquals("用户0461", rowText(mine, 0, R.id.txt_user_name));
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_attention).performClick();
        awaitTicking(() -> "关注".equals(rowText(mine, 0, R.id.ck_attention)));
        JSONArray left = post("mlsUser/userAttention/listFansOrAttention", new JSONObject()
                .put("userId", star.getString("userId")).put("queryType", 1), null).getJSONArray("data");
        assertEquals(1, left.length());
        assertEquals(fan.getString("userId"), left.getJSONObject(0).get("userId").toString());
    }
}
