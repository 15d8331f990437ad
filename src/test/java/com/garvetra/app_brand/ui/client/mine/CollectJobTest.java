/*
 * Drives CollectListActivity against the backend server started for the class. Each test signs in
 * its own phone number, collects goods through CommonApiHelper, reloads the list and then works
 * the edit bar. The bar is used in a set order: the right-hand title button enters edit mode, a
 * row's iv_checkbox picks it, and tv_delete removes it after a confirm dialog. The second test
 * checks the two refusals: edit with no rows, and delete with nothing picked.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.TestSupport.resetButterKnifeDebounce;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.findText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.requireText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.rowOf;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.tap;

import android.view.View;
import android.widget.CheckedTextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

/** Collections: a collected goods is listed, then picked in edit mode and deleted; the edit bar's rules. */
@RunWith(RobolectricTestRunner.class)
public class CollectJobTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, so every test in the class shares one server and its data;
        // the tests below sign in different numbers.
        BackendServer.start();
    }

    /** ButterKnife's click debounce is static and re-enabled from the main looper: open it for each test. */
    @Before
    public void clicksEnabled() throws Exception {
        resetButterKnifeDebounce();
    }

    /** Collects a goods through the app's own helper. */
    private static void collect(CollectListActivity list, String goodsId) {
        // collectGoods answers off the main thread, so its callback only sets this flag.
        AtomicBoolean done = new AtomicBoolean();
        CommonApiHelper.getInstance().collectGoods(list, goodsId, () -> done.set(true));
        // waitFor polls the flag and then idles the main looper, so the callback's effects are on
        // screen before the list reloads.
        waitFor(done::get);
        // The list loaded when the activity was set up, which was before this collect, so it is
        // refreshed to pick up the new row.
        list.refresh();
    }

    private static CollectListActivity open() {
        // setup() creates, starts and resumes the activity and makes its window visible, so views
        // report isShown() and findText can match them.
        return Robolectric.buildActivity(CollectListActivity.class).setup().get();
    }

    @Test
    public void collectedGoodsIsListedThenDeleted() throws Exception {
        MineTestSupport.signIn("13900000012");
        CollectListActivity list = open();
        collect(list, "601");
        View root = list.getWindow().getDecorView();
        // findText only matches shown views, so this waits until the refreshed list has drawn the
        // row.
        waitFor(() -> findText(root, "茉莉鲜奶茶") != null);

        tap(requireText(root, "编辑"));
        // Entering edit mode turns the right-hand title button into 完成.
        assertEquals("完成", ((android.widget.TextView) list.findViewById(R.id.txt_right_function)).getText().toString());
        // The checkbox is polled until it shows, since the row redraws after edit mode is switched
        // on.
        waitFor(() -> rowOf(requireText(root, "茉莉鲜奶茶")).findViewById(R.id.iv_checkbox).isShown());
        tap(rowOf(requireText(root, "茉莉鲜奶茶")).findViewById(R.id.iv_checkbox));
        // With the only row picked, all-select reads as checked: one picked out of one row.
        assertTrue(((CheckedTextView) list.findViewById(R.id.tv_all_select)).isChecked());

        tap(list.findViewById(R.id.tv_delete));
        // Delete first asks 是否删除商品; 确定 confirms it.
        MineTestSupport.answerDialog("是否删除商品", "确定");
        waitFor(() -> list.getList().isEmpty());
        // Both the activity's backing list and the screen must drop the goods.
        assertEquals(null, findText(root, "茉莉鲜奶茶"));
    }

    @Test
    public void editNeedsRowsAndDeleteNeedsAPick() throws Exception {
        MineTestSupport.signIn("13900000013");
        CollectListActivity list = open();
        tap(list.findViewById(R.id.txt_right_function));
        // Edit with no rows is refused with a toast.
        assertEquals("暂无可编辑商品", ShadowToast.getTextOfLatestToast());

        collect(list, "602");
        // Waits for exactly the one collected row before edit mode is entered.
        waitFor(() -> list.getList().size() == 1);
        tap(list.findViewById(R.id.txt_right_function));
        tap(list.findViewById(R.id.tv_delete));
        // With edit mode on but no row picked, delete is refused with 请选择商品.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
