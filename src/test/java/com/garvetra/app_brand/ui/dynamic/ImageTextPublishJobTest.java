package com.garvetra.app_brand.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.dynamic.v1.DynamicDetailEditActivityV3;
import com.garvetra.app_brand.ui.dynamic.video.VideoDynamicFragment;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * A store publishes a new image-text post with a picture: it is listed in the dynamics screen's
 * image-text tab with that picture, and not in its video tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTextPublishJobTest {
    private static final String PHONE = "13800000056";
    private static final String STORE = "store-56";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws JSONException {
        post("mlsUser/sendCode", new JSONObject().put("phone", PHONE));
        JSONObject login = post("mlsUser/login", new JSONObject().put("phone", PHONE).put("code", BackendServer.sentCode(PHONE)));
        AppContext.getInstance().getAppPref().saveUserTokenV1(login.optString("token"));
        UserInfoBean me = new UserInfoBean();
        me.setUserId(login.optString("userId"));
        me.setPhone(PHONE);
        AppContext.getInstance().getAppPref().saveUserInfoV1(me);
        BrandCheckStatuBean shop = new BrandCheckStatuBean();
        shop.setUserType("02");
        shop.setStoreId(STORE);
        AppContext.getInstance().getAppPref().saveBrandCheckStatuBean(shop);
    }

    @Test
    public void publishedPost_listedWithItsPicture_inTheImageTextTabOnly_andOpensItsDetail() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        await(() -> AppContext.getInstance().getAppPref().getOssTokenBean() != null);
        File picture = File.createTempFile("post", ".png");
        try (InputStream in = new URL(SystemApi.getBaseUrl("oss/seed/placeholder.png")).openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        publish.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecyclerView pictures = publish.findViewById(R.id.image_list);
        await(() -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) publish.findViewById(R.id.edt_content)).setText("新到的春茶");
        View button = publish.findViewById(R.id.bt_publish);
        assertTrue(button.isEnabled());
        button.performClick();
        await(publish::isFinishing);

        DynamicActivity screen = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        View row = rowOf(awaitView(root, R.id.txt_live_title, "新到的春茶"));
        ImageView image = (ImageView) find(row, R.id.iv_image);
        // The cell takes the loaded picture's proportions ("h,width:height").
        await(() -> String.valueOf(((ConstraintLayout.LayoutParams) image.getLayoutParams()).dimensionRatio).startsWith("h,"));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        View videos = videoTab(screen).getView();
        await(() -> videos.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, findAll(videos, R.id.tv_content).size());

        row.performClick();
        Intent toDetail = shadowOf(screen).getNextStartedActivity();
        DynamicDetailEditActivityV3 detail = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, toDetail).setup().get();
        TextView content = detail.findViewById(R.id.txt_dynamic_content);
        await(() -> "新到的春茶".equals(content.getText().toString()));
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment videoTab(DynamicActivity screen) {
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDynamicFragment) {
                return f;
            }
        }
        throw new AssertionError("no video tab");
    }

    private static View rowOf(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View awaitView(View root, int id, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        await(() -> {
            for (View v : findAll(root, id)) {
                if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                    found.set(v);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    private static View find(View root, int id) {
        List<View> all = findAll(root, id);
        assertTrue("no view " + id, !all.isEmpty());
        return all.get(0);
    }

    private static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    private static JSONObject post(String path, JSONObject data) throws JSONException {
        BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path));
        api.setJsonObject(new JSONObject().put("data", data));
        AtomicReference<BaseRestApi> result = new AtomicReference<>();
        ApiHelper.callApi(api, result::set);
        await(() -> result.get() != null);
        assertTrue(result.get().msg, ApiHelper.filterError(result.get()));
        return result.get().responseData;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
