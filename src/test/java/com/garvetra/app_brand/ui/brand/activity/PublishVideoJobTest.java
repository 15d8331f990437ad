/*
 * Hands PublishVideoActiviy a hand-built video draft, sets a title, publishes it and waits until
 * the screen finishes. It then opens DynamicActivity scoped to the store's own id. The image-text
 * tab must settle on its empty view with no titles, while the video tab, page 1 of the pager, must
 * show the published title. tab() waits for a fragment of a given type to have its view before
 * returning it.
 */
package com.garvetra.app_brand.ui.brand.activity;

import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.resetButterKnifeDebounce;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.user.image.ImgTextDynamicFragment;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * A store publishes a recorded video (kept as a draft): it is listed in the dynamics screen's
 * video tab, and not in its image-text tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoJobTest {
    private static final String PHONE = "13800000066";
    /**
     * The same id is used for the sign-in and for the dynamics scope, so the screen lists exactly
     * this store's posts.
     */
    private static final String STORE = "store-66";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test, ahead of the sign-in as user 100, type "02", with this store.
        resetButterKnifeDebounce();
        // The device's location fix (the video is published with it) comes with the sign-in.
        signInAs(100, PHONE, "02", STORE);
    }

    @Test
    public void publishedVideo_listedInTheVideoTabOnly() {
        // The draft is marked as a video and carries a file id, a play URL, a cover under the
        // backend's base URL and a duration string. It is passed under the "textmodel" extra, the
        // key the publish screen is opened with.
        ImageVideoDetailBean draft = new ImageVideoDetailBean();
        draft.isVideo = true;
        draft.tencentFileId = "vod-66";
        draft.playUrl = "http://vod.example/v66.mp4";
        draft.cover = SystemApi.getBaseUrl("oss/seed/placeholder.png");
        draft.videoDuration = "15300";
        Intent intent = new Intent(AppContext.getInstance(), PublishVideoActiviy.class).putExtra("textmodel", draft);
        PublishVideoActiviy publish = Robolectric.buildActivity(PublishVideoActiviy.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.video_title)).setText("门店新品视频");
        publish.findViewById(R.id.bt_publish).performClick();
        // The publish screen finishes after the publish step, so waiting on isFinishing orders the
        // upload before the list is read.
        awaitWithClock(100, publish::isFinishing);

        // The store's home opens its dynamics by the store's id (HomeShopFragmentV13): its posts, not everyone's.
        Intent own = new Intent(AppContext.getInstance(), DynamicActivity.class).putExtra("authorIdArray", STORE).putExtra("mLoginUserId", STORE);
        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class, own).setup().get();
        View imageText = tab(screen, ImgTextDynamicFragment.class).getView();
        // The image-text tab must reach its empty state, and no title view may be shown in it, so
        // the video was not filed there.
        awaitWithClock(100, () -> imageText.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, findAll(imageText, R.id.txt_live_title).size());

        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = screen.getWindow().getDecorView();
        // Switching to page 1 loads the video tab. This waits until any shown content view carries
        // the title.
        awaitWithClock(100, () -> {
            for (View v : findAll(root, R.id.tv_content)) {
                if ("门店新品视频".equals(((TextView) v).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment tab(DynamicActivity screen, Class<?> type) {
        // First waits for a fragment of this type whose view exists, then returns the first
        // fragment of that type. It throws if the waited-for fragment has since gone.
        awaitWithClock(100, () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type);
    }
}
