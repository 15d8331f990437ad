package com.garvetra.app_shop.librarygood;

import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.openRow;
import static com.garvetra.app_brand.TestSupport.awaitView;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.goods.activity.BrandAllGoodsActivity;
import com.garvetra.app_shop.product.activity.ShopAllGoodsActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** 商品库 and 商品管理 from the brand's and the store's home list the seeded goods in their rows. */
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
    }
}
