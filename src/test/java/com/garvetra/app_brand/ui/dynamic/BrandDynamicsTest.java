/*
 * Robolectric tests of a brand account's 动态 screen and of how its posts and videos reach other
 * users. Each test signs a phone in through brandDynamics, which saves the brand before or after
 * approval and goes through the brand home into DynamicActivity. publishPost and publishVideo then
 * drive the publish forms from that controller, and approveLatest has the server approve the
 * newest item. Results are read both from the screens and from direct server calls made with the
 * current token. The static brand field keeps the id of the brand last saved, which the video-like
 * check reads, so brandDynamics must run first in that test.
 */
package com.garvetra.app_brand.ui.dynamic;

import static com.garvetra.app_brand.TestSupport.rowOf;
import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.UserMainTest;
import com.garvetra.app_brand.ui.client.home.dynamic.DynamicFragment;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_brand.ui.user.image.UserImgTextFragment;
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
 * listed under the brand, and they can be liked and deleted (a post in review reads 审核中 and can't be liked); another user finds them on 推荐, on the brand's
 * home and, once following it, on 关注; a video with goods is liked on its details; a reply to a comment under a post or
 * video stays under it once reopened, as does the comment's like, and the comment is deleted; a user's comment on the brand's
 * post is the brand's to see, reply to and like, and the user sees the reply and the brand's own comment marked 作者.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandDynamicsTest {

    @BeforeClass
    public static void startServer() {
        // Starts the backend before any test; every sign-in, publish and listing below depends on
        // it.
        BackendServer.start();
    }

    private static Intent started() {
        // Pops the intent the application last started. Robolectric records starts from every
        // activity on the application's shadow, so this one call serves every screen here.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps what shows text under root (the nearest view with a click listener). */
    private static void tapText(View root, String text) {
        // Depth-first search for a TextView with exactly this text. On a match it climbs to the
        // nearest ancestor with a click listener, taps that, and throws Tapped.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            while (!root.hasOnClickListeners()) {
                root = (View) root.getParent();
            }
            tapClearingDebounce(root);
            // The exception unwinds every recursive frame, so only the first match in traversal
            // order is tapped.
            throw new Tapped();
        }
        // The ViewGroup check is part of the loop condition, so a leaf view runs no iteration.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            tapText(((android.view.ViewGroup) root).getChildAt(i), text);
        }
    }

    /**
     * Turns tapText's outcomes into pass or fail: catching Tapped means a view was tapped, and a
     * normal return means no text matched, which fails with AssertionError.
     */
    private static void tap(View root, String text) {
        try {
            tapText(root, text);
        } catch (Tapped done) {
            return;
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Unchecked, so it can pass out of the recursive tapText without any throws clause; it carries
     * no data.
     */
    private static class Tapped extends RuntimeException {
    }

    /**
     * True if any view with this id under root shows exactly this text. Each match is cast to
     * TextView, so the id must belong to text views.
     */
    private static boolean showsText(View root, int id, String text) {
        for (View v : findAll(root, id)) {
            if (((TextView) v).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Downloads the server's placeholder picture into a new temp file, giving the picture picker
     * and the recorder a real image path. REPLACE_EXISTING is required because createTempFile has
     * already created the file, and Files.copy would fail without it.
     */
    private static File seedPicture() throws Exception {
        File picture = File.createTempFile("post", ".png");
        try (InputStream in = new URL(SystemApi.getBaseUrl("oss/seed/placeholder.png")).openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return picture;
    }

    /** The brand picked in the publish form's brand dialog (its first, the company's one brand). */
    private static void chooseBrand(FragmentActivity form) {
        // Opens the brand dialog. Each check then scans the form's fragments for a DialogFragment
        // that has a dialog and confirms its current choice, so the condition becomes true only
        // once that happens.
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
        // The brand field must now show the brand's name.
        assertEquals("青禾小铺", ((TextView) form.findViewById(R.id.tv_select_brand)).getText().toString());
    }

    /** An approved brand account (its brand step sent 青禾小铺, the back office approved both) signs in and opens 动态. */
    private static String brand;

    private static ActivityController<DynamicActivity> brandDynamics(String phone) throws Exception {
        // Same as the two-argument form, with the brand saved before the approved sign-in.
        return brandDynamics(phone, false);
    }

    /** {@link #brandDynamics(String)}; with brandLater the company's brand is saved through the entrance once the account is approved. */
    private static ActivityController<DynamicActivity> brandDynamics(String phone, boolean brandLater) throws Exception {
        // The company id is built from the phone, for example phone P gives c-P, so each test's
        // account has its own company and brand record.
        String company = "c-" + phone;
        // The same brand record is saved in both orders, with auditStatus 2.
        JSONObject saved = new JSONObject().put("companyId", company).put("brandName", "青禾小铺").put("auditStatus", 2);
        // The first sign-in's token is used only when the brand is saved before signInAs.
        String token = com.garvetra.app_brand.TestSupport.signIn(20, phone);
        if (!brandLater) {
            brand = TestSupport.post("online/user/brand/saveInformation", saved, token).getJSONObject("data").getString("id");
        }
        // Signs in again with userType, status and companyId set, and returns the intent the
        // sign-in routes to; dynamicsOf builds the brand home from it.
        Intent routed = signInAs(20, phone, new JSONObject().put("userType", "01").put("status", 2).put("companyId", company));
        if (brandLater) {
            // The token stored after signInAs is read again, not the one from the first sign-in.
            token = AppContext.getInstance().getAppPref().getUserTokenV1();
            // brand is also set on this path, so the video-like check finds the saved id in either
            // order.
            brand = TestSupport.post("online/user/brand/saveInformation", saved, token).getJSONObject("data").getString("id");
        }
        return dynamicsOf(routed);
    }

    /** The brand home the sign-in routed to, and its 动态 opened from it. */
    private static ActivityController<DynamicActivity> dynamicsOf(Intent routed) {
        // Builds the brand home the sign-in routed to, waits for its 动态 entry, and taps it.
        Activity home = Robolectric.buildActivity(com.garvetra.MainActivity.class, routed).setup().get();
        View root = home.getWindow().getDecorView();
        awaitWithClock(20, "the brand home", () -> showsText(root, R.id.txt_function_name, "动态"));
        tap(root, "动态");
        // peek leaves the intent queued, so started() takes it next for building DynamicActivity.
        awaitWithClock(20, "the dynamics", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(DynamicActivity.class, started()).setup();
    }

    /** The platform's back office approves the brand's latest post of a kind (article, video); a new one is in review. */
    private static void approveLatest(String kind) throws Exception {
        // Lists the brand's items of this kind and updates the last one with auditState FH0019.02;
        // the last entry is taken as the newest.
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        org.json.JSONArray posts = TestSupport.post("media/dynamic/" + kind + "/list", new JSONObject(), token).getJSONArray("data");
        TestSupport.post("media/dynamic/" + kind + "/update", new JSONObject().put("id", posts.getJSONObject(posts.length() - 1).get("id"))
                .put("auditState", "FH0019.02"), token);
    }

    /** 发布 and a kind of the publish popup (图文 tv_tw, 视频 tv_sp): the form opens over the dynamics. */
    private static Intent publishForm(ActivityController<DynamicActivity> dynamics, int kind) {
        // Taps 发布 and idles so the publish popup is in the window before its item is tapped.
        tapClearingDebounce(dynamics.get().findViewById(R.id.tv_right));
        idleFor(300);
        dynamics.get().getWindow().getDecorView().findViewById(kind).performClick();
        Intent form = started();
        // The dynamics screen is paused and stopped so the form is in front; callers bring the
        // dynamics back with restart and resume.
        dynamics.pause().stop();
        return form;
    }

    /** 发布 → 图文: a picture, the brand and the text; published, and approved by the back office. */
    private static void publishPost(ActivityController<DynamicActivity> dynamics, String text) throws Exception {
        // Same as the three-argument form, with the post approved.
        publishPost(dynamics, text, true);
    }

    /** The upload token last answered, by its key. */
    private static String ossKey() {
        // The access key id of the stored upload token, or null while none is stored.
        com.garvetra.app_brand.http.upload.ImageOssBean token = AppContext.getInstance().getAppPref().getOssTokenBean();
        return token == null ? null : token.getAccessKeyId();
    }

    /** {@link #publishPost(ActivityController, String)}, left in review unless approved. */
    private static void publishPost(ActivityController<DynamicActivity> dynamics, String text, boolean approved) throws Exception {
        // Remembers the key from before this form opens, so the wait below can tell a new token
        // from a kept one.
        String kept = ossKey();
        ActivityController<PublishActivity> form = Robolectric.buildActivity(PublishActivity.class, publishForm(dynamics, R.id.tv_tw)).setup();
        PublishActivity publish = form.get();
        // This form's own token: until it answers, a picture is dropped (a token kept from an earlier form gives it no upload).
        awaitWithClock(20, () -> ossKey() != null && !ossKey().equals(kept));
        LocalMedia media = new LocalMedia();
        media.setCompressPath(seedPicture().getPath());
        // Calls onActivityResult directly with one compressed picture in the selector's result
        // intent, so no selector screen is opened.
        publish.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The image list's count must reach 2 once the picture is in.
        awaitWithClock(20, "the picture", () -> ((androidx.recyclerview.widget.RecyclerView) publish.findViewById(R.id.image_list)).getAdapter().getItemCount() == 2);
        chooseBrand(publish);
        ((EditText) publish.findViewById(R.id.edt_content)).setText(text);
        // The form finishes once publishing succeeds, which is what the wait checks.
        tapClearingDebounce(publish.findViewById(R.id.bt_publish));
        awaitWithClock(20, "the post published", publish::isFinishing);
        // Without approval, the post stays in review.
        if (approved) {
            approveLatest("article");
        }
    }

    /** 发布 → 视频: the recorder gives back a clip (the camera's part), the brand and the title; published and approved. */
    private static void publishVideo(ActivityController<DynamicActivity> dynamics, String title) throws Exception {
        // Same as the three-argument form, with no goods picked.
        publishVideo(dynamics, title, null);
    }

    /** {@link #publishVideo(ActivityController, String)} with the goods of that name picked (选择商品), unless null. */
    private static void publishVideo(ActivityController<DynamicActivity> dynamics, String title, String goods) throws Exception {
        // Building the form starts the recorder for a result; its intent is peeked so the recorded
        // result can be delivered to it.
        PublishVideoActiviy publish = Robolectric.buildActivity(PublishVideoActiviy.class, publishForm(dynamics, R.id.tv_sp)).setup().get();
        Intent recorder = shadowOf(publish).peekNextStartedActivityForResult().intent;
        // A four-byte temp file named .mp4 serves as the clip's path, with the downloaded picture
        // as its cover and a duration of 12000.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        UGCKitResult recorded = new UGCKitResult();
        recorded.outputPath = clip.getPath();
        recorded.coverPath = seedPicture().getPath();
        recorded.duration = 12000;
        // receiveResult matches the recorder's request and hands the UGCKitResult, under
        // RESULT_VIDEO, to the form's result handling.
        shadowOf(publish).receiveResult(recorder, Activity.RESULT_OK, new Intent().putExtra(TCVideoEditerActivity.RESULT_VIDEO, recorded));
        idleFor(300);
        if (goods != null) {
            // Pops the recorder's start, so the pop after the tap returns the goods picker's
            // intent.
            shadowOf(publish).getNextStartedActivityForResult();
            publish.findViewById(R.id.layout_select_goods).performClick();
            Intent toPicker = shadowOf(publish).getNextStartedActivityForResult().intent;
            SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, toPicker).setup().get();
            View name = TestSupport.awaitView(picker.getWindow().getDecorView(), R.id.txt_goods_name, goods);
            // Checks the named goods' row and confirms; the picker's result intent is then
            // delivered to the form as the answer to its request.
            rowOf(name).findViewById(R.id.check_view).performClick();
            picker.findViewById(R.id.btn_add).performClick();
            shadowOf(publish).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            idleFor(300);
            // The picked goods' name must show on the form.
            assertEquals(goods, ((TextView) publish.findViewById(R.id.txt_goods_name)).getText().toString());
        }
        chooseBrand(publish);
        ((EditText) publish.findViewById(R.id.video_title)).setText(title);
        tapClearingDebounce(publish.findViewById(R.id.bt_publish));
        // The form finishes once the video is published, and approveLatest then approves the
        // newest video.
        awaitWithClock(20, "the video published", publish::isFinishing);
        approveLatest("video");
    }

    @Test
    public void brandPost_isListedUnderTheBrand_likedAndDeleted() throws Exception {
        // brandDynamics signs in a new brand account and opens its 动态 screen.
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000461");
        // 发布 sits in the title bar, beside 动态.
        TextView publish = dynamics.get().findViewById(R.id.tv_right);
        assertEquals("发布", publish.getText().toString());
        // 动态 is found among the children of 发布's parent, which proves both sit in the same title
        // bar.
        assertEquals("动态", TestSupport.findText((View) publish.getParent(), "动态").getText().toString());
        publishPost(dynamics, "青禾小铺夏日上新");

        // restart and resume bring the dynamics screen back in front after the form, and the list
        // is then waited on for the new post.
        dynamics.restart().resume();
        View root = dynamics.get().getWindow().getDecorView();
        awaitWithClock(20, "the brand's post", () -> showsText(root, R.id.txt_live_title, "青禾小铺夏日上新"));
        tap(root, "青禾小铺夏日上新");
        DynamicDetailEditActivityV3 detail = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, started()).setup().get();
        // The dynamics screen is stopped again while the detail is in front.
        dynamics.pause().stop();
        TextView likes = detail.findViewById(R.id.tv_icon_love_num);
        // A newly approved post starts with zero likes and zero shares.
        awaitWithClock(20, "the post", () -> ((TextView) detail.findViewById(R.id.txt_dynamic_content)).getText().toString().equals("青禾小铺夏日上新")
                && likes.getText().toString().equals("0") && ((TextView) detail.findViewById(R.id.tv_icon_share_num)).getText().toString().equals("0"));
        // Each tap on the like toggles it, so the count goes from 0 to 1 and back to 0.
        tapClearingDebounce(detail.findViewById(R.id.ll_icon_love));
        awaitWithClock(20, "the like", () -> likes.getText().toString().equals("1"));
        tapClearingDebounce(detail.findViewById(R.id.ll_icon_love));
        awaitWithClock(20, "the like taken back", () -> likes.getText().toString().equals("0"));

        // The title bar's delete, drawn from placeholder art, shows its word.
        assertEquals("删除", detail.findViewById(R.id.navigation_bar_right_icon).getContentDescription());
        tapClearingDebounce(detail.findViewById(R.id.navigation_bar_right_icon));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirms in the dialog; the detail finishes once the post is deleted.
        tap(ask.getWindow().getDecorView(), "确认删除");
        awaitWithClock(20, "the post deleted", detail::isFinishing);
        dynamics.restart().resume();
        // Back on the dynamics, the post's title must be gone from the list.
        awaitWithClock(20, "the list without it", () -> !showsText(root, R.id.txt_live_title, "青禾小铺夏日上新"));
    }

    @Test
    public void brandsPostInReview_reads审核中_andItsLikeIsRefused() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000470");
        publishPost(dynamics, "青禾小铺春季上新");
        // The second post is left in review, so the list has one approved row and one row in
        // review.
        publishPost(dynamics, "青禾小铺春茶预告", false);
        dynamics.restart().resume();
        View root = dynamics.get().getWindow().getDecorView();
        awaitWithClock(20, "both posts", () -> showsText(root, R.id.txt_live_title, "青禾小铺春季上新") && showsText(root, R.id.txt_live_title, "青禾小铺春茶预告"));
        View approved = rowOf(TestSupport.findText(root, "青禾小铺春季上新"));
        View inReview = rowOf(TestSupport.findText(root, "青禾小铺春茶预告"));
        // The approved row hides its status label, and the row in review shows the in-review text.
        assertEquals(View.GONE, approved.findViewById(R.id.txt_status).getVisibility());
        assertEquals("审核中", ((TextView) inReview.findViewById(R.id.txt_status)).getText().toString());
        // In both rows the edit button is gone and the author shows the brand's name.
        for (View row : new View[]{approved, inReview}) {
            assertEquals(View.GONE, row.findViewById(R.id.img_edit).getVisibility());
            assertEquals("青禾小铺", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        }
        // Liking the post in review is refused with a toast, and the like label keeps its word
        // instead of a count.
        inReview.findViewById(R.id.img_prise).performClick();
        assertEquals("内容正在审核中，暂不能操作", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("赞", ((TextView) inReview.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    @Test
    public void brandVideo_isListedUnderTheBrand_likedAndDeleted() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000462");
        publishVideo(dynamics, "青禾小铺的一杯茶");

        dynamics.restart().resume();
        ((ViewPager) dynamics.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = dynamics.get().getWindow().getDecorView();
        View row = approvedVideo(root, "青禾小铺的一杯茶");
        row.findViewById(R.id.img_prise).performClick();
        // The count is read right after the tap and must already read 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_prise_num)).getText().toString());
        // Likes are listed by the brand id saved in brandDynamics and the dynamicType FH0018.02,
        // the same type sent with the video comment further down.
        JSONObject likes = new JSONObject().put("userId", brand).put("dynamicType", "FH0018.02");
        awaitWithClock(20, "the like sent", () -> {
            try {
                return TestSupport.post("heat/praise/list", likes, AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONArray("data").length() == 1;
            } catch (Exception e) {
                // The condition lambda cannot throw the checked exception from post, so it is
                // wrapped in an AssertionError.
                throw new AssertionError(e);
            }
        });

        // Deleting asks for confirmation in a dialog; once confirmed, the title must leave the
        // list.
        row.findViewById(R.id.iv_delete_video).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.getWindow().getDecorView(), "确定");
        awaitWithClock(20, "the video deleted", () -> !showsText(root, R.id.tv_content, "青禾小铺的一杯茶"));
    }

    /** The row of the brand's video of this title, once its list has it approved (no 审核中 label). */
    private static View approvedVideo(View root, String title) {
        // Each check clears the slot and scans every tv_content view. A row counts only if its
        // text matches and its tv_state is gone, so a video still in review keeps the wait going.
        View[] found = new View[1];
        awaitWithClock(20, "the brand's approved video", () -> {
            found[0] = null;
            for (View v : findAll(root, R.id.tv_content)) {
                View row = ((TextView) v).getText().toString().equals(title) ? rowOf(v) : null;
                // A later approved match overwrites an earlier one, so the last one in the walk is
                // returned.
                found[0] = row != null && row.findViewById(R.id.tv_state).getVisibility() == View.GONE ? row : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void brandsNewPostAndVideo_reachAnotherUser_onRecommendTheBrandsHomeAndFollowed() throws Exception {
        // The brand is one the approved company adds through the entrance.
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000463", true);
        // The post and the video are both published and approved before another user looks for
        // them.
        publishPost(dynamics, "青禾小铺秋季上新");
        publishVideo(dynamics, "青禾小铺的一壶秋茶");

        // Another user: the video is on 推荐; its author's home is the brand's: its video and post, followed from there.
        FragmentActivity home = brandHomeFromRecommend("13800000464", "青禾小铺的一壶秋茶");
        XTabLayout tabs = home.findViewById(R.id.tab);
        // The home's tab titles carry the counts: one video and one post.
        assertEquals("视频作品(1)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("图文作品(1)", String.valueOf(tabs.getTabAt(1).getText()));
        // Each of the two list fragments on the brand's home must list exactly one item.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserVideoFragment || f instanceof UserImgTextFragment) {
                awaitWithClock(20, "the brand's " + f, () -> UserMainTest.rows(f).getAdapter() != null && UserMainTest.rows(f).getAdapter().getItemCount() == 1);
            }
        }
        TextView follow = home.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        // Following from the brand's home switches the button to unfollow and makes the fans count
        // 1.
        tapClearingDebounce(follow);
        awaitWithClock(20, "the brand followed", () -> follow.getText().toString().equals("取消关注"));
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_user_fans_count)).getText().toString());

        // 关注 lists both, each showing the brand as followed.
        HomeFragment homeTabs = UserMainTest.tab(UserMainTest.openMain(), HomeFragment.class);
        ((XTabLayout) homeTabs.getView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Tab 0 of the home tabs is selected, and the idle lets its feed fragment load.
        idleFor(300);
        DynamicFragment feed = UserMainTest.child(homeTabs, DynamicFragment.class);
        for (String text : new String[]{"青禾小铺秋季上新", "青禾小铺的一壶秋茶"}) {
            awaitWithClock(20, text + " on 关注", () -> UserMainTest.shows(UserMainTest.rows(feed), R.id.txt_detail, text));
            View post = null;
            // The last row showing this text in the feed is kept.
            for (View v : findAll(UserMainTest.rows(feed), R.id.txt_detail)) {
                post = ((TextView) v).getText().toString().equals(text) ? rowOf(v) : post;
            }
            CheckedTextView followed = post.findViewById(R.id.ck_attention);
            assertEquals(text, "取消关注", followed.getText().toString());
            assertTrue(text, followed.isChecked());
            // isShown alone does not prove the label was laid out, so its width and height must
            // also be positive.
            assertTrue(text + ": 取消关注 shows", followed.isShown() && followed.getWidth() > 0 && followed.getHeight() > 0);
        }
    }

    /** Another user (phone) finds the brand's video on 推荐, under the brand's name, and opens its author's home, the brand's. */
    private static FragmentActivity brandHomeFromRecommend(String phone, String video) {
        // Signs in the other user before opening the main screen, so 推荐 is read as that user.
        TestSupport.signIn(20, phone);
        UserMainActivity main = UserMainTest.openMain();
        // 推荐 is a child fragment of the main screen's home tab.
        RecommendFragment recommend = UserMainTest.child(UserMainTest.tab(main, HomeFragment.class), RecommendFragment.class);
        awaitWithClock(20, "the brand's video on 推荐", () -> UserMainTest.shows(UserMainTest.rows(recommend), R.id.txt_live_title, video));
        View row = null;
        for (View v : findAll(UserMainTest.rows(recommend), R.id.txt_live_title)) {
            row = ((TextView) v).getText().toString().equals(video) ? rowOf(v) : row;
        }
        assertEquals("青禾小铺", ((TextView) row.findViewById(R.id.txt_user_name)).getText().toString());
        // Tapping the author's avatar opens their home, taken from TestSupport.next and waited on
        // until it shows the brand's name.
        tapClearingDebounce(row.findViewById(R.id.circleImageView));
        FragmentActivity home = (FragmentActivity) TestSupport.next();
        TextView name = home.findViewById(R.id.tv_user_name);
        awaitWithClock(20, "the brand's home", () -> name.getText().toString().equals("青禾小铺"));
        return home;
    }

    @Test
    public void brandVideoWithGoods_isLikedOnItsDetails() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000465");
        // The brand's goods: 茉莉鲜奶茶, added in its 商品库.
        TestSupport.post("goods/goodsLibrary/add", new JSONObject().put("name", "茉莉鲜奶茶").put("guidePrice", "18").put("shelveStatus", 2),
                AppContext.getInstance().getAppPref().getUserTokenV1());
        // The video is published with the goods that were just added to the brand's library.
        publishVideo(dynamics, "青禾小铺的奶茶配什么", "茉莉鲜奶茶");

        dynamics.restart().resume();
        ((ViewPager) dynamics.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        View root = dynamics.get().getWindow().getDecorView();
        View row = approvedVideo(root, "青禾小铺的奶茶配什么");
        // Someone has commented on it, so its details show a count once they have come in.
        String id = findVideo("青禾小铺的奶茶配什么");
        // The comment is posted straight to the server on the found id, with the same dynamicType
        // as the like listings.
        TestSupport.post("heat/comment/publishComment", new JSONObject().put("dynamicBizId", id).put("dynamicType", "FH0018.02")
                .put("content", "配芝士葡萄"), AppContext.getInstance().getAppPref().getUserTokenV1());
        tapClearingDebounce(row);
        // The details are built from the intent the row's tap recorded, and the dynamics screen is
        // then stopped.
        ShortVideoDetailsActivityV1 details = Robolectric.buildActivity(ShortVideoDetailsActivityV1.class, started()).setup().get();
        dynamics.pause().stop();
        View page = details.findViewById(R.id.vertical_view_pager);
        // Views are found inside the vertical pager, and index 0 is taken as the first page's.
        awaitWithClock(20, "the video's details", () -> ((TextView) findAll(page, R.id.tv_comment).get(0)).getText().toString().equals("1"));
        findAll(page, R.id.img_prise).get(0).performClick();
        assertEquals("1", ((TextView) findAll(page, R.id.tv_prise).get(0)).getText().toString());
        // The like is checked on the server by the video's dynamicBizId, so exactly one like must
        // be listed.
        JSONObject likes = new JSONObject().put("dynamicBizId", id);
        awaitWithClock(20, "the like sent", () -> {
            try {
                return TestSupport.post("heat/praise/list", likes, AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONArray("data").length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Taps opener (comment or reply), writes text in the input it opens and sends it. */
    private static void write(View opener, String text) {
        // The tap opens an input dialog, taken as the latest one. After sending, the idle lets the
        // answer reach the list.
        tapClearingDebounce(opener);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_commend)).setText(text);
        input.findViewById(R.id.img_send_).performClick();
        idleFor(300);
    }

    /** The comment row (in a list of comments under root) showing this text, once listed. */
    private static View comment(View root, String text) {
        // awaitView waits for the text, and rowOf gives the comment row that holds it.
        return rowOf(TestSupport.awaitView(root, R.id.tv_content, text));
    }

    @Test
    public void brandPost_aReplyToACommentStaysUnderIt_afterReopening() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000466");
        publishPost(dynamics, "青禾小铺冬季上新");
        dynamics.restart().resume();
        View root = dynamics.get().getWindow().getDecorView();
        awaitWithClock(20, "the brand's post", () -> showsText(root, R.id.txt_live_title, "青禾小铺冬季上新"));
        tap(root, "青禾小铺冬季上新");
        // The intent is kept so the same detail can be built a second time below.
        Intent toDetail = started();
        DynamicDetailEditActivityV3 detail = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, toDetail).setup().get();
        write(detail.findViewById(R.id.tv_bottom_chat), "几号到店");
        // The reply is written from the comment row's look_at_all view.
        write(comment(detail.getWindow().getDecorView(), "几号到店").findViewById(R.id.look_at_all), "下周一到店");

        // A second activity built from the same intent loads from the server, so the reply found
        // there must have been stored.
        View reopened = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, toDetail).setup().get().getWindow().getDecorView();
        // Tapping the comment's ll_group must list its reply.
        comment(reopened, "几号到店").findViewById(R.id.ll_group).performClick();
        TestSupport.awaitView(reopened, R.id.tv_content, "下周一到店");
    }

    /**
     * Runs at 360 × 700 dp, so the post leaves little height for comments, which the row layout
     * check below depends on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h700dp")
    public void aUsersCommentOnTheBrandsPost_isRepliedToAndLikedByTheBrand_whoseOwnCommentShows作者() throws Exception {
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000468");
        publishPost(dynamics, "青禾小铺新茶试饮");
        publishVideo(dynamics, "青禾小铺的新茶");
        // A user opens the post from the brand's home (图文作品) and comments on it.
        FragmentActivity home = brandHomeFromRecommend("13800000469", "青禾小铺的新茶");
        // The brand's posts are listed in the home's UserImgTextFragment.
        Fragment posts = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserImgTextFragment).findFirst().get();
        awaitWithClock(20, "the brand's post", () -> UserMainTest.shows(UserMainTest.rows(posts), R.id.txt_live_title, "青禾小铺新茶试饮"));
        tapClearingDebounce(rowOf(TestSupport.findText(UserMainTest.rows(posts), "青禾小铺新茶试饮")));
        Intent toPost = started();
        // TestSupport.open builds the post screen for the intent; its comment box is filled and
        // sent with onEditorAction.
        EditText input = TestSupport.open(toPost).findViewById(R.id.et_commend);
        input.setText("新茶几时到店");
        input.onEditorAction(4);
        // The box emptying is taken as the sign that the comment was sent.
        awaitWithClock(20, "the comment sent", () -> input.getText().length() == 0);

        // The brand opens it from its own 动态: the one comment, replied to and liked; then the brand comments.
        View root = dynamicsOf(TestSupport.signInRouted(20, "13800000468")).get().getWindow().getDecorView();
        awaitWithClock(20, "the brand's post", () -> showsText(root, R.id.txt_live_title, "青禾小铺新茶试饮"));
        tap(root, "青禾小铺新茶试饮");
        DynamicDetailEditActivityV3 detail = Robolectric.buildActivity(DynamicDetailEditActivityV3.class, started()).setup().get();
        write(comment(detail.getWindow().getDecorView(), "新茶几时到店").findViewById(R.id.look_at_all), "明天就到");
        // After the reply, the count still reads one comment.
        assertEquals("1评论", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());
        comment(detail.getWindow().getDecorView(), "新茶几时到店").findViewById(R.id.ll_praise).performClick();
        write(detail.findViewById(R.id.tv_bottom_chat), "欢迎品尝");
        // Both comment rows are laid out in the page, not only those fitting the height left under the post (700dp leaves less than a row).
        RecyclerView listed = detail.findViewById(R.id.recyclerView);
        // The brand's own comment makes two rows.
        awaitWithClock(20, "both rows", () -> listed.getAdapter().getItemCount() == 2);
        idleFor(100);
        // Both rows must be attached children with a real height.
        assertEquals(2, listed.getChildCount());
        assertTrue(listed.getChildAt(0).getHeight() > 0 && listed.getChildAt(1).getHeight() > 0);

        // The user opens it again: 评论 (2), two rows; the reply and the like under theirs, the brand's marked 作者.
        TestSupport.signIn(20, "13800000469");
        // Opening the same intent again, the screen is cast to DynamicDetailActivity.
        DynamicDetailActivity again = (DynamicDetailActivity) TestSupport.open(toPost);
        RecyclerView rows = again.findViewById(R.id.comment_list);
        awaitWithClock(20, "the comments", () -> ((TextView) again.findViewById(R.id.txt_comment_count)).getText().toString().equals("评论 (2)")
                && rows.getAdapter().getItemCount() == 2);
        View mine = rowOf(TestSupport.awaitView(rows, R.id.txt_comment, "新茶几时到店"));
        assertTrue(TestSupport.findText(mine.findViewById(R.id.replay_list), "明天就到") != null);
        assertEquals("1", ((TextView) mine.findViewById(R.id.ck_prize)).getText().toString());
        // The user's own comment has no author tag, while the brand's comment shows it.
        assertEquals(View.GONE, mine.findViewById(R.id.txt_user_type).getVisibility());
        View brands = rowOf(TestSupport.awaitView(rows, R.id.txt_comment, "欢迎品尝"));
        assertEquals(View.VISIBLE, brands.findViewById(R.id.txt_user_type).getVisibility());
    }

    @Test
    public void brandVideo_aCommentsReplyAndLike_lastPastTheSheet_andTheCommentIsDeleted() throws Exception {
        // A new brand account publishes the video whose comment is tested.
        ActivityController<DynamicActivity> dynamics = brandDynamics("13800000467");
        publishVideo(dynamics, "青禾小铺的冬日热饮");
        dynamics.restart().resume();
        ((ViewPager) dynamics.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        tapClearingDebounce(approvedVideo(dynamics.get().getWindow().getDecorView(), "青禾小铺的冬日热饮"));
        View page = Robolectric.buildActivity(ShortVideoDetailsActivityV1.class, started()).setup().get().findViewById(R.id.vertical_view_pager);
        // The first page's tv_comment opens the comment sheet, taken as the latest dialog.
        tapClearingDebounce(findAll(page, R.id.tv_comment).get(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first comment is written from the sheet's bottom bar; the reply is written from the
        // comment row.
        write(sheet.findViewById(R.id.layout_bottom), "有热的吗");
        write(comment(sheet.getWindow().getDecorView(), "有热的吗").findViewById(R.id.look_at_all), "都可以做热的");
        comment(sheet.getWindow().getDecorView(), "有热的吗").findViewById(R.id.ll_praise).performClick();
        idleFor(300);
        // The sheet is closed so the reply and the like are checked in a newly opened one.
        sheet.dismiss();

        tapClearingDebounce(findAll(page, R.id.tv_comment).get(0));
        Dialog again = ShadowDialog.getLatestDialog();
        View listed = comment(again.getWindow().getDecorView(), "有热的吗");
        assertEquals("1", ((TextView) listed.findViewById(R.id.tv_praise_count)).getText().toString());
        // Tapping ll_group must list the reply under the comment.
        listed.findViewById(R.id.ll_group).performClick();
        TestSupport.awaitView(again.getWindow().getDecorView(), R.id.tv_content, "都可以做热的");
        comment(again.getWindow().getDecorView(), "有热的吗").findViewById(R.id.look_at_all).performLongClick(); // the row as bound after unfolding
        // The long press opens a menu dialog whose delete removes the comment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Comments are listed on the server by this content, and the list must be empty once the
        // comment is deleted.
        JSONObject written = new JSONObject().put("content", "有热的吗");
        awaitWithClock(20, "the comment deleted", () -> {
            try {
                return TestSupport.post("heat/comment/list", written, AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONArray("data").length() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The id of the brand's video of this title, as its list answers it. */
    private static String findVideo(String title) throws Exception {
        // Lists videos by title and takes the first. Its goods must name the picked goods, and its
        // dynamicBizId is returned.
        org.json.JSONArray videos = TestSupport.post("media/dynamic/video/list", new JSONObject().put("content", title),
                AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONArray("data");
        org.json.JSONArray goods = videos.getJSONObject(0).getJSONArray("goods");
        assertEquals("茉莉鲜奶茶", goods.getJSONObject(0).getString("name"));
        return videos.getJSONObject(0).getString("dynamicBizId");
    }
}
