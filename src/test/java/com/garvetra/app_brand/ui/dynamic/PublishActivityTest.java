/*
 * Covers two ways into PublishActivity from DynamicActivity. The first test stores an image-text
 * post, finds it in the store's own dynamics, taps its edit icon, and checks that PublishActivity
 * opens with the old text, turns publish off for blank text and stores the new text with the image
 * URL unchanged. The second opens publishing from the screen's top-right menu and checks that text
 * without a picture leaves publish off.
 */
package com.garvetra.app_brand.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.findAll;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.SystemApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/**
 * Publishing an image-text dynamic without a new upload: a listed post is opened for editing from
 * the dynamics screen's image-text tab and published again with new text.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    private static final String PHONE = "13800000036";
    private static final String STORE = "store-36";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws JSONException {
        signInAs(100, PHONE, "02", STORE);
    }

    @Test
    public void editFromImageTextTab_publishesTheNewText() throws JSONException {
        // The backend's image URL, reused at the end to show the edit kept the picture.
        String image = SystemApi.getBaseUrl("oss/seed/placeholder.png");
        // userId is the store, so the post appears when the dynamics screen filters on the store's
        // id.
        String id = post(100, "media/dynamic/add", new JSONObject().put("content", "旧的图文").put("userId", STORE)
                .put("dynamicType", "FH0018.01").put("imgList", new JSONArray().put(image))).optString("id");

        // The store's home opens its dynamics by the store's id (HomeShopFragmentV13): its posts, not everyone's.
        Intent own = new Intent(AppContext.getInstance(), DynamicActivity.class).putExtra("authorIdArray", STORE).putExtra("mLoginUserId", STORE);
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class, own).setup().get();
        View post = awaitView(screen.getWindow().getDecorView(), R.id.txt_live_title, "旧的图文");
        // The edit icon sits in the same row as the title; rowOf finds that row and find takes its
        // first edit icon.
        find(rowOf(post), R.id.img_edit).performClick();
        // Robolectric records the started intent instead of launching it, so its target is checked
        // and then built by hand.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, edit).setup().get();
        EditText text = publish.findViewById(R.id.edt_content);
        View button = publish.findViewById(R.id.bt_publish);
        assertEquals("旧的图文", text.getText().toString());
        // Opened with existing text and image, publish is allowed at once.
        assertTrue(button.isEnabled());
        text.setText("  ");
        // Whitespace-only text turns publish off, so blank text counts as empty.
        assertFalse(button.isEnabled());
        text.setText("新的图文");
        button.performClick();
        awaitWithClock(100, publish::isFinishing);
        // Reads the stored post back by its id to check the saved fields.
        JSONObject stored = post(100, "media/dynamic/detail", new JSONObject().put("id", id));
        assertEquals("新的图文", stored.getString("content"));
        // No new picture was chosen, so the first image is still the seeded URL.
        assertEquals(image, stored.getJSONArray("imgList").getString(0));
    }

    @Test
    public void newPostFromThePublishMenu_needsAPicture() {
        // Opened with no extras, so no author filter applies.
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        screen.findViewById(R.id.tv_right).performClick();
        // Idling the main looper lets the menu opened by the top-right tap show before its
        // image-text choice is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        find(screen.getWindow().getDecorView(), R.id.tv_tw).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, next).setup().get();
        ((EditText) publish.findViewById(R.id.edt_content)).setText("只有文字");
        // "只有文字" is four characters, so the counter reads 4 out of a 500 limit.
        assertEquals("4/500", ((TextView) publish.findViewById(R.id.tv_num)).getText().toString());
        // Text alone is not enough; with no picture, publish stays off.
        assertFalse(publish.findViewById(R.id.bt_publish).isEnabled());
    }

    // ------------------------------------------------------------------ helpers

    private static View rowOf(View v) {
        // Stops at the view whose parent is the RecyclerView, the row's root, or at the topmost
        // View if there is none.
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, int id) {
        List<View> all = findAll(root, id);
        // Fails with the id when nothing matches; otherwise returns the first match.
        assertTrue("no view " + id, !all.isEmpty());
        return all.get(0);
    }
}
