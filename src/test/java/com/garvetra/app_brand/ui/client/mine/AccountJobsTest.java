/*
 * UI tests of the mine tab's screens, run against a backend started once for the class. Each test
 * signs in with its own number through home, which also restarts to the main screen. Navigation
 * taps a view and takes the next started screen through TestSupport.next. fromMine taps a view on
 * the mine tab, tool taps the nth tool tile, and open taps a view on any screen. Some tests also
 * post to the backend with the signed-in user's token, to create the data the screens then show:
 * an approved star application, income rows or promotion goods.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findText;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_brand.ui.client.mine.star.StarSettledActivity;
import com.garvetra.app_brand.ui.client.mine.star.promotion.PromotionGoodsActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A user's account screens read what the stand-in keeps for them: hobbies, agreements, wallet and coins, invitations, the star application. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Reads id's text on screen; id must name a TextView that is present.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until screen shows text. */
    private static void awaitText(Activity screen, String text) {
        // Searches the whole window's decor view, so the text may appear anywhere on the screen.
        awaitWithClock(100, text, () -> findText(screen.getWindow().getDecorView(), text) != null);
    }

    /** On the mine tab of the main screen: taps the view id and opens the screen that starts. */
    private static Activity fromMine(Activity main, int id) {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // The mine tab's views may not exist yet right after the tab switch, so the test waits for
        // id to appear.
        awaitWithClock(100, () -> main.findViewById(id) != null);
        tapClearingDebounce(main.findViewById(id));
        return next();
    }

    /** The mine tab's tool (品牌星推官 0, 推荐邀请码 1, ...). */
    private static Activity tool(Activity main, int position) {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        awaitWithClock(100, () -> main.findViewById(R.id.tool_recyclerview) != null);
        // getChildAt counts attached children, so position is screen order, and only tiles already
        // laid out can be tapped.
        tapClearingDebounce(((RecyclerView) main.findViewById(R.id.tool_recyclerview)).getChildAt(position));
        return next();
    }

    private static Activity open(Activity screen, int id) {
        tapClearingDebounce(screen.findViewById(id));
        return next();
    }

    /** phone signed in; the launcher opens the user side's main screen. */
    private static Activity home(String phone) {
        TestSupport.signIn(100, phone);
        return TestSupport.restart();
    }

    @Test
    public void hobbies_twoChosen_settingsShowsTwo() {
        Activity main = home("13711114001");
        Activity hobbies = open(fromMine(main, R.id.tv_mine_set), R.id.txt_like);
        RecyclerView list = hobbies.findViewById(R.id.hobby_list);
        // Six hobbies must be listed before any is chosen.
        awaitWithClock(100, () -> list.getChildCount() == 6);
        assertEquals("美食", ((TextView) findText(list.getChildAt(0), "美食")).getText().toString());
        // The first two hobbies are checked; 完成 then closes the screen.
        tapClearingDebounce(list.getChildAt(0).findViewById(R.id.checkbox_select));
        tapClearingDebounce(list.getChildAt(1).findViewById(R.id.checkbox_select));
        tapClearingDebounce(hobbies.findViewById(R.id.btn_finish));
        awaitWithClock(100, hobbies::isFinishing);

        Activity settings = fromMine(main, R.id.tv_mine_set);
        // Reopening settings must show the two hobbies chosen, as 2个.
        awaitWithClock(100, () -> "2个".equals(text(settings, R.id.txt_like)));
    }

    @Test
    public void agreementLinks_onTheSignInScreen_openTheirPages() {
        // A fresh launcher; next() takes the screen it starts, over which the agreement dialog
        // shows.
        Robolectric.buildActivity(com.garvetra.app_brand.LauncherActivity.class).setup();
        next();
        // The agreement dialog a fresh install shows over the sign-in screen.
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The cast assumes the tips text carries spans.
        Spanned links = (Spanned) tips.getText();
        String[] pages = {"userAgreement.html", "privacyPolicy.html"};
        // The loop pairs the i-th ClickableSpan with pages[i].
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        for (int i = 0; i < pages.length; i++) {
            // Calls the span's onClick with the text view, as a tap on the link would.
            spans[i].onClick(tips);
            Activity page = next();
            WebView web = find(page.getWindow().getDecorView(), WebView.class);
            // The expected URL is the string BackendServer.start() returns, then web/, then the
            // page's file name.
            assertEquals(BackendServer.start() + "web/" + pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    /**
     * Depth-first search: returns root itself if it matches, otherwise the first match among the
     * children in order, otherwise null. Leaf views end the loop because of the instanceof check.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newUser_balanceAndCoinsAreZero_rechargeOffersThePackages() {
        Activity main = home("13711114002");
        Activity wallet = fromMine(main, R.id.txt_mine_wallet);
        // A new user's wallet balance reads 0.00.
        awaitWithClock(100, () -> "0.00".equals(text(wallet, R.id.tv_amount)));

        Activity coins = fromMine(main, R.id.txt_gift_icon);
        // Gift coins read 0.
        awaitWithClock(100, () -> "0".equals(text(coins, R.id.tv_amount)));
        Activity recharge = open(coins, R.id.recharge);
        // The confirm button already reads ¥6.00 before any package is tapped.
        awaitText(recharge, "确认充值¥6.00");
        // 确认充值 reads as a button: it has the button's background.
        assertNotNull(recharge.findViewById(R.id.tv_sure).getBackground());
        RecyclerView packages = recharge.findViewById(R.id.rv_list);
        // Exactly three packages are offered.
        assertEquals(3, packages.getAdapter().getItemCount());
        assertNotNull(findText(packages, "300礼物币"));
        assertNotNull(findText(packages, "¥30.00送10币"));
    }

    /** A new user's 推荐邀请码 screen: their own code, once shown. */
    private static String ownCode(Activity codeScreen) {
        // The code is read only once it is six characters long.
        awaitWithClock(100, () -> text(codeScreen, R.id.tv_code).length() == 6);
        return text(codeScreen, R.id.tv_code);
    }

    /** phone signs in and enters code under 邀请我的人 (a wrong one first); returns phone's own code. */
    private static String invitedWith(String phone, String code, String inviterName) {
        // Signs out whoever is signed in, so home can sign in phone.
        AppContext.getInstance().loginOut("退出");
        Activity codeScreen = tool(home(phone), 1);
        // tv_right opens the form for entering the inviter's code.
        Activity inviter = open(codeScreen, R.id.tv_right);
        ((EditText) inviter.findViewById(R.id.et_code)).setText("ABC123");
        tapClearingDebounce(inviter.findViewById(R.id.btn_sure));
        // The wrong code gives the 邀请码不存在 toast.
        awaitWithClock(100, () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) inviter.findViewById(R.id.et_code)).setText(code);
        // The right code opens the inviter's detail, showing the code and the inviter's name.
        Activity detail = open(inviter, R.id.btn_sure);
        awaitWithClock(100, () -> ("邀请码：" + code).equals(text(detail, R.id.tv_code)));
        assertEquals(inviterName, text(detail, R.id.tv_name));
        // The code screen opened earlier now shows phone's own code, which the next user in the
        // chain enters.
        return ownCode(codeScreen);
    }

    @Test
    public void invitations_codeFindsItsUser_listsShowDirectAndIndirectFriends() {
        Activity main = home("13711114011");
        Activity codeScreen = tool(main, 1);
        String code = ownCode(codeScreen);
        // The message names the user's own display name.
        assertEquals("您的好友用户4011邀请你加入直播招商", text(codeScreen, R.id.tv_msg));
        // This builds a chain: the first user invites the second, and the second invites the
        // third.
        String friendsCode = invitedWith("13711114012", code, "用户4011");
        invitedWith("13711114013", friendsCode, "用户4012");

        AppContext.getInstance().loginOut("退出");
        // The first user signs back in and opens the invitation lists.
        Activity friends = open(tool(home("13711114011"), 1), R.id.ll_my_invitation);
        // The first page lists the direct friend.
        awaitText(friends, "用户4012");
        // Page 1 lists the indirect friend, the one invited by the direct friend.
        find(friends.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        awaitText(friends, "用户4013");
    }

    /** phone applies to be a 星推官, the back office approves it, and the mine tab's tile opens 品牌星推官's home. */
    private static Activity starHome(String phone) throws Exception {
        Activity main = home(phone);
        // Tool 0 opens the intro; its bt_submit opens the application form.
        Activity apply = open(tool(main, 0), R.id.bt_submit);
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("林一");
        ((EditText) apply.findViewById(R.id.et_id_card)).setText("110101199001011234");
        tapClearingDebounce(apply.findViewById(R.id.bt_submit));
        awaitWithClock(100, () -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        JSONObject mine = new JSONObject().put("creatorId", AppContext.getInstance().getAppPref().getUserInfo().getUserId());
        // Looks up the user's application record by creatorId and takes its id from data.
        Object id = TestSupport.post("mlsUser/userBrandMarketApplyRecord/information", mine, token).getJSONObject("data").get("id");
        // Sets that record's status to 2 directly through the backend.
        TestSupport.post("mlsUser/userBrandMarketApplyRecord/update", new JSONObject().put("id", id).put("status", 2), token);
        // After that update, tool 0 opens the star home instead of the intro.
        return tool(main, 0);
    }

    @Test
    public void starEarnings_typeChosenAfterTheSecondPage_listsThatTypeFromItsFirstRow() throws Exception {
        Activity star = starHome("13711114031");
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        // The back office settles eleven commissions (佣金收益) and one sales earning (带货收益).
        for (int i = 1; i <= 12; i++) {
            // i = 12 is the only type "2" row; i = 1 to 11 are type "1". Each amount is i, and the
            // dates run from day 11 to day 22.
            TestSupport.post("mlsUser/userBrandMarketApplyRecord/income/add", new JSONObject()
                    .put("type", i == 12 ? "2" : "1").put("amount", i).put("time", "2024-05-" + (10 + i)), token);
        }
        StarSettledActivity settled = (StarSettledActivity) TestSupport.openRow(star, R.id.txt_function_name, "已结算收益");
        // The first page holds 10 rows.
        awaitWithClock(100, () -> settled.getList().size() == 10);
        settled.onLoadMore(null);
        // Loading more brings the other two, 12 in all.
        awaitWithClock(100, () -> settled.getList().size() == 12);
        tapClearingDebounce(settled.findViewById(R.id.ck_type));
        View decor = settled.getWindow().getDecorView();
        awaitWithClock(100, () -> findText(decor, "带货收益") != null);
        ListView types = decor.findViewById(R.id.type_list);
        // The third type entry (index 2) is chosen, then confirmed with txt_sure.
        types.performItemClick(types.getChildAt(2), 2, 2);
        tapClearingDebounce(decor.findViewById(R.id.txt_sure));
        // Only the one type "2" row remains after the filter.
        awaitWithClock(100, () -> settled.getList().size() == 1);
        assertEquals("2", ((UserMarketDetail) settled.getList().get(0)).getType());
    }

    @Test
    public void promotionHall_keywordSearched_listsOnlyTheGoodsNamedSo() throws Exception {
        Activity star = starHome("13711114032");
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        // The back office puts two goods in the promotion hall.
        for (String name : new String[] {"茉莉鲜奶茶", "麻辣火锅底料"}) {
            // Both goods are added with commission "3".
            TestSupport.post("mlsMedia/promoteGoods/add", new JSONObject().put("name", name).put("commission", "3"), token);
        }
        PromotionGoodsActivity hall = (PromotionGoodsActivity) open(star, R.id.txt_promotion);
        // Both goods must be listed before the search.
        awaitWithClock(100, () -> hall.getList().size() == 2);
        ((EditText) hall.findViewById(R.id.et_search)).setText("奶茶");
        tapClearingDebounce(hall.findViewById(R.id.tv_search));
        // 奶茶 matches only one of the two names.
        awaitWithClock(100, () -> hall.getList().size() == 1);
        assertEquals("茉莉鲜奶茶", hall.getList().get(0).getName());
    }

    @Test
    public void starApplication_submitted_tileShowsInReview() {
        Activity main = home("13711114021");
        Activity intro = tool(main, 0);
        // Before applying, the button reads 立即申请.
        assertEquals("立即申请", text(intro, R.id.bt_submit));
        Activity apply = open(intro, R.id.bt_submit);
        ((EditText) apply.findViewById(R.id.et_real_name)).setText("林一");
        ((EditText) apply.findViewById(R.id.et_id_card)).setText("110101199001011234");
        tapClearingDebounce(apply.findViewById(R.id.bt_submit));
        awaitWithClock(100, () -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = tool(main, 0);
        // Once the application is submitted, reopening the tile shows 资料审核中.
        awaitWithClock(100, () -> "资料审核中".equals(text(again, R.id.bt_submit)));
    }
}
