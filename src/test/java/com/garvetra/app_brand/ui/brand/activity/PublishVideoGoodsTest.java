/*
 * Covers how a brand video gets the goods it promotes. The first test starts on the publish
 * screen, skips the recorder it launches and opens the goods picker with type VIDEO. There,
 * tapping add with nothing checked gives a toast; after checking one row, the picker finishes with
 * that goods. The result is fed back, and the publish screen then shows the goods' name. The
 * second test opens the picker on its own and shows that checking a second row replaces the first.
 * The helpers search the live view tree by id: findAll collects the shown views, find takes the
 * first, awaitView polls for a given text and rowOf climbs up to the list row.
 */
package com.garvetra.app_brand.ui.brand.activity;

import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.resetButterKnifeDebounce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/**
 * The brand's video publish screen picks the goods its video promotes: the goods picker lists
 * the brand's goods, one is checked and added, and its name shows on the publish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoGoodsTest {
    /**
     * One account for both tests, signed in again before each.
     */
    private static final String PHONE = "13800000046";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before the sign-in, so each test starts from a fresh debounce state. The sign-in is
        // user 100 with type "01" and no store id.
        resetButterKnifeDebounce();
        signInAs(100, PHONE, "01", null);
    }

    @Test
    public void pickOneGoods_showsItsNameOnThePublishScreen() {
        PublishVideoActiviy publish = Robolectric.buildActivity(PublishVideoActiviy.class).setup().get();
        ShadowActivity shadow = shadowOf(publish);
        // The publish screen starts the recorder for a result as it opens. Consuming that request
        // here means the next call returns the request made by the goods tap.
        shadow.getNextStartedActivityForResult(); // the recorder, opened at start
        publish.findViewById(R.id.layout_select_goods).performClick();
        Intent toPicker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectGoodsActivity.class.getName(), toPicker.getComponent().getClassName());
        // The VIDEO type tells the picker which caller it serves; the second test opens the picker
        // with the same extra.
        assertEquals(SelectGoodsActivity.VIDEO, toPicker.getStringExtra("type"));

        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, toPicker).setup().get();
        View root = picker.getWindow().getDecorView();
        // Polls until a goods row shows "茉莉鲜奶茶", which means the backend list has been bound.
        View name = awaitView(root, R.id.txt_goods_name, "茉莉鲜奶茶");
        find(root, R.id.btn_add).performClick();
        // With nothing checked, add only shows a toast; the picker stays open, so the same screen
        // is used next.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // The check box lives in the same row as the name, so the search climbs to the row first
        // and then looks for the check view.
        View row = rowOf(name);
        find(row, R.id.check_view).performClick();
        find(root, R.id.btn_add).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The picked goods come back as a serializable list, so a single pick yields a list of
        // size 1.
        List<?> picked = (List<?>) result.getSerializableExtra("INTENT_EXTRA_GOODS");
        assertEquals(1, picked.size());
        assertEquals("茉莉鲜奶茶", ((GoodsModel) picked.get(0)).getName());

        // Hands the picker's result to the publish screen as RESULT_OK. The main looper is then
        // idled so the screen's result handling runs before the name is read.
        shadow.receiveResult(toPicker, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("茉莉鲜奶茶", ((TextView) publish.findViewById(R.id.txt_goods_name)).getText().toString());
    }

    @Test
    public void videoPicksOneGoods_aSecondCheckReplacesTheFirst() {
        // No publish screen here: the picker is opened directly, with the same VIDEO type.
        Intent toPicker = new Intent(AppContext.getInstance(), SelectGoodsActivity.class).putExtra("type", SelectGoodsActivity.VIDEO);
        SelectGoodsActivity picker = Robolectric.buildActivity(SelectGoodsActivity.class, toPicker).setup().get();
        View root = picker.getWindow().getDecorView();
        View first = rowOf(awaitView(root, R.id.txt_goods_name, "茉莉鲜奶茶"));
        // Names come back in tree order, so index 1 is the second row; the store must therefore
        // have at least two goods.
        List<View> names = findAll(root, R.id.txt_goods_name);
        String secondName = ((TextView) names.get(1)).getText().toString();
        find(first, R.id.check_view).performClick();
        // The second check is made while the first is still checked.
        find(rowOf(names.get(1)), R.id.check_view).performClick();
        find(root, R.id.btn_add).performClick();
        List<?> picked = (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("INTENT_EXTRA_GOODS");
        // Only one goods comes back, and it is the later check, so the picker keeps a single
        // choice for video.
        assertEquals(1, picked.size());
        assertEquals(secondName, ((GoodsModel) picked.get(0)).getName());
    }

    // ------------------------------------------------------------------ helpers

    private static View rowOf(View v) {
        // Climbs until the parent is a RecyclerView, so the result is the row item itself. If
        // there is no RecyclerView above, it stops at the topmost view.
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View awaitView(View root, int id, String text) {
        // The lambda cannot assign a local variable, so the match is kept in a holder; when
        // several views match, the last one in tree order wins.
        AtomicReference<View> found = new AtomicReference<>();
        awaitWithClock(100, () -> {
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
        // Fails with the numeric id when no shown view has it; otherwise it returns the first one
        // in tree order.
        assertTrue("no view " + id, !all.isEmpty());
        return all.get(0);
    }

    private static List<View> findAll(View root, int id) {
        List<View> out = new ArrayList<>();
        // Only shown views are collected, so views in hidden tabs or dialogs do not count; a
        // parent comes before its children.
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
