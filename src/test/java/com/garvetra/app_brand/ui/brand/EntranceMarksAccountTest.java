package com.garvetra.app_brand.ui.brand;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.UserSteps.next;
import static com.garvetra.app_brand.UserSteps.pickPicture;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.UserSteps;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_shop.entrance.EntranceSelectActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** A new phone through the entrance: its check status marks it in review; after the back office's approval 刷新 opens its home. */
@RunWith(RobolectricTestRunner.class)
public class EntranceMarksAccountTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a view shown over the screen (a popup or picker added to its window) and taps it. */
    private static void tapOver(Activity screen, int id) {
        awaitWithClock(100, () -> screen.getWindow().getDecorView().findViewById(id) != null);
        tapClearingDebounce(screen.getWindow().getDecorView().findViewById(id));
        idleFor(300);
    }

    @Test
    public void brandEntrance_companyAndBrandInReview_approvedThenRefreshOpensTheBrandHome() throws Exception {
        Activity select = UserSteps.signIn("13811112001");
        assertEquals(EntranceSelectActivity.class, select.getClass());
        tapClearingDebounce(select.findViewById(R.id.iv_entrance_brand));

        FragmentActivity company = (FragmentActivity) next();
        pickPicture(company, R.id.iv_license);
        pickPicture(company, R.id.iv_card_front);
        pickPicture(company, R.id.iv_card_back);
        type(company, R.id.edt_company_name, "青禾餐饮管理有限公司");
        type(company, R.id.edt_social_credit, "91330100MA2B3C4D5E");
        type(company, R.id.edt_legal_name, "王青");
        type(company, R.id.edt_legal_card, "330100199001011234");
        type(company, R.id.edt_person, "李禾");
        type(company, R.id.edt_phone, "13811112001");
        type(company, R.id.edt_address, "文三路1号");
        tapClearingDebounce(company.findViewById(R.id.txt_select_address));
        tapOver(company, R.id.txt_sure);
        tapClearingDebounce(company.findViewById(R.id.button_next));

        FragmentActivity brand = (FragmentActivity) next();
        type(brand, R.id.edt_brand_name, "青禾");
        pickPicture(brand, R.id.iv_brand_logo);
        pickPicture(brand, R.id.iv_license);
        tapClearingDebounce(brand.findViewById(R.id.tv_brand_expire));
        tapOver(brand, R.id.txt_sure);
        tapClearingDebounce(brand.findViewById(R.id.tv_business_class));
        Activity categories = UserSteps.nextForResult(brand);
        tapClearingDebounce(((RecyclerView) categories.findViewById(R.id.right_recyclerview)).getChildAt(1));
        tapClearingDebounce(categories.findViewById(R.id.navigation_bar_right_text));
        UserSteps.returnTo(brand, categories);
        type(brand, R.id.edt_shop_num, "12");
        tapClearingDebounce(brand.findViewById(R.id.ll_support_none));
        type(brand, R.id.edt_desc, "鲜果茶饮");
        tapClearingDebounce(brand.findViewById(R.id.button_next));

        Activity result = next();
        assertEquals(CheckResultActivity.class, result.getClass());
        assertEquals("审核中", text(result, R.id.tv_result_statu));

        // The platform's back office approves the brand.
        TestSupport.post("online/user/update", new JSONObject().put("status", 2), AppContext.getInstance().getAppPref().getUserTokenV1());
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("青禾", text(home, R.id.text_brand_name));
    }

    /** A dialog's list (门店类型, 证件类型): its first entry chosen. */
    private static void chooseFirst(Activity screen, int id) {
        tapClearingDebounce(screen.findViewById(id));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_sure) != null) {
                d.findViewById(R.id.tv_sure).performClick();
            }
        }
    }

    @Test
    public void storeEntrance_threeStepsInReview_approvedThenRefreshOpensTheStoreHome() throws Exception {
        Activity select = UserSteps.signIn("13811112002");
        tapClearingDebounce(select.findViewById(R.id.iv_entrance_shop));

        FragmentActivity basic = (FragmentActivity) next();
        tapClearingDebounce(basic.findViewById(R.id.txt_basic_address));
        Activity places = UserSteps.nextForResult(basic);
        RecyclerView around = places.findViewById(R.id.recyclerView_bottom);
        awaitWithClock(100, "places around", () -> around.getChildCount() > 0);
        tapClearingDebounce(around.getChildAt(0));
        tapClearingDebounce(places.findViewById(R.id.tv_ok));
        UserSteps.returnTo(basic, places);
        chooseFirst(basic, R.id.tv_basic_type);
        type(basic, R.id.edt_basic_brand_num, "B1001");
        tapClearingDebounce(basic.findViewById(R.id.tv_basic_bus_class));
        Activity categories = UserSteps.nextForResult(basic);
        tapClearingDebounce(((RecyclerView) categories.findViewById(R.id.right_recyclerview)).getChildAt(1));
        tapClearingDebounce(categories.findViewById(R.id.navigation_bar_right_text));
        UserSteps.returnTo(basic, categories);
        type(basic, R.id.edt_basic_person, "王店长");
        type(basic, R.id.edt_basic_phone, "13811112002");
        type(basic, R.id.edt_basic_name, "湖滨茶铺");
        type(basic, R.id.edt_basic_address_num, "88号");
        pickPicture(basic, R.id.iv_add_image);
        tapClearingDebounce(basic.findViewById(R.id.button_next));

        // The licence's fields come from its reading (OCR) once its picture is up.
        FragmentActivity licence = (FragmentActivity) next();
        pickPicture(licence, R.id.iv_license);
        awaitWithClock(100, () -> text(licence, R.id.tv_cer_expire).length() > 0);
        tapClearingDebounce(licence.findViewById(R.id.button_next));

        FragmentActivity legal = (FragmentActivity) next();
        chooseFirst(legal, R.id.tv_card_type);
        pickPicture(legal, R.id.tv_card_front_click);
        pickPicture(legal, R.id.tv_card_hint_click);
        type(legal, R.id.edt_legal_name, "王店长");
        type(legal, R.id.edt_legal_cardnum, "330102199001011234");
        tapClearingDebounce(legal.findViewById(R.id.button_next));

        Activity result = next();
        assertEquals("门店入驻", text(result, R.id.tv_title));
        assertEquals("审核中", text(result, R.id.tv_result_statu));
        TestSupport.post("online/user/update", new JSONObject().put("status", 2), AppContext.getInstance().getAppPref().getUserTokenV1());
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        awaitWithClock(100, () -> home.getWindow().getDecorView().findViewById(R.id.cancel_recycler) != null);
    }
}
