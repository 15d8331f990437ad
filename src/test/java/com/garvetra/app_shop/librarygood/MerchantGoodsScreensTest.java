package com.garvetra.app_shop.librarygood;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.findText;
import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.pickPicture;
import static com.garvetra.app_brand.TestSupport.openRow;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.goods.GoodsAllCommentListActivity;
import com.garvetra.app_brand.ui.brand.goods.GoodsManageActivity;
import com.garvetra.app_brand.ui.goods.activity.BrandAllGoodsActivity;
import com.garvetra.app_brand.ui.goods.fragment.BrandAllGoodsFragment;
import com.garvetra.app_brand.ui.goods.fragment.BrandNowOnShelfFragment;
import com.garvetra.app_brand.ui.goods.fragment.BrandUnderShelfFragment;
import com.garvetra.app_shop.product.activity.ShopAllGoodsActivity;
import com.garvetra.app_shop.product.fragment.ShopAllGoodsFragment;
import com.garvetra.app_shop.product.fragment.ShopNowOnShelfFragment;
import com.garvetra.app_shop.product.fragment.ShopUnderShelfFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * 商品库 and 商品管理 from the brand's and the store's home list the seeded goods in their rows; a new brand's or
 * store's goods added in 商品库 list there and in 商品管理 (only theirs), 下架 / 上架 move one between the tabs; a store's
 * 商品引入 adds copies of the goods it picks; the brand's 商品管理 搜索 finds its goods by part of their name; the store's
 * 修改价格/库存 keeps a price typed in a spec row the list reused, or in one whose market price is no number, its
 * reused rows show their own spec and a spec keeps its type and price through scrolling, and its 确认 saves the price typed
 * while the specs never scrolled to keep theirs; 全部评论's rows show a comment's writer and text apart.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsScreensTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void brandHome_libraryListsItsGoods_plusOpensAddGoods_managementListsTheGoods() throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, "13800000811",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "401")));
        Activity library = openRow(main, R.id.txt_function_name, "商品库");
        awaitView(library.getWindow().getDecorView(), R.id.tv_goodsName, "茉莉鲜奶茶");
        tapClearingDebounce(library.findViewById(com.wb.base.R.id.iv_right));
        assertEquals(StoreAddProductActivity.class, next().getClass());

        Activity goods = openRow(main, R.id.txt_function_name, "商品管理");
        assertEquals(BrandAllGoodsActivity.class, goods.getClass());
        awaitView(goods.getWindow().getDecorView(), R.id.tv_goodsName, "芝士葡萄");
    }

    @Test
    public void storeHome_libraryListsTheStoresGoods_managementListsTheGoods() throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, "13800000812", new JSONObject().put("userType", "02").put("status", 2)
                .put("storeId", "501").put("storeType", "1").put("storeName", "青禾茶饮·西湖店")));
        Activity library = openRow(main, R.id.txt_function_name, "商品库");
        awaitView(library.getWindow().getDecorView(), R.id.tv_goodsName, "芝士葡萄");

        Activity goods = openRow(main, R.id.txt_function_name, "商品管理");
        assertEquals(ShopAllGoodsActivity.class, goods.getClass());
        awaitView(goods.getWindow().getDecorView(), R.id.tv_goodsName, "茉莉鲜奶茶");
        // Each row shows what the store sells the goods for: its lowest ~ highest price.
        assertEquals("18~22", price(goods, ShopAllGoodsFragment.class, "茉莉鲜奶茶"));
        assertEquals("22~26", price(goods, ShopAllGoodsFragment.class, "芝士葡萄"));
        awaitNames(goods, "上架中", ShopNowOnShelfFragment.class, "茉莉鲜奶茶", "芝士葡萄");
        assertEquals("18~22", price(goods, ShopNowOnShelfFragment.class, "茉莉鲜奶茶"));
        batchBar(page(goods, ShopNowOnShelfFragment.class), "批量下架");
    }

    /** The price the tab's row of these goods shows. */
    private static String price(Activity screen, Class<? extends Fragment> tab, String name) {
        RecyclerView list = list(screen, tab);
        names(list);
        return ((TextView) list.findContainingItemView(findText(list, name)).findViewById(com.wb.base.R.id.tv_goods_price)).getText().toString();
    }

    @Test
    public void newBrand_addsTwoGoods_listsOnlyThem_movesOneOffAndOn_findsOneBy搜索() throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, "13800000813",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "c813")));
        addsTwoGoodsAndMovesOne(main, BrandAllGoodsFragment.class, BrandNowOnShelfFragment.class, BrandUnderShelfFragment.class);

        // 商品管理's 搜索 finds one by part of its name; a name none has lists none.
        tapClearingDebounce(openRow(main, R.id.txt_function_name, "商品管理").findViewById(R.id.navigation_bar_right_icon));
        Activity search = next();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        TextView count = search.findViewById(R.id.tv_goods_num);
        for (String name : Arrays.asList("气泡", "乌龙")) {
            ((EditText) search.findViewById(R.id.et_search)).setText(name);
            tapClearingDebounce(search.findViewById(R.id.search_click));
            awaitWithClock(100, name, () -> count.getText().toString().equals(name.equals("气泡") ? "商品共1件" : "商品共0件"));
            assertEquals(name.equals("气泡") ? Arrays.asList("青梅气泡水") : Arrays.asList(), names(list));
        }
    }

    @Test
    public void brand搜索_批量下架_takesTheGoodsFoundOffShelf() throws Exception {
        searchAndTakeOffShelf(TestSupport.open(TestSupport.signInAs(100, "13800000815",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "c815"))), BrandUnderShelfFragment.class);
    }

    @Test
    public void store搜索_批量下架_takesTheGoodsFoundOffShelf() throws Exception {
        searchAndTakeOffShelf(TestSupport.open(TestSupport.signInAs(100, "13800000817", new JSONObject().put("userType", "02").put("status", 2)
                .put("storeId", "s817").put("storeType", "1").put("storeName", "柳浪茶铺"))), ShopUnderShelfFragment.class);
    }

    /** 商品库 adds 柠檬绿茶; 商品管理's 搜索 finds it, and 批量处理 → 全选 → 批量下架 puts it under 下架中. */
    private static void searchAndTakeOffShelf(Activity main, Class<? extends Fragment> underShelf) throws Exception {
        addGoods(openRow(main, R.id.txt_function_name, "商品库"), "柠檬绿茶", "12");
        tapClearingDebounce(openRow(main, R.id.txt_function_name, "商品管理").findViewById(R.id.navigation_bar_right_icon));
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_search)).setText("柠檬");
        tapClearingDebounce(search.findViewById(R.id.search_click));
        awaitWithClock(100, () -> names(search.findViewById(R.id.recyclerView)).size() == 1);
        for (int id : new int[]{R.id.tv_batch_processing, R.id.tv_all_select, R.id.tv_bulk_removal}) {
            tapClearingDebounce(search.findViewById(id));
        }
        awaitNames(openRow(main, R.id.txt_function_name, "商品管理"), "下架中", underShelf, "柠檬绿茶");
    }

    /** 商品管理's (GoodsManageActivity) search panel: a first-level category picked shows its name, and 确定 lists only its goods. */
    @Test
    public void brandGoodsManage_picksACategory_showsItsName_listsOnlyItsGoods() throws Exception {
        TestSupport.open(TestSupport.signInAs(100, "13800000818",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "401")));
        // No screen of the app starts it: it is opened as its start would open it.
        Activity goods = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class));
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        awaitWithClock(100, () -> names(list).contains("芝士葡萄"));
        tapClearingDebounce(goods.findViewById(R.id.navigation_bar_right_icon));
        Dialog search = ShadowDialog.getLatestDialog();
        TextView first = search.findViewById(R.id.txt_first);
        // The panel asks for the categories as it opens; 一级 opens its picker once they are in.
        awaitWithClock(100, () -> {
            tapClearingDebounce(first);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        tapClearingDebounce(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "美妆个护"));
        assertEquals("美妆个护", first.getText().toString());
        tapClearingDebounce(search.findViewById(R.id.search_submit));
        awaitWithClock(100, () -> !names(list).contains("芝士葡萄"));
        assertEquals(Arrays.asList("柔肤保湿水"), names(list));
    }

    /** 商品管理's search panel opened again on a second-level pick: 三级 tapped before the categories come in leaves the panel up with its picks. */
    @Test
    public void brandGoodsManage_reopenedOnASecondLevel_三级TappedAtOnce_keepsThePanel() throws Exception {
        TestSupport.open(TestSupport.signInAs(100, "13800000823",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "401")));
        Activity goods = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class));
        tapClearingDebounce(goods.findViewById(R.id.navigation_bar_right_icon));
        Dialog search = ShadowDialog.getLatestDialog();
        TestSupport.settle(500);
        tapClearingDebounce(search.findViewById(R.id.txt_first));
        tapClearingDebounce(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "食品饮料"));
        tapClearingDebounce(search.findViewById(R.id.txt_second));
        tapClearingDebounce(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "休闲零食"));
        tapClearingDebounce(search.findViewById(R.id.search_submit));
        // Opened again it asks for the categories anew; 三级 is tapped before they come in.
        TestSupport.resetClickDebounce();
        goods.findViewById(R.id.navigation_bar_right_icon).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.txt_third).performClick();
        TestSupport.settle(500);
        assertTrue(again.isShowing());
        assertEquals("休闲零食", ((TextView) again.findViewById(R.id.txt_second)).getText().toString());
    }

    /** 全部评论 (GoodsAllCommentListActivity): a comment's row shows who wrote it and, apart, what they wrote. */
    @Test
    public void goods全部评论_aRowShowsTheNameAndTheComment() throws Exception {
        TestSupport.signIn(100, "13800000820");
        // A buyer's comment on 茉莉鲜奶茶 as the server keeps it (no screen of the app writes one).
        TestSupport.post("mlsMall/goodsComment/add", new JSONObject().put("goodsId", "601").put("nickName", "小林").put("content", "奶茶很香"));
        // No screen of the app starts it: it is opened as its start would open it.
        Activity comments = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), GoodsAllCommentListActivity.class)
                .putExtra(GoodsAllCommentListActivity.RESULT_GOODS_ID, "601"));
        awaitView(comments.getWindow().getDecorView(), R.id.tv_comment_desc, "奶茶很香");
        assertEquals("小林", ((TextView) comments.findViewById(R.id.tv_comment_name)).getText().toString());
    }

    @Test
    public void newStore_addsTwoGoods_movesOne_importsTwo() throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, "13800000814", new JSONObject().put("userType", "02").put("status", 2)
                .put("storeId", "s814").put("storeType", "1").put("storeName", "湖滨茶铺")));
        addsTwoGoodsAndMovesOne(main, ShopAllGoodsFragment.class, ShopNowOnShelfFragment.class, ShopUnderShelfFragment.class);

        Activity newGoods = openRow(main, R.id.txt_function_name, "商品引入");
        RecyclerView list = newGoods.findViewById(R.id.recyclerView);
        awaitWithClock(100, () -> names(list).contains("芝士葡萄"));
        batchBar(newGoods.getWindow().getDecorView(), "批量引入");
        tapClearingDebounce(newGoods.findViewById(R.id.tv_batch_processing));
        for (String name : Arrays.asList("茉莉鲜奶茶", "芝士葡萄")) {
            names(list);
            tapClearingDebounce(list.findContainingItemView(findText(list, name)).findViewById(R.id.img_select));
        }
        tapClearingDebounce(newGoods.findViewById(R.id.tv_bulk_removal));
        confirm("引入");
        awaitWithClock(100, () -> !names(list).contains("芝士葡萄"));

        Activity goods = openRow(main, R.id.txt_function_name, "商品管理");
        awaitNames(goods, ShopAllGoodsFragment.class, "青梅气泡水", "椰椰拿铁", "茉莉鲜奶茶", "芝士葡萄");
    }

    @Test
    public void brandLibrary_putsAGoodsOnShelf_itsRowIsNotSoldOut() throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, "13800000815",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "401")));
        // The seeded goods are neither 上架 (2) nor 下架 (3) in 商品库 (status 1), so both actions are offered.
        RecyclerView list = list(openRow(main, R.id.txt_function_name, "商品库"), LibraryAllFragment.class);
        awaitWithClock(100, () -> names(list).contains("茉莉鲜奶茶"));
        tapClearingDebounce(list.findContainingItemView(findText(list, "茉莉鲜奶茶")).findViewById(R.id.img_more));
        tapClearingDebounce(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_put_shelf));
        confirm("上架");
        TestSupport.settle(500);
        names(list);
        assertEquals(View.GONE, list.findContainingItemView(findText(list, "茉莉鲜奶茶")).findViewById(R.id.tv_sold_out).getVisibility());
    }

    @Test
    public void addGoods_aPriceOfOnlyAPoint_asksForThePrice() throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, "13800000816",
                new JSONObject().put("userType", "01").put("status", 2).put("companyId", "c816")));
        tapClearingDebounce(openRow(main, R.id.txt_function_name, "商品库").findViewById(com.wb.base.R.id.iv_right));
        FragmentActivity add = (FragmentActivity) next();
        ((EditText) add.findViewById(R.id.edt_product_name)).setText("青梅气泡水");
        ((EditText) add.findViewById(R.id.edt_product_price)).setText(".");
        pickPicture(add, com.wb.base.R.id.iv_add_image);
        tapClearingDebounce(add.findViewById(com.wb.base.R.id.tv_right));
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /**
     * 修改价格/库存 of goods with 30 specs (the back office gives them: the first 15 at market price 10, the rest at 50):
     * scrolled to the end, the last spec's row reuses a first spec's view, and a price of 30 typed there stays, as does .5.
     */
    @Test
    public void store修改价格_aReusedSpecRow_keepsAPriceBelowItsMarketPrice() throws Exception {
        JSONArray specs = new JSONArray();
        for (int i = 1; i <= 30; i++) {
            specs.put(new JSONObject().put("id", "k" + i).put("skuName", "规格" + i).put("price", i <= 15 ? "10" : "50").put("realPrice", "8"));
        }
        RecyclerView specRows = specRows(goodsWithSpecs("13800000819", "s819", specs));
        while (specRows.canScrollVertically(1)) {
            specRows.scrollBy(0, 100);
        }
        View last = specRows.getChildAt(specRows.getChildCount() - 1);
        assertEquals("规格30", ((TextView) last.findViewById(R.id.tv_size_color)).getText().toString());
        tapClearingDebounce(last.findViewById(R.id.img_more));
        EditText price = last.findViewById(R.id.edt_legal_price);
        price.setText("30");
        assertEquals("30", price.getText().toString());
        // A price typed from its point, as .5, is taken as typed.
        price.setText(".");
        price.append("5");
        assertEquals(".5", price.getText().toString());
    }

    /** 修改价格/库存 of a spec whose market price is no number: a sale price typed in its row is taken as typed. */
    @Test
    public void store修改价格_aSpecWithoutANumericMarketPrice_takesATypedPrice() throws Exception {
        RecyclerView specRows = specRows(goodsWithSpecs("13800001901", "s1901",
                new JSONArray().put(new JSONObject().put("id", "k1").put("skuName", "规格1").put("price", "").put("realPrice", "8"))));
        View row = specRows.getChildAt(0);
        tapClearingDebounce(row.findViewById(R.id.img_more));
        EditText price = row.findViewById(R.id.edt_legal_price);
        price.setText("30");
        assertEquals("30", price.getText().toString());
    }

    /**
     * 修改价格/库存 of goods with 30 specs: the rows the list reuses while it scrolls to the end show their own spec (folded,
     * 自有品牌, no price or stock typed), not the first one's; back at the top, the first spec's row shows the stock typed in it.
     */
    @Test
    public void store修改价格_reusedSpecRows_showTheirOwnSpec() throws Exception {
        RecyclerView specRows = specRows(goodsWithSpecs("13800001903", "s1903", thirtySpecs()));
        View first = specRows.getChildAt(0);
        tapClearingDebounce(first.findViewById(R.id.img_more));
        tapClearingDebounce(first.findViewById(R.id.ll_brand_other));
        ((EditText) first.findViewById(R.id.edt_legal_price)).setText("6");
        ((EditText) first.findViewById(R.id.edt_store_num)).setText("5");
        while (specRows.canScrollVertically(1)) {
            specRows.scrollBy(0, 100);
            for (int i = 0; i < specRows.getChildCount(); i++) {
                View row = specRows.getChildAt(i);
                if (!"规格1".equals(((TextView) row.findViewById(R.id.tv_size_color)).getText().toString())) {
                    assertEquals(View.GONE, row.findViewById(R.id.rl_price_store_total).getVisibility());
                    assertEquals(R.drawable.oval_bg_main_layer2, mark(row, R.id.iv_brand_oneself));
                    assertEquals(R.drawable.oval_bg_main_round, mark(row, R.id.iv_brand_other));
                    assertEquals("", ((EditText) row.findViewById(R.id.edt_legal_price)).getText().toString());
                    assertEquals("", ((EditText) row.findViewById(R.id.edt_store_num)).getText().toString());
                }
            }
        }
        while (specRows.canScrollVertically(-1)) {
            specRows.scrollBy(0, -100);
        }
        first = specRows.getChildAt(0);
        assertEquals("规格1", ((TextView) first.findViewById(R.id.tv_size_color)).getText().toString());
        assertEquals("5", ((EditText) first.findViewById(R.id.edt_store_num)).getText().toString());
    }

    /**
     * 修改价格/库存 of goods with 30 specs: the first spec's 代理品牌 and the price typed in its row stay through scrolling
     * to the end and back.
     */
    @Test
    public void store修改价格_aSpecScrolledAwayAndBack_keepsItsTypeAndPrice() throws Exception {
        RecyclerView specRows = specRows(goodsWithSpecs("13800001902", "s1902", thirtySpecs()));
        View first = specRows.getChildAt(0);
        tapClearingDebounce(first.findViewById(R.id.img_more));
        tapClearingDebounce(first.findViewById(R.id.ll_brand_other));
        ((EditText) first.findViewById(R.id.edt_legal_price)).setText("6");
        while (specRows.canScrollVertically(1)) {
            specRows.scrollBy(0, 100);
        }
        while (specRows.canScrollVertically(-1)) {
            specRows.scrollBy(0, -100);
        }
        first = specRows.getChildAt(0);
        assertEquals("规格1", ((TextView) first.findViewById(R.id.tv_size_color)).getText().toString());
        assertEquals(R.drawable.oval_bg_main_round, mark(first, R.id.iv_brand_oneself));
        assertEquals(R.drawable.oval_bg_main_layer2, mark(first, R.id.iv_brand_other));
        assertEquals("6.0", ((EditText) first.findViewById(R.id.edt_legal_price)).getText().toString());
    }

    /**
     * 修改价格/库存 of goods with 30 specs sold at 8: a price of 6 typed in the first spec's row and 确认 tapped with the
     * other specs never scrolled to, 商品管理's row shows 6~8: the typed price is kept and the unseen specs keep theirs.
     */
    @Test
    public void store修改价格_确认WithSpecsNotScrolledTo_keepsTheTypedPriceAndTheirs() throws Exception {
        Activity goods = goodsWithSpecs("13800001904", "s1904", thirtySpecs());
        RecyclerView specRows = specRows(goods);
        Activity modify = (Activity) specRows.getContext();
        View first = specRows.getChildAt(0);
        tapClearingDebounce(first.findViewById(R.id.img_more));
        ((EditText) first.findViewById(R.id.edt_legal_price)).setText("6");
        tapClearingDebounce(modify.findViewById(R.id.tv_up_sure));
        awaitWithClock(100, modify::isFinishing);
        awaitWithClock(100, "6~8", () -> "6~8".equals(price(goods, ShopAllGoodsFragment.class, "青梅气泡水")));
    }

    /** 30 specs at market price 10, sold at 8. */
    private static JSONArray thirtySpecs() throws Exception {
        JSONArray specs = new JSONArray();
        for (int i = 1; i <= 30; i++) {
            specs.put(new JSONObject().put("id", "k" + i).put("skuName", "规格" + i).put("price", "10").put("realPrice", "8"));
        }
        return specs;
    }

    /** A store (phone, storeId) adds goods in 商品库, the back office gives them these specs, and the store opens 商品管理. */
    private static Activity goodsWithSpecs(String phone, String storeId, JSONArray specs) throws Exception {
        Activity main = TestSupport.open(TestSupport.signInAs(100, phone, new JSONObject().put("userType", "02").put("status", 2)
                .put("storeId", storeId).put("storeType", "1").put("storeName", "断桥茶铺")));
        addGoods(openRow(main, R.id.txt_function_name, "商品库"), "青梅气泡水", "15");
        String id = TestSupport.post("online/storeGoods/list", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("id");
        TestSupport.post("online/storeGoods/update", new JSONObject().put("id", id).put("goodsSkus", specs),
                AppContext.getInstance().getAppPref().getUserTokenV1());
        Activity goods = openRow(main, R.id.txt_function_name, "商品管理");
        awaitWithClock(100, () -> names(list(goods, ShopAllGoodsFragment.class)).contains("青梅气泡水"));
        return goods;
    }

    /** The goods' 修改价格/库存, opened from 商品管理 (the row's ⋯, 编辑): its list of spec rows. */
    private static RecyclerView specRows(Activity goods) {
        RecyclerView list = list(goods, ShopAllGoodsFragment.class);
        tapClearingDebounce(list.findContainingItemView(findText(list, "青梅气泡水")).findViewById(R.id.img_more));
        tapClearingDebounce(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.wb.base.R.id.tv_edit));
        return next().findViewById(com.wb.base.R.id.class_recycler);
    }

    /** The drawable resource a row's mark (an ImageView) shows. */
    private static int mark(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** In 商品库 (+ → 新增) two goods are added; both list there and in 商品管理, alone; one goes 下架 and back 上架. */
    private static void addsTwoGoodsAndMovesOne(Activity main, Class<? extends Fragment> all, Class<? extends Fragment> on,
            Class<? extends Fragment> off) throws Exception {
        Activity library = openRow(main, R.id.txt_function_name, "商品库");
        addGoods(library, "青梅气泡水", "15");
        addGoods(library, "椰椰拿铁", "19");
        awaitNames(library, LibraryAllFragment.class, "青梅气泡水", "椰椰拿铁");

        Activity goods = openRow(main, R.id.txt_function_name, "商品管理");
        awaitNames(goods, all, "青梅气泡水", "椰椰拿铁");
        if (all == ShopAllGoodsFragment.class) {
            // A store's row shows the price it was added at.
            assertEquals("15", price(goods, all, "青梅气泡水"));
            assertEquals("19", price(goods, all, "椰椰拿铁"));
            // Its 更多 lies apart from its 已售罄 (goods added have no stock yet).
            View row = list(goods, all).findContainingItemView(findText(list(goods, all), "已售罄"));
            assertTrue(row.findViewById(R.id.tv_sold_out).getRight() < row.findViewById(R.id.img_more).getLeft());
        }
        shelf(goods, all, "青梅气泡水", R.id.tv_off_shelf, "下架");
        goods = openRow(main, R.id.txt_function_name, "商品管理");
        awaitNames(goods, "下架中", off, "青梅气泡水");
        awaitNames(goods, "上架中", on, "椰椰拿铁");
        awaitNames(goods, "全部", all, "青梅气泡水", "椰椰拿铁");
        shelf(goods, all, "青梅气泡水", R.id.tv_put_shelf, "上架");
        goods = openRow(main, R.id.txt_function_name, "商品管理");
        awaitNames(goods, "上架中", on, "青梅气泡水", "椰椰拿铁");
        awaitNames(goods, "下架中", off);
    }

    /**
     * A list's bar shows the count and 批量处理; the batch action (reading action) and 全选 / 取消 show only after 批量处理, with a
     * select mark in each row instead of its ⋯; 取消 brings the count back.
     */
    private static void batchBar(View page, String action) {
        View count = page.findViewById(R.id.layout_goods_num);
        View bulk = findText(page, action);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        names(list);
        View row = list.getChildAt(0);
        assertTrue(count.isShown() && !bulk.isShown() && !page.findViewById(R.id.tv_all_select).isShown());
        assertTrue(row.findViewById(R.id.img_more).isShown() && !row.findViewById(R.id.img_select).isShown());
        tapClearingDebounce(page.findViewById(R.id.tv_batch_processing));
        assertTrue(!count.isShown() && bulk.isShown() && page.findViewById(R.id.tv_all_select).isShown());
        names(list);
        row = list.getChildAt(0);
        assertTrue(!row.findViewById(R.id.img_more).isShown() && row.findViewById(R.id.img_select).isShown());
        tapClearingDebounce(page.findViewById(R.id.tv_cancel));
        assertTrue(count.isShown() && !bulk.isShown());
    }

    /** The view of the tab's fragment. */
    private static View page(Activity screen, Class<? extends Fragment> tab) {
        View page = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            page = f.getClass() == tab ? f.getView() : page;
        }
        return page;
    }

    /** + → 新增: the name, the price, a picture from the gallery, then 完成. */
    private static void addGoods(Activity library, String name, String price) throws Exception {
        tapClearingDebounce(library.findViewById(com.wb.base.R.id.iv_right));
        FragmentActivity add = (FragmentActivity) next();
        ((EditText) add.findViewById(R.id.edt_product_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_product_price)).setText(price);
        pickPicture(add, com.wb.base.R.id.iv_add_image);
        tapClearingDebounce(add.findViewById(com.wb.base.R.id.tv_right));
        awaitWithClock(100, add::isFinishing);
    }

    /** Taps the tab that reads label, then waits until its list (the tab's fragment) shows these goods names, in order. */
    private static void awaitNames(Activity screen, String label, Class<? extends Fragment> tab, String... names) {
        tapClearingDebounce((View) findText(screen.findViewById(R.id.tabLayout), label).getParent());
        awaitNames(screen, tab, names);
    }

    /** Waits until the tab's list (its fragment) shows these goods names, in order. */
    private static void awaitNames(Activity screen, Class<? extends Fragment> tab, String... names) {
        awaitWithClock(100, Arrays.toString(names), () -> Arrays.asList(names).equals(names(screen, tab)));
    }

    /** The goods names the tab's list shows, laid out on a tall screen. */
    private static List<String> names(Activity screen, Class<? extends Fragment> tab) {
        return names(list(screen, tab));
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (View v : findAll(list, R.id.tv_goodsName)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static RecyclerView list(Activity screen, Class<? extends Fragment> tab) {
        RecyclerView list = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            list = f.getClass() == tab ? f.getView().findViewById(R.id.recyclerView) : list;
        }
        return list;
    }

    /** The row's ⋯ in the tab, then the popup's action (the only one offered) and its confirmation. */
    private static void shelf(Activity screen, Class<? extends Fragment> tab, String name, int action, String label) {
        RecyclerView list = list(screen, tab);
        tapClearingDebounce(list.findContainingItemView(findText(list, name)).findViewById(R.id.img_more));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(action).getVisibility());
        assertEquals(View.GONE, pop.getContentView().findViewById(action == R.id.tv_off_shelf ? R.id.tv_put_shelf : R.id.tv_off_shelf).getVisibility());
        tapClearingDebounce(pop.getContentView().findViewById(action));
        confirm(label);
        TestSupport.settle(500);
    }

    /** Taps the latest dialog's button that reads label. */
    private static void confirm(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        tapClearingDebounce(findText(d.getWindow().getDecorView(), label));
    }
}
