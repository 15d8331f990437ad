package com.garvetra.app_brand.ui.dynamic;

import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.dynamic.v1.DynamicDetailEditActivityV3;
import com.garvetra.app_brand.ui.video.TCVideoEditerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

/**
 * A brand account publishes under its brand from its 动态 screen: the image-text post and the video are
 * listed under the brand, and they can be liked and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandDynamicsTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps what shows text under root (the nearest view with a click listener). */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            while (!root.hasOnClickListeners()) {
                root = (View) root.getParent();
            }
            tapClearingDebounce(root);
            throw new Tapped();
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            tapText(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    private static void tap(View root, String text) {
        try {
            tapText(root, text);
        } catch (Tapped done) {
            return;
        }
        throw new AssertionError("no " + text);
    }

    private static class Tapped extends RuntimeException {
    }

    private static boolean showsText(View root, int id, String text) {
        for (View v : findAll(root, id)) {
            if (((TextView) v).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static File seedPicture() throws Exception {
        File picture = File.createTempFile("post", ".png");
        try (InputStream in = new URL(SystemApi.getBaseUrl("oss/seed/placeholder.png")).openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return picture;
    }

    /** The brand picked in the publish form's brand dialog (its first, the company's one brand). */
    private static void chooseBrand(FragmentActivity form) {
        tapClearingDebounce(form.findViewById(R.id.tv_select_brand));
        awaitWithClock(20, "the brands", () -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    ((DialogFragment) f).getDialog().findViewById(R.id.tv_sure).performClick();
                    return true;
                }
            }
            return false;
        });
        assertEquals("青禾小铺", ((TextView) form.findViewById(R.id.tv_select_brand)).getText().toString());
    }

    /** An approved brand account (its brand step sent 青禾小铺, the back office approved both) signs in and opens 动态. */
    private static String brand;

    private static ActivityController<DynamicActivity> brandDynamics(String phone) throws Exception {
        String company = "c-" + phone;
        String token = com.garvetra.app_brand.TestSupport.signIn(20, phone);
        brand = TestSupport.post("online/user/brand/saveInformation", new JSONObject().put("companyId", company)
                .put("brandName", "青禾小铺").put("auditStatus", 2), token).getJSONObject("data").getString("id");
        Intent routed = signInAs(20, phone, new JSONObject().put("userType", "01").put("status", 2).put("companyId", company));
        Activity home = Robolectric.buildActivity(com.garvetra.MainActivity.class, routed).setup().get();
        View root = home.getWindow().getDecorView();
        awaitWithClock(20, "the brand home", () -> showsText(root, R.id.txt_function_name, "动态"));
        tap(root, "动态");
        awaitWithClock(20, "the dynamics", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(DynamicActivity.class, started()).setup();
    }

    /** The platform's back office approves the brand's latest post of a kind (article, video); a new one is in review. */
    private static void approveLatest(String kind) throws Exception {
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        org.json.JSONArray posts = TestSupport.post("media/dynamic/" + kind + "/list", new JSONObject(), token).getJSONArray("data");
        TestSupport.post("media/dynamic/" + kind + "/update", new JSONObject().put("id", posts.getJSONObject(posts.length() - 1).get("id"))
                .put("auditState", "FH0019.02"), token);
    }

    /** 发布 and a kind of the publish popup (图文 tv_tw, 视频 tv_sp): the form opens over the dynamics. */
    private static Intent publishForm(ActivityController<DynamicActivity> dynamics, int kind) {
        tapClearingDebounce(dynamics.get().findViewById(R.id.tv_right));
        idleFor(300);
        dynamics.get().getWindow().getDecorView().findViewById(kind).performClick();
        Intent form = started();
        dynamics.pause().stop();
        return form;
    }

    @Test
    public void brandPost_isListedUnderTheBrand_likedAndDeleted() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000461");
        ActivityController<PublishActivity> form = Robolectric.buildActivity(PublishActivity.class, publishForm(dynamics, R.id.tv_tw)).setup();
        PublishActivity publish = form.get();
        awaitWithClock(20, () -> AppContext.getInstance().getAppPref().getOssTokenBean() != null);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(seedPicture().getPath());
        publish.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        awaitWithClock(20, "the picture", () -> ((androidx.recyclerview.widget.RecyclerView) publish.findViewById(R.id.image_list)).getAdapter().getItemCount() == 2);
        chooseBrand(publish);
        ((EditText) publish.findViewById(R.id.edt_content)).setText("青禾小铺夏日上新");
        tapClearingDebounce(publish.findViewById(R.id.bt_publish));
        awaitWithClock(20, "the post published", publish::isFinishing);
        approveLatest("article");

        dynamics.restart().resume();
        View root = dynamics.get().getWindow().getDecorView();
        awaitWithClock(20, "the brand's post", () -> showsText(root, R.id.txt_live_title, "青禾小铺夏日上新"));
        tap(root, "青禾小铺夏日上新");
        DynamicDetailEditActivityV3 detail = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, started()).setup().get();
        dynamics.pause().stop();
        TextView likes = detail.findViewById(R.id.tv_icon_love_num);
        awaitWithClock(20, "the post", () -> ((TextView) detail.findViewById(R.id.txt_dynamic_content)).getText().toString().equals("青禾小铺夏日上新")
                && likes.getText().toString().equals("点赞"));
        tapClearingDebounce(detail.findViewById(R.id.ll_icon_love));
        awaitWithClock(20, "the like", () -> likes.getText().toString().equals("1"));
        tapClearingDebounce(detail.findViewById(R.id.ll_icon_love));
        awaitWithClock(20, "the like taken back", () -> likes.getText().toString().equals("点赞"));

        tapClearingDebounce(detail.findViewById(R.id.navigation_bar_right_icon));
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.getWindow().getDecorView(), "确认删除");
        awaitWithClock(20, "the post deleted", detail::isFinishing);
        dynamics.restart().resume();
        awaitWithClock(20, "the list without it", () -> !showsText(root, R.id.txt_live_title, "青禾小铺夏日上新"));
    }

    @Test
    public void brandVideo_isListedUnderTheBrand_likedAndDeleted() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000462");
        PublishVideoActiviy publish = Robolectric.buildActivity(PublishVideoActiviy.class, publishForm(dynamics, R.id.tv_sp)).setup().get();
        // The recorder the form opens gives back a recorded clip and its cover (the camera's part).
        Intent recorder = shadowOf(publish).peekNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        UGCKitResult recorded = new UGCKitResult();
        recorded.outputPath = clip.getPath();
        recorded.coverPath = seedPicture().getPath();
        recorded.duration = 12000;
        shadowOf(publish).receiveResult(recorder, Activity.RESULT_OK, new Intent().putExtra(TCVideoEditerActivity.RESULT_VIDEO, recorded));
        idleFor(300);
        chooseBrand(publish);
        ((EditText) publish.findViewById(R.id.video_title)).setText("青禾小铺的一杯茶");
        tapClearingDebounce(publish.findViewById(R.id.bt_publish));
        awaitWithClock(20, "the video published", publish::isFinishing);
        approveLatest("video");

        dynamics.restart().resume();
        ((ViewPager) dynamics.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = dynamics.get().getWindow().getDecorView();
        awaitWithClock(20, "the brand's video", () -> showsText(root, R.id.tv_content, "青禾小铺的一杯茶"));
        View row = null;
        for (View v : findAll(root, R.id.tv_content)) {
            if (((TextView) v).getText().toString().equals("青禾小铺的一杯茶")) {
                row = v;
                while (!row.hasOnClickListeners()) {
                    row = (View) row.getParent();
                }
            }
        }
        row.findViewById(R.id.img_prise).performClick();
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_prise_num)).getText().toString());
        JSONObject likes = new JSONObject().put("userId", brand).put("dynamicType", "FH0018.02");
        awaitWithClock(20, "the like sent", () -> {
            try {
                return TestSupport.post("heat/praise/list", likes, AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONArray("data").length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        row.findViewById(R.id.iv_delete_video).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.getWindow().getDecorView(), "确定");
        awaitWithClock(20, "the video deleted", () -> !showsText(root, R.id.tv_content, "青禾小铺的一杯茶"));
    }
}
