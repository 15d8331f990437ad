/*
 * Follows one image-text post from creation to display. PublishActivity is handed a picture as if
 * chosen in the gallery, given text and published. DynamicActivity, opened on the store's own
 * posts, must then show the post in its first tab with a sized picture, leave its video tab empty,
 * and open DynamicDetailEditActivityV3 with the same text when the row is tapped. awaitWithClock
 * covers each step that waits on a reply or an image load.
 */
package com.garvetra.app_brand.ui.dynamic;

import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.dynamic.v1.DynamicDetailEditActivityV3;
import com.garvetra.app_brand.ui.dynamic.video.VideoDynamicFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONException;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/**
 * A store publishes a new image-text post with a picture: it is listed in the dynamics screen's
 * image-text tab with that picture, and not in its video tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTextPublishJobTest {
    private static final String PHONE = "13800000056";
    /**
     * Serves both as the signed-in store and as the author filter when the dynamics screen is
     * opened.
     */
    private static final String STORE = "store-56";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws JSONException {
        signInAs(100, PHONE, "02", STORE);
    }

    @Test
    public void publishedPost_listedWithItsPicture_inTheImageTextTabOnly_andOpensItsDetail() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Waits until an OSS token is in the app prefs, so the picture is handed over only after
        // the token is in place.
        awaitWithClock(100, () -> AppContext.getInstance().getAppPref().getOssTokenBean() != null);
        // A real file is needed because the media item carries a file path; its bytes are copied
        // from the backend's placeholder image.
        File picture = File.createTempFile("post", ".png");
        try (InputStream in = new URL(SystemApi.getBaseUrl("oss/seed/placeholder.png")).openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        // Builds the result the picture selector would return and feeds it straight to
        // onActivityResult with RESULT_OK, so no picker screen is involved.
        publish.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecyclerView pictures = publish.findViewById(R.id.image_list);
        // Once the single picture is taken in, the image list counts two items.
        awaitWithClock(100, () -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) publish.findViewById(R.id.edt_content)).setText("新到的春茶");
        View button = publish.findViewById(R.id.bt_publish);
        // Enabled with both text and a picture present.
        assertTrue(button.isEnabled());
        button.performClick();
        // The screen finishes once the publish succeeds, so isFinishing marks the post as stored.
        awaitWithClock(100, publish::isFinishing);

        // The store's home opens its dynamics by the store's id (HomeShopFragmentV13): its posts, not everyone's.
        Intent own = new Intent(AppContext.getInstance(), DynamicActivity.class).putExtra("authorIdArray", STORE).putExtra("mLoginUserId", STORE);
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class, own).setup().get();
        View root = screen.getWindow().getDecorView();
        // rowOf climbs from the title to the list row that holds it, so the picture and the click
        // target come from the same row.
        View row = rowOf(awaitView(root, R.id.txt_live_title, "新到的春茶"));
        ImageView image = (ImageView) find(row, R.id.iv_image);
        // The cell takes the loaded picture's proportions ("h,width:height").
        awaitWithClock(100, () -> String.valueOf(((ConstraintLayout.LayoutParams) image.getLayoutParams()).dimensionRatio).startsWith("h,"));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        View videos = videoTab(screen).getView();
        // An empty view with no content rows shows the image-text post is kept out of the video
        // list.
        awaitWithClock(100, () -> videos.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, findAll(videos, R.id.tv_content).size());

        row.performClick();
        // Under Robolectric the click only records the intent; the test builds the detail activity
        // from it by hand.
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        DynamicDetailEditActivityV3 detail = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, toDetail).setup().get();
        TextView content = detail.findViewById(R.id.txt_dynamic_content);
        awaitWithClock(100, () -> "新到的春茶".equals(content.getText().toString()));
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment videoTab(DynamicActivity screen) {
        // Idling first lets the pager create the tab's fragment after the page switch, before the
        // fragments are searched.
        idleFor(100);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Returns the first VideoDynamicFragment found; if none is attached the test fails.
            if (f instanceof VideoDynamicFragment) {
                return f;
            }
        }
        throw new AssertionError("no video tab");
    }

    private static View rowOf(View v) {
        // Climbs parents until the next one is the RecyclerView, giving the row's root; with no
        // RecyclerView above, it stops at the topmost View.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, int id) {
        List<View> all = findAll(root, id);
        // Fails with the id when nothing matches; otherwise takes the first match in findAll's
        // order.
        assertTrue("no view " + id, !all.isEmpty());
        return all.get(0);
    }
}
