/*
 * Signs a brand account in under Robolectric against a local backend and opens 品牌入驻 from the brand
 * home. It then taps the form's category field and drives the two-level industry picker, and
 * checks what the form shows. The backend is started once for the class. rowShowing lays a
 * RecyclerView out so its rows exist, then returns the row holding a given title. pick uses it to
 * choose a first and a second level, confirm, and hand the picker's result back to the form.
 */
package com.garvetra.app_shop.entrance;

import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.nextForResult;
import static com.garvetra.app_brand.TestSupport.open;
import static com.garvetra.app_brand.TestSupport.returnTo;
import static com.garvetra.app_brand.TestSupport.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_shop.enterbrands.CheckBrandAddActivity;
import com.garvetra.app_shop.entrance.activity.BusinessCategoryActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The entrance forms' required category (经营类目): the picker lists the industries, the one picked is kept and the form goes on. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCategoryTest {

    /**
     * Runs once before any test of the class; the sign-in and the picker's industry list both come
     * from this server.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Returns the direct child of list whose title reads text, or null when none does. The exact
     * 540×2000 measure and layout make the list bind its rows; without them findAll would find no
     * titles. A caller that clicks the result for an unmatched text fails with a
     * NullPointerException.
     */
    private static View rowShowing(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 2000);
        for (View v : findAll(list, R.id.title)) {
            if (((TextView) v).getText().toString().equals(text)) {
                // Climbs from the matched title to the row itself, the list's direct child, which
                // is the view the click goes to.
                while (v.getParent() != list) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        return null;
    }

    /** In the picker the form opened: first level, then the second-level one, then 确定; the result goes back to the form. */
    private static void pick(Activity form, String first, String second) throws Exception {
        Activity picker = nextForResult(form);
        assertEquals(BusinessCategoryActivity.class, picker.getClass());
        RecyclerView left = picker.findViewById(R.id.left_recyclerview);
        RecyclerView right = picker.findViewById(R.id.right_recyclerview);
        // 生活服务 only marks that the first-level list has loaded; the row clicked is the one named
        // by first.
        awaitWithClock(20, "the industries", () -> rowShowing(left, "生活服务") != null);
        rowShowing(left, first).performClick();
        // The second-level row is looked up only after the first-level click.
        rowShowing(right, second).performClick();
        picker.findViewById(R.id.navigation_bar_right_text).performClick();
        // 确定 must finish the picker; returnTo then hands its result back to the form.
        assertEquals(true, picker.isFinishing());
        returnTo(form, picker);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void brandEntrance_addBrandPicksAnIndustry() throws Exception {
        MainActivity home = (MainActivity) open(signInAs(20, "13800000452", new JSONObject().put("userType", "01").put("status", 2).put("companyId", "c-452")));
        View root = home.getWindow().getDecorView();
        awaitWithClock(20, "the brand home", () -> {
            for (View v : findAll(root, R.id.txt_function_name)) {
                if (((TextView) v).getText().toString().equals("品牌入驻")) {
                    return true;
                }
            }
            return false;
        });
        // Each 品牌入驻 label is clicked through the nearest view, starting at the label itself, that
        // has a click listener.
        for (View v : findAll(root, R.id.txt_function_name)) {
            if (((TextView) v).getText().toString().equals("品牌入驻")) {
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
            }
        }
        Activity form = next();
        assertEquals(CheckBrandAddActivity.class, form.getClass());
        tapClearingDebounce(form.findViewById(R.id.tv_business_class));
        pick(form, "零售", "服饰");
        // Only the first-level name shows in the field: 零售, not 服饰.
        assertEquals("零售", ((TextView) form.findViewById(R.id.tv_business_class)).getText().toString());
    }
}
