package com.garvetra.app_shop.entrance;

import static com.garvetra.app_brand.ScreenSignIn.signIn;
import static com.garvetra.app_brand.ScreenSignIn.signInAs;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.findAll;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The entrance forms' required category (经营类目): the picker lists the industries, the one picked is kept and the form goes on. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCategoryTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static Activity open(Activity from) throws Exception {
        Intent next = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idleFor(300);
        return a;
    }

    private static View rowShowing(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 2000);
        for (View v : findAll(list, R.id.title)) {
            if (((TextView) v).getText().toString().equals(text)) {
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
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity picker = open(form);
        assertEquals(BusinessCategoryActivity.class, picker.getClass());
        RecyclerView left = picker.findViewById(R.id.left_recyclerview);
        RecyclerView right = picker.findViewById(R.id.right_recyclerview);
        awaitWithClock(20, "the industries", () -> rowShowing(left, "生活服务") != null);
        rowShowing(left, first).performClick();
        rowShowing(right, second).performClick();
        picker.findViewById(R.id.navigation_bar_right_text).performClick();
        assertEquals(true, picker.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void storeEntrance_picksAnIndustry_andTheBasicInfoGoesOnToTheAddress() throws Exception {
        signIn(20, "13600000451");
        Activity select = open(null);
        assertEquals(EntranceSelectActivity.class, select.getClass());
        tapClearingDebounce(select.findViewById(R.id.iv_entrance_shop));
        Activity basic = open(select);
        assertEquals(ShopEntranceBasicInfoActivity.class, basic.getClass());

        tapClearingDebounce(basic.findViewById(R.id.tv_basic_bus_class));
        pick(basic, "餐饮", "茶饮");
        assertEquals("餐饮", ((TextView) basic.findViewById(R.id.tv_basic_bus_class)).getText().toString());

        // With the type, its brand code and the rest typed, only the map address is missing.
        tapClearingDebounce(basic.findViewById(R.id.tv_basic_type));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        type(basic, R.id.edt_basic_brand_num, "B1001");
        type(basic, R.id.edt_basic_person, "王店长");
        type(basic, R.id.edt_basic_phone, "13600000451");
        type(basic, R.id.edt_basic_name, "西湖茶铺");
        type(basic, R.id.edt_basic_address_num, "88号");
        tapClearingDebounce(basic.findViewById(com.wb.base.R.id.button_next));
        assertEquals("请选择门店地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brandEntrance_addBrandPicksAnIndustry() throws Exception {
        signInAs(20, "13800000452", new JSONObject().put("userType", "01").put("status", 2).put("companyId", "c-452"));
        MainActivity home = (MainActivity) open(null);
        View root = home.getWindow().getDecorView();
        awaitWithClock(20, "the brand home", () -> {
            for (View v : findAll(root, R.id.txt_function_name)) {
                if (((TextView) v).getText().toString().equals("品牌入驻")) {
                    return true;
                }
            }
            return false;
        });
        for (View v : findAll(root, R.id.txt_function_name)) {
            if (((TextView) v).getText().toString().equals("品牌入驻")) {
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
            }
        }
        awaitWithClock(20, "the brand form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity form = open(null);
        assertEquals(CheckBrandAddActivity.class, form.getClass());
        tapClearingDebounce(form.findViewById(R.id.tv_business_class));
        pick(form, "零售", "服饰");
        assertEquals("零售", ((TextView) form.findViewById(R.id.tv_business_class)).getText().toString());
    }
}
