/*
 * Robolectric tests walk the live-publishing screens one activity at a time: each test captures
 * the intent an activity started through its shadow, builds the next activity from it, and hands
 * picker results back with receiveResult. Accounts are signed in with profile JSON (userType,
 * status, and a companyId/brandId or a storeId), and that profile decides which goods the picker
 * offers. The main test follows a live from the brand's publish form through the anchor room to a
 * viewer finding and entering it from the home tabs, and then checks that the closed live drops
 * out after a pull-to-refresh. Asynchronous results are polled with await, awaitWithClock and
 * awaitView.
 */
package com.garvetra.app_brand.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.post;
import static com.garvetra.app_brand.TestSupport.tap;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.signInAs;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static com.garvetra.app_brand.ui.client.UserMainTest.child;
import static com.garvetra.app_brand.ui.client.UserMainTest.rows;
import static com.garvetra.app_brand.ui.client.UserMainTest.shows;
import static com.garvetra.app_brand.ui.client.UserMainTest.tab;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.LauncherActivity;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveListFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Publishing a live: the live management screen leads to the publish screen, an empty title is
 * refused, and a filled-in live is sent to the backend stand-in and opens the anchor room.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishLiveTest {
    /**
     * Shared by the first two tests, which need only a signed-in user and not a brand or store
     * profile.
     */
    private static final String PHONE = "13700000019";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void liveManager_opensPublish_whichRefusesAnEmptyTitle() throws JSONException {
        signIn(PHONE);
        LiveManagerActivity manager = Robolectric.buildActivity(LiveManagerActivity.class).setup().get();
        // tv_startLive must start PublishUserLivActivity; publishing there with the title left
        // empty must show the toast 请填写直播标题.
        tap(manager.findViewById(R.id.tv_startLive));
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(PublishUserLivActivity.class.getName(), next.getComponent().getClassName());

        PublishUserLivActivity publish = Robolectric.buildActivity(PublishUserLivActivity.class, next).setup().get();
        tap(publish.findViewById(R.id.bt_publish));
        assertEquals("请填写直播标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveManagersHistory_keepsItsRows_whenTheUserComesBack() {
        signIn(PHONE);
        LiveManagerActivity manager = Robolectric.buildActivity(LiveManagerActivity.class).setup().get();
        // navigation_bar_right_text opens LiveHistoryActivity. After a pause and a resume the item
        // count must match the first count, so a reload on resume that appended rows would fail
        // this test.
        tap(manager.findViewById(R.id.navigation_bar_right_text));
        ActivityController<LiveHistoryActivity> history = Robolectric.buildActivity(LiveHistoryActivity.class, shadowOf(manager).getNextStartedActivity()).setup();
        RecyclerView rows = history.get().findViewById(R.id.recyclerView);
        int shown = rows.getAdapter().getItemCount();
        history.pause().resume();
        assertEquals(shown, rows.getAdapter().getItemCount());
    }

    @Test
    public void brandPublishesALive_aViewerEntersItFromTheLiveTab_seesTheGifts_andTheClosedLiveIsGone() throws Exception {
        // The platform approved the account as the brand account of the seeded company 701 (brand 青禾茶饮).
        signInAs(100, "13700000018", new JSONObject().put("userType", "01").put("status", 2).put("companyId", "701").put("brandId", "401"));
        // The form is reached the way a merchant reaches it, through the launcher and the 动态
        // screen, instead of being built directly.
        PublishUserLivActivity publish = publishLiveForm();
        ((EditText) publish.findViewById(R.id.edt_content)).setText("青禾新品直播");
        // A sticker picked from the gallery can be taken off again with its 删除.
        TestSupport.pickPicture(publish, R.id.iv_live_sticker);
        View delSticker = publish.findViewById(R.id.iv_del_sticker);
        // The delete button turns visible only once the picked sticker has loaded, so the test
        // polls for it before tapping.
        awaitWithClock(100, "the sticker", () -> delSticker.getVisibility() == View.VISIBLE);
        TestSupport.tapClearingDebounce(delSticker);
        assertEquals(View.GONE, delSticker.getVisibility());
        TestSupport.tapClearingDebounce(publish.findViewById(R.id.ll_choose_brand));
        // The brand picker is a DialogFragment found by the tag SelectBrandDialog. Confirming with
        // tv_sure, with no row touched, must still set tv_please_brand to 青禾茶饮.
        awaitWithClock(100, "the brands", () -> publish.getSupportFragmentManager().findFragmentByTag("SelectBrandDialog") != null);
        tap(((DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("SelectBrandDialog")).getDialog().findViewById(R.id.tv_sure));
        assertEquals("青禾茶饮", ((TextView) publish.findViewById(R.id.tv_please_brand)).getText().toString());

        tap(publish.findViewById(R.id.layout_select_goods));
        // The same intent the picker was started with is passed to receiveResult below, so the
        // publish screen matches the result to its request.
        Intent toPicker = shadowOf(publish).getNextStartedActivityForResult().intent;
        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, toPicker).setup().get();
        View root = picker.getWindow().getDecorView();
        awaitView(root, R.id.txt_goods_name, "茉莉鲜奶茶");
        // The picker offers the brand's goods alone (no 实木餐桌, 麻辣牛油锅底 of other brands).
        assertEquals(Arrays.asList("茉莉鲜奶茶", "芝士葡萄", "柔肤保湿水", "桂花乌龙"), goodsNames(root));
        // Only the first two check views are tapped, so the summary then reads 已添加2件商品.
        for (View check : findAll(root, R.id.check_view).subList(0, 2)) {
            tap(check);
        }
        tap(root.findViewById(R.id.btn_add));
        shadowOf(publish).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("已添加2件商品", ((TextView) publish.findViewById(R.id.txt_goods_name)).getText().toString());

        tap(publish.findViewById(R.id.bt_publish));
        // Publishing can start more than one activity. The loop drains started intents until it
        // finds CameraAnchorActivity and returns false when the queue is empty, so awaitWithClock
        // polls again; the matching intent stays in started.
        AtomicReference<Intent> started = new AtomicReference<>();
        awaitWithClock(100, "the anchor room", () -> {
            while (started.get() == null || !started.get().getComponent().getClassName().equals(CameraAnchorActivity.class.getName())) {
                started.set(shadowOf(publish).getNextStartedActivity());
                if (started.get() == null) {
                    return false;
                }
            }
            return true;
        });
        Intent toAnchor = started.get();
        LiveInfo live = (LiveInfo) toAnchor.getSerializableExtra("liveInfo");
        // start() is called again here for the address it returns; the push URL must begin with
        // it, and the message argument shows the URL if it does not.
        assertTrue(live.getPushSteamUrl(), live.getPushSteamUrl().startsWith(BackendServer.start()));
        // Camera, microphone and storage permissions are granted before the anchor activity is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraAnchorActivity anchor = Robolectric.buildActivity(CameraAnchorActivity.class, toAnchor).setup().get();
        // The room counts as opened when the room list for its roomId holds exactly one entry. The
        // JSONException is wrapped because the lambda cannot throw a checked exception.
        awaitWithClock(100, "the room opened", () -> {
            try {
                return post("mlsMedia/liveRoom/list", new JSONObject().put("roomId", live.getRoomId())).optJSONArray("data").length() == 1;
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        });

        // The two goods are the live's bag; the anchor makes the first the main push (设为主推).
        awaitView(anchor.getWindow().getDecorView(), R.id.live_goods_count, "2");
        tap(anchor.findViewById(R.id.live_goods_count_rl));
        View bag = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("全部商品(2)", ((TextView) bag.findViewById(R.id.goods_num)).getText().toString());
        // zt_btn first reads 设为主推 and turns to 取消主推 after the tap. The first goods name is kept in
        // featured so the viewer's bag can be checked for it.
        awaitView(bag, R.id.zt_btn, "设为主推");
        String featured = ((TextView) findAll(bag, R.id.goods_name).get(0)).getText().toString();
        tap(findAll(bag, R.id.zt_btn).get(0));
        awaitView(bag, R.id.zt_btn, "取消主推");

        // A user starts the app, finds the live under 直播 › 热门 and enters its room.
        signIn(100, "13700000118");
        // After signing in as the viewer account, restart returns the app's new main activity,
        // which is cast to UserMainActivity.
        UserMainActivity user = (UserMainActivity) TestSupport.restart();
        HomeFragment home = tab(user, HomeFragment.class);
        RecommendFragment recommend = child(home, RecommendFragment.class);
        awaitWithClock(100, "the live recommended", () -> shows(rows(recommend), R.id.txt_live_title, "青禾新品直播"));
        ((XTabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        ViewPager pager = child(home, LiveFragment.class).getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        LiveListFragment hot = (LiveListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        awaitWithClock(100, "the live listed", () -> hot.getView() != null && shows(rows(hot), R.id.txt_live_title, "青禾新品直播"));
        View row = awaitView(rows(hot), R.id.txt_live_title, "青禾新品直播");
        // The title text itself has no click listener, so the loop climbs the parents until it
        // reaches the clickable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        TCAudienceActivity room = Robolectric.buildActivity(TCAudienceActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        // A member count of 1 is this single viewer. No fragment tagged loading must remain; the
        // assertion message 进入房间失败 reports a failed entry if one does.
        awaitView(room.getWindow().getDecorView(), R.id.anchor_tv_member_counts, "1");
        assertEquals("青禾茶饮", ((TextView) room.findViewById(R.id.txt_user_name)).getText().toString());
        assertNull("进入房间失败", room.getFragmentManager().findFragmentByTag("loading"));
        // The viewer's bag holds the live's two goods, the main push on its card.
        awaitView(room.getWindow().getDecorView(), R.id.live_goods_count, "2");
        assertEquals(View.VISIBLE, room.findViewById(R.id.cd_goods).getVisibility());
        tap(room.findViewById(R.id.live_goods_count_rl));
        // The viewer's bag is a DialogFragment tagged dialog. It must list the anchor's featured
        // goods and is dismissed before the gifts are opened.
        View viewersBag = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertEquals("全部商品(2)", ((TextView) viewersBag.findViewById(R.id.goods_num)).getText().toString());
        awaitView(viewersBag, R.id.goods_name, featured);
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();

        room.findViewById(R.id.rt_liwu).performClick();
        View gifts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The coin balance reads 0, so giving the first gift (selected through performItemClick on
        // the first grid page) must show 礼物币不足,请先充值.
        awaitView(gifts, R.id.v_coin, "0");
        awaitView(gifts, R.id.gif_name, "火箭");
        GridView grid = (GridView) ((ViewGroup) gifts.findViewById(R.id.viewpager)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
        gifts.findViewById(R.id.rt_zengsong).performClick();
        assertEquals("礼物币不足,请先充值", ShadowToast.getTextOfLatestToast());

        // The anchor quits: the live is no longer listed.
        anchor.onBackPressed();
        // Back on the anchor opens a confirm dialog, and Rtv_righ confirms leaving the live.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.Rtv_righ));
        View pulled = hot.getView().findViewById(R.id.refreshLayout);
        // Each pair is an action and a y value at x = 100: down at 10, moves to 500 and 900, up at
        // 900. That is an 890-pixel pull-down on the refresh layout, after which the list must no
        // longer show the title.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        awaitWithClock(100, "the live gone", () -> !shows(rows(hot), R.id.txt_live_title, "青禾新品直播"));
    }

    /** The signed-in merchant's home, from the launcher → 动态 → 发布 → 直播: the publish-live form. */
    private static PublishUserLivActivity publishLiveForm() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView functions = main.findViewById(com.wb.base.R.id.function_list);
        // The function list is measured and laid out at 1080×1920 so that its children exist. Any
        // child whose name reads 动态 is tapped.
        functions.measure(0, 0);
        functions.layout(0, 0, 1080, 1920);
        for (int i = 0; i < functions.getChildCount(); i++) {
            if (((TextView) functions.getChildAt(i).findViewById(R.id.txt_function_name)).getText().toString().equals("动态")) {
                tap(functions.getChildAt(i));
            }
        }
        // The test polls until MainActivity has started something, then builds DynamicActivity
        // from that intent.
        awaitWithClock(100, "the merchant's posts", () -> shadowOf(main).peekNextStartedActivity() != null);
        DynamicActivity posts = Robolectric.buildActivity(DynamicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(posts.findViewById(R.id.tv_right));
        // tv_right opens the publish choices, and tv_zb among them starts the live form.
        tap(posts.getWindow().getDecorView().findViewById(R.id.tv_zb));
        PublishUserLivActivity form = Robolectric.buildActivity(PublishUserLivActivity.class, shadowOf(posts).getNextStartedActivity()).setup().get();
        // As a user reads the form before picking a picture, its upload token arrives.
        TestSupport.settle(1000);
        return form;
    }

    /** The goods names a picker lists (laid out at a height showing them all), each once. */
    private static List<String> goodsNames(View root) {
        // Measuring and laying out exactly 1080×6000 gives every row a place. The LinkedHashSet
        // drops repeats, so a name found twice, for example, appears once, in the order first
        // seen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        Set<String> names = new LinkedHashSet<>();
        for (View name : findAll(root, R.id.txt_goods_name)) {
            names.add(((TextView) name).getText().toString());
        }
        return new ArrayList<>(names);
    }

    @Test
    public void storesLiveGoodsPicker_offersOnlyTheStoresGoods() throws Exception {
        // The platform approved the account as the seeded store 501 (青禾茶饮·西湖店), whose goods are 茉莉鲜奶茶 and 芝士葡萄.
        signInAs(100, "13800000468", new JSONObject().put("userType", "02").put("status", 2).put("storeId", "501").put("storeType", "1"));
        PublishUserLivActivity publish = publishLiveForm();
        tap(publish.findViewById(R.id.layout_select_goods));
        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent).setup().get();
        View root = picker.getWindow().getDecorView();
        awaitView(root, R.id.txt_goods_name, "茉莉鲜奶茶");
        assertEquals(Arrays.asList("茉莉鲜奶茶", "芝士葡萄"), goodsNames(root));
    }

    @Test
    public void publishedLive_reachesTheServer_andOpensTheAnchorRoom() throws Exception {
        // The brand account of the seeded company 701 picks the cover, the sticker and one of its brand's goods.
        signInAs(100, "13700000218", new JSONObject().put("userType", "01").put("status", 2).put("companyId", "701").put("brandId", "401"));
        // PublishLivActivity is built directly rather than through the launcher path. Its
        // empty-title toast is 请上传标题, not the other form's wording.
        PublishLivActivity activity = Robolectric.buildActivity(PublishLivActivity.class).setup().get();
        TestSupport.pickPicture(activity, R.id.rl_choose_cover);
        TestSupport.pickPicture(activity, R.id.rl_choose_stickers);
        tap(activity.findViewById(R.id.layout_select_goods));
        Intent toPicker = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, toPicker).setup().get();
        awaitView(picker.getWindow().getDecorView(), R.id.txt_goods_name, "茉莉鲜奶茶");
        // Only the first goods is checked before btn_add returns the result.
        tap(findAll(picker.getWindow().getDecorView(), R.id.check_view).get(0));
        tap(picker.findViewById(R.id.btn_add));
        shadowOf(activity).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        EditText title = activity.findViewById(R.id.edt_content);
        tap(activity.findViewById(R.id.bt_publish));
        assertEquals("请上传标题", ShadowToast.getTextOfLatestToast());

        title.setText("春季新品直播");
        tap(activity.findViewById(R.id.bt_publish));
        // A successful publish finishes the form and starts CameraAnchorActivity with a liveInfo
        // that carries the typed title.
        await(() -> activity.isFinishing());
        Intent anchor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraAnchorActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("春季新品直播", ((LiveInfo) anchor.getSerializableExtra("liveInfo")).getTitle());
        // The last entry of the server's live list is read as the live just published, and its
        // title must match.
        JSONArray lives = post("online/media/live/list", new JSONObject()).optJSONArray("data");
        assertEquals("春季新品直播", lives.optJSONObject(lives.length() - 1).optString("title"));
    }
}
