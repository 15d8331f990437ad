/*
 * Robolectric tests that drive the user-side shopping screens (goods detail, buy popup, search,
 * cart, order with coupon and payment, and flash sale) against the BackendServer started before
 * the class runs. Most tests build an activity, wait through awaitWithClock for data from the
 * server to reach its views, tap views, and then check toasts, recorded activity intents or server
 * state read back through send. Tests that act as a user call signIn first. Several read back the
 * cart or order list and take its last entry as the one just made. Helpers build the one-goods
 * order extra and collect views by id.
 */
package com.garvetra.app_brand.ui.client.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.rowOf;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.TestSupport.send;
import static com.garvetra.app_brand.TestSupport.signIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.BaseRestApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetra.app_brand.model.GoodsInfoModel;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.popup.BuyPopup;
import com.garvetra.app_brand.ui.goods.bean.result.RSGoodsDetails;
import com.garvetra.app_brand.ui.goods.ui.activity.BrandAllCommentActivity;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodAllVideoActivity;
import com.wb.base.view.CommentStyleView;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

/**
 * User side shopping against the backend stand-in: the cart, ordering with its payment (unpaid),
 * the flash-sale and category screens, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    /**
     * Runs once before any test, so every screen built afterwards has a server to load from; the
     * banner video test calls start again only for its returned base URL.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Activity activity, int id) {
        // Casts the view under id to TextView and returns its text as a String. A missing id gives
        // a NullPointerException and a view of another type gives a ClassCastException, and either
        // one fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the single line that the order screen is started with: goods 601, specs 6011 and
     * count "2". The order screen later reads the count of two items from this num.
     */
    private static ArrayList<GoodsInfoModel> oneGoods() {
        GoodsInfoModel goods = new GoodsInfoModel();
        goods.setGoodsId("601");
        goods.setNum("2");
        goods.setSpecsId("6011");
        ArrayList<GoodsInfoModel> list = new ArrayList<>();
        list.add(goods);
        return list;
    }

    /**
     * Creates, starts and resumes OrderActivity with oneGoods as the goodsInfoList extra, the same
     * extra key the cart uses when settling. Callers then wait for the address, coupons or total
     * that the screen fills in from the server.
     */
    private static OrderActivity startOrder() {
        Intent intent = new Intent(AppContext.getInstance(), OrderActivity.class);
        intent.putExtra("goodsInfoList", oneGoods());
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void goodsDetail_showsTheSeededGoods_andWithoutSpecsSaysSo() {
        // Goods 601 is the seeded goods that the test expects to have no specifications.
        Intent intent = new Intent(AppContext.getInstance(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "601");
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // The name appears only after the detail answer arrives, so the spec text is read after
        // this wait and not straight after setup.
        awaitWithClock(20, "the goods detail", () -> text(detail, R.id.tv_goods_name).equals("茉莉鲜奶茶"));
        assertEquals("暂无规格", text(detail, R.id.tv_spec));

        // With no specs, tapping the spec row must give the same message as the latest toast.
        detail.findViewById(R.id.layout_spec).performClick();
        assertEquals("暂无规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetail_opensAllVideosAndAllComments() {
        // Goods 602 is the seeded goods whose detail is expected to offer both the all-videos and
        // the all-comments links.
        Intent intent = new Intent(AppContext.getInstance(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", "602");
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        awaitWithClock(20, "the goods detail", () -> text(detail, R.id.tv_goods_name).equals("芝士葡萄"));

        detail.findViewById(R.id.txt_all_video).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call below sees only
        // the intent the comment link starts.
        assertEquals(GoodAllVideoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        ((CommentStyleView) detail.findViewById(R.id.layout_comment_style)).getAllComment().performClick();
        // The comment link sits inside the CommentStyleView, so the test reaches it through
        // getAllComment rather than by an id.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrandAllCommentActivity.class.getName(), next.getComponent().getClassName());
        // The comment screen is built from the exact intent the detail recorded, so it loads as if
        // opened from there; its tag list must hold three entries.
        BrandAllCommentActivity comments = Robolectric.buildActivity(BrandAllCommentActivity.class, next).setup().get();
        RecyclerView tags = comments.findViewById(R.id.recyclerview_evaluation_tag);
        assertEquals(3, tags.getAdapter().getItemCount());
    }

    @Test
    public void goodsDetail_aPlayingBannerVideoPausesWithTheScreen_andPlaysOnWhenItComesBack() throws JSONException {
        // Adding goods through online/goods/add needs a signed-in token.
        signIn(20, "13900000107");
        // Here start is called for its return value, the server's base URL, which prefixes both
        // media paths of the new goods.
        String base = BackendServer.start();
        // Adds goods 691 whose first image entry is an .mp4 and second a .png, so the detail's
        // banner gets a video slide.
        send(20, "online/goods/add", new JSONObject().put("goodsId", "691").put("goodsName", "青提气泡水").put("name", "青提气泡水")
                .put("imgs", new JSONArray().put(new JSONObject().put("url", base + "oss/seed/video-911.mp4").put("type", "2"))
                        .put(new JSONObject().put("url", base + "oss/seed/placeholder.png").put("type", "1"))));
        Intent intent = new Intent(AppContext.getInstance(), GoodsDetailsActivity.class).putExtra("goodsId", "691");
        // The controller is kept, not only the activity, because the test later drives pause and
        // resume through it.
        org.robolectric.android.controller.ActivityController<GoodsDetailsActivity> screen =
                Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        GoodsDetailsActivity detail = screen.get();
        // Both the name and the player view are awaited, because the player can still be absent
        // when the name first shows.
        awaitWithClock(20, "the video slide", () -> text(detail, R.id.tv_goods_name).equals("青提气泡水")
                && detail.findViewById(R.id.videoPlayer) != null);
        // rowOf climbs to the banner slide that holds the player; the slide's RecyclerView parent
        // maps it back to its VideoHolder, so mPlayer can be read directly.
        View slide = rowOf(detail.findViewById(R.id.videoPlayer));
        com.garvetra.app_brand.adapter.VideoHolder video = (com.garvetra.app_brand.adapter.VideoHolder)
                ((RecyclerView) slide.getParent()).getChildViewHolder(slide);
        // A tap on the slide must start playback before the lifecycle checks mean anything.
        slide.performClick();
        assertTrue("the tapped video plays", video.mPlayer.isPlaying());

        // pause runs onPause, and the player must stop with it. resume must then start the player
        // again rather than leave it paused.
        screen.pause();
        assertTrue("the video pauses with the screen", !video.mPlayer.isPlaying());
        screen.resume();
        assertTrue("the video plays on when the screen comes back", video.mPlayer.isPlaying());
    }

    /**
     * Gson builds goods 601 with a single SKU 6011 (price 18, stock 10). With only one SKU, the
     * popup shows it as chosen without a tap.
     */
    private static RSGoodsDetails goodsWithOneSku() {
        return new com.google.gson.Gson().fromJson("{\"id\":\"601\",\"minPrice\":\"18\","
                + "\"sku\":[{\"id\":\"6011\",\"attrName\":\"大杯\",\"price\":\"18\",\"stock\":10}]}", RSGoodsDetails.class);
    }

    @Test
    public void buyPopup_addToCart_sendsTheSkuAndCount_thenBuyOpensTheOrder() throws JSONException {
        signIn(20, "13900000105");
        // A detail activity without a goods id is used only as the host window for the popup.
        GoodsDetailsActivity host = Robolectric.buildActivity(GoodsDetailsActivity.class).setup().get();
        View decor = host.getWindow().getDecorView();
        // false gives the popup's add-to-cart form; the second popup below is built with true and
        // opens the order instead.
        new XPopup.Builder(host).asCustom(new BuyPopup(host, goodsWithOneSku(), false)).show();
        // Idling the main looper runs the posted work that attaches the popup, so its views can be
        // found in the decor.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已选：大杯", ((TextView) decor.findViewById(R.id.buy_attributes)).getText().toString());
        // One tap on plus raises the count to the 2 that the cart line's count must show below.
        decor.findViewById(R.id.buy_jia).performClick();
        decor.findViewById(R.id.submit).performClick();
        awaitWithClock(20, "the cart answer", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart for goods 601 is read back, and its last line is taken as the one just added.
        JSONArray cart = send(20, "mlsMall/shopCart/list", new JSONObject().put("goodsId", "601")).responseData.getJSONArray("data");
        JSONObject line = cart.getJSONObject(cart.length() - 1);
        assertEquals(2, line.getInt("count"));
        assertEquals("6011", line.getString("skuId"));
        // Deletes that line from the server's cart, which other tests in this class also fill with
        // goods 601.
        send(20, "mlsMall/shopCart/delete", new JSONObject().put("id", line.get("id")));

        // true opens the popup's buy form; the add-to-cart popup is still present in the same
        // decor.
        new XPopup.Builder(host).asCustom(new BuyPopup(host, goodsWithOneSku(), true)).show();
        shadowOf(Looper.getMainLooper()).idle();
        // Both popups carry R.id.submit, so all matches are collected and the last one in
        // depth-first order is taken as the new popup's button.
        View[] submits = findAll(decor, R.id.submit);
        submits[submits.length - 1].performClick();
        // Buying must start OrderActivity directly, with no cart step in between.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyPopup_addToCart_sendsTheSkuTapped() throws JSONException {
        signIn(20, "13900000106");
        GoodsDetailsActivity host = Robolectric.buildActivity(GoodsDetailsActivity.class).setup().get();
        // Two SKUs this time, 6011 and 6012, so the SKU sent depends on which row is tapped.
        RSGoodsDetails goods = new com.google.gson.Gson().fromJson("{\"id\":\"601\",\"sku\":[{\"id\":\"6011\",\"attrName\":\"大杯\","
                + "\"price\":\"18\",\"stock\":10},{\"id\":\"6012\",\"attrName\":\"中杯\",\"price\":\"16\",\"stock\":10}]}", RSGoodsDetails.class);
        new XPopup.Builder(host).asCustom(new BuyPopup(host, goods, false)).show();
        View decor = host.getWindow().getDecorView();
        // awaitView waits until the second SKU's name is bound, and rowOf gives its row to tap.
        tapClearingDebounce(rowOf(awaitView(decor, R.id.tv_attr_name, "中杯")));
        decor.findViewById(R.id.submit).performClick();
        awaitWithClock(20, "the cart answer", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray cart = send(20, "mlsMall/shopCart/list", new JSONObject().put("goodsId", "601")).responseData.getJSONArray("data");
        JSONObject line = cart.getJSONObject(cart.length() - 1);
        // The line is deleted before the assertion, so it is removed even when the SKU check
        // fails.
        send(20, "mlsMall/shopCart/delete", new JSONObject().put("id", line.get("id")));
        assertEquals("6012", line.getString("skuId"));
    }

    /**
     * Returns every view under root with this id in depth-first order, root first. The result is
     * an empty array when none match, so a caller indexing length - 1 needs at least one match.
     */
    private static View[] findAll(View root, int id) {
        ArrayList<View> out = new ArrayList<>();
        collect(root, id, out);
        return out.toArray(new View[0]);
    }

    /**
     * Pre-order walk: a matching view is added before any of its children, and a ViewGroup's
     * children are visited in index order.
     */
    private static void collect(View v, int id, ArrayList<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void search_keywordNarrowsTheGoods_emptyKeywordIsRefused() {
        // Search opens with no keyword and lists all goods without a sign-in.
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        // All six seeded goods are listed at first. goodsCount returns -1 until the adapter is
        // set, so the condition can be checked safely before the adapter exists.
        awaitWithClock(20, "all goods", () -> goodsCount(list) == 6);

        // Searching with an empty keyword is refused with a toast asking for content.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("茉莉");
        // The keyword is a name prefix that matches only one seeded goods.
        search.findViewById(R.id.tv_search).performClick();
        awaitWithClock(20, "the goods found", () -> goodsCount(list) == 1);
        // The adapter is a BaseQuickAdapter of GoodsModel; its only item must carry the matching
        // goods name.
        assertEquals("茉莉鲜奶茶", ((GoodsModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getGoodsName());
    }

    /**
     * Gives -1 while the list has no adapter; otherwise gives the size of the adapter's data list,
     * which leaves out any header or footer rows that getItemCount would count.
     */
    private static int goodsCount(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void cart_listsTheStoreGoods_selectAllSums_settleOpensTheOrder() throws JSONException {
        signIn(20, "13900000101");
        // One cart line: goods 601, SKU 6011, price 18, buyCount 2, under a single store. The
        // title then counts 1, and select all totals 18 × 2 = 36.
        JSONObject goods = new JSONObject().put("cartId", "c601").put("goodsId", "601").put("skuId", "6011")
                .put("goodsName", "茉莉鲜奶茶").put("price", 18).put("buyCount", 2);
        send(20, "mlsMall/shopCart/add", new JSONObject().put("storeName", "青禾茶饮·西湖店")
                .put("goodsModels", new JSONArray().put(goods)));

        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        // The title shows the number of cart lines, so it reads (1) once the list has loaded.
        awaitWithClock(20, "the cart list", () -> text(cart, R.id.center_title).equals("购物车(1)"));

        // Select all marks every line, and the amount becomes the sum of price × count, shown as
        // the float string 36.0.
        tapClearingDebounce(cart.findViewById(R.id.txt_select_all));
        assertEquals("36.0", text(cart, R.id.tv_amount));

        // Settling with a line selected must start OrderActivity.
        tapClearingDebounce(cart.findViewById(R.id.txt_buy));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // The extra comes back as a Serializable, so the cast to ArrayList<GoodsInfoModel> is
        // unchecked; goodsId, num and specsId must carry the cart line's goods, count and SKU.
        @SuppressWarnings("unchecked")
        ArrayList<GoodsInfoModel> ordered = (ArrayList<GoodsInfoModel>) next.getSerializableExtra("goodsInfoList");
        assertEquals("601", ordered.get(0).getGoodsId());
        assertEquals("2", ordered.get(0).getNum());
        assertEquals("6011", ordered.get(0).getSpecsId());
    }

    @Test
    public void cart_settleWithNothingSelected_isRefused() {
        // Settling straight after opening, before any line is selected, must be refused.
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        tapClearingDebounce(cart.findViewById(R.id.txt_buy));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no intent was recorded, which proves no screen
        // was started.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void order_isCreatedOnTheServer_andPaymentAnswersUnpaid() throws JSONException {
        signIn(20, "13900000102");
        // Gives this user a receiving address, which the order screen is then expected to show as
        // its address.
        send(20, "mlsUser/userReceiveAddress/add", new JSONObject().put("address", "杭州市中心路10号")
                .put("name", "张三").put("phone", "13900000102"));

        OrderActivity order = startOrder();
        awaitWithClock(20, "the default address", () -> text(order, R.id.tv_address).equals("杭州市中心路10号"));
        // The goods count reads 2, the num set by oneGoods.
        assertEquals("共2件商品", text(order, R.id.tv_goods_count));

        // Buying creates the order on the server and brings up the pay password popup in the
        // order's window.
        order.findViewById(R.id.txt_buy).performClick();
        View decor = order.getWindow().getDecorView();
        awaitWithClock(20, "the pay password popup", () -> decor.findViewById(R.id.edt_password) != null);
        ((EditText) decor.findViewById(R.id.edt_password)).setText("123456");
        decor.findViewById(R.id.submit).performClick();
        // The server answers the payment as not paid; the screen shows that answer as a toast and
        // must not finish.
        awaitWithClock(20, "the payment answer", () -> "未支付：没有完成付款".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the order screen stays open to pay again", !order.isFinishing());
        // Buying again pays that order: no second one is made.
        int made = send(20, "mlsMall/userGoodsOrder/list", new JSONObject()).responseData.getJSONArray("data").length();
        // The buy tap is repeated after the order count has been read.
        order.findViewById(R.id.txt_buy).performClick();
        awaitWithClock(20, "the pay password popup again", () -> decor.findViewById(R.id.edt_password) != null);
        // The order count must be the same once the second popup is up.
        assertEquals(made, send(20, "mlsMall/userGoodsOrder/list", new JSONObject()).responseData.getJSONArray("data").length());

        // The last order listed is taken as the created one; its first goods line must be goods
        // 601.
        BaseRestApi orders = send(20, "mlsMall/userGoodsOrder/list", new JSONObject());
        JSONArray list = orders.responseData.getJSONArray("data");
        JSONObject created = list.getJSONObject(list.length() - 1);
        assertEquals("601", created.getJSONArray("goodsInfoList").getJSONObject(0).getString("goodsId"));
    }

    @Test
    public void order_withoutAnAddress_isRefused() throws JSONException {
        signIn(20, "13900000103");
        // Every address this user has on the server is deleted first, so the order has none to
        // fill in.
        JSONArray addresses = send(20, "mlsUser/userReceiveAddress/list", new JSONObject()).responseData.getJSONArray("data");
        for (int i = 0; i < addresses.length(); i++) {
            send(20, "mlsUser/userReceiveAddress/delete", new JSONObject().put("id", addresses.getJSONObject(i).get("id")));
        }
        OrderActivity order = startOrder();
        // The buy tap waits for the total row, so the refusal comes from the missing address and
        // not from a preview that has not loaded yet.
        awaitWithClock(20, "the order's preview", () -> text(order, R.id.tv_order_total).startsWith("合计"));
        order.findViewById(R.id.txt_buy).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void order_couponChosenInTheDialog_isShown() throws JSONException {
        signIn(20, "13900000104");
        // One coupon for goods 601 worth 5, so the coupon row reads one usable coupon.
        send(20, "mlsMall/coupon/add", new JSONObject().put("goodsId", "601").put("amount", "5")
                .put("description", "满50减5"));
        OrderActivity order = startOrder();
        awaitWithClock(20, "the coupons", () -> text(order, R.id.tv_coupon).equals("1张可用"));
        // Tapping the row opens a Dialog; ShadowDialog returns the latest one shown.
        order.findViewById(R.id.layout_coupon).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        RecyclerView list = dialog.findViewById(R.id.swipe_target);
        // The dialog's list is measured and laid out by hand at 1000 × 2000 so that its row
        // holders exist; findViewHolderForAdapterPosition returns null for rows that are not laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_checkbox).performClick();
        // The list is laid out again after the click, so the checkbox is read from the row as
        // rebound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_checkbox).isSelected());
        dialog.findViewById(R.id.iv_close).performClick();
        // After the close, idling the main looper lets the chosen coupon reach the order screen,
        // which shows the coupon as minus its amount: -5.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-5", text(order, R.id.tv_coupon));
    }

    @Test
    public void flashSale_showsATabATimeSlot_andTheSlotsGoods() {
        // The flash sale screen needs no sign-in.
        FlashSaleActivity sale = Robolectric.buildActivity(FlashSaleActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = sale.findViewById(R.id.vi_pager);
        // The time slots are the ViewPager's pages, and at least one is expected.
        awaitWithClock(20, "the time slots", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // With slots present, the empty view stays gone.
        assertEquals(View.GONE, sale.findViewById(R.id.tv_empty).getVisibility());
        awaitWithClock(20, "the slot's goods", () -> {
            // The slot's list is looked up on each check, since it belongs to a pager page that
            // may not be attached at first.
            RecyclerView list = sale.findViewById(R.id.swipe_target);
            return list != null && list.getAdapter() != null
                    && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0;
        });
    }
}
