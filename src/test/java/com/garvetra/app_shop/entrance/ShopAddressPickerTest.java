package com.garvetra.app_shop.entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.resetClickDebounce;
import static com.garvetra.app_brand.TestSupport.tapAfterDebounce;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.LauncherActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_shop.entrance.activity.BusinessCategoryActivity;
import com.garvetra.app_shop.entrance.activity.SelectShopAddressActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/**
 * The store entrance's address picker: AMap place searches answered by the backend stand-in from
 * its seeded places, around the device's location and by keyword; the chosen place is what the
 * basic-info step submits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ShopAddressPickerTest {
    private static final String PHONE = "13600002501";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** Opens the activity the app started from "from" (for a result or not). */
    private static Activity next(Activity from) {
        awaitTicking(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result of the finished screen "to" back to "from", which started it for a result. */
    private static void back(Activity from, Activity to) {
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_shop_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void placesAroundTheDevice_narrowedByKeyword_fillTheSubmittedAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2590);
        fix.setLongitude(120.1640);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        resetClickDebounce();

        Activity login = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        type(login, R.id.edt_phone, PHONE);
        tapAfterDebounce(login, R.id.tv_code);
        awaitTicking(() -> BackendServer.sentCode(PHONE) != null);
        type(login, R.id.edt_password, BackendServer.sentCode(PHONE));
        tapAfterDebounce(login, R.id.btn_login);
        Activity select = next(login);
        tapAfterDebounce(select, R.id.iv_entrance_shop);
        Activity basic = next(select);
        tapAfterDebounce(basic, R.id.txt_basic_address);
        Activity picker = next(basic);
        assertEquals(SelectShopAddressActivity.class, picker.getClass());

        // Within the picker's 1000 m of the fix, nearest first: not 吴山广场 (1.4 km) nor Shanghai's.
        RecyclerView around = picker.findViewById(R.id.recyclerView_bottom);
        awaitTicking(() -> around.getChildCount() > 0);
        assertEquals(Arrays.asList("湖滨步行街", "西湖音乐喷泉", "龙翔桥地铁站"), names(around));

        RecyclerView found = picker.findViewById(com.wb.base.R.id.recyclerView);
        int toasts = ShadowToast.shownToastCount();
        type(picker, com.wb.base.R.id.et_search, "书店");
        awaitTicking(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("对不起，没有搜索到相关数据！", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, found.getChildCount());
        type(picker, com.wb.base.R.id.et_search, "湖滨");
        awaitTicking(() -> found.getChildCount() > 0);
        assertEquals(Arrays.asList("湖滨步行街", "西湖音乐喷泉"), names(found));
        tapAfterDebounce(found.getChildAt(0));
        tapAfterDebounce(picker, com.wb.base.R.id.tv_ok);
        back(basic, picker);
        assertEquals("东坡路湖滨步行街", ((TextView) basic.findViewById(R.id.txt_basic_address)).getText().toString());

        // The rest of the step: type, category, contact, name, street number, a picture.
        tapAfterDebounce(basic, R.id.tv_basic_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        type(basic, R.id.edt_basic_brand_num, "B1001");
        tapAfterDebounce(basic, R.id.tv_basic_bus_class);
        Activity category = next(basic);
        assertEquals(BusinessCategoryActivity.class, category.getClass());
        RecyclerView children = category.findViewById(R.id.right_recyclerview);
        awaitTicking(() -> children.getChildCount() > 1);
        tapAfterDebounce(children.getChildAt(1));
        tapAfterDebounce(category, R.id.navigation_bar_right_text);
        back(basic, category);
        type(basic, R.id.edt_basic_person, "王店长");
        type(basic, R.id.edt_basic_phone, PHONE);
        type(basic, R.id.edt_basic_name, "湖滨茶铺");
        type(basic, R.id.edt_basic_address_num, "88号");
        RecyclerView pictures = basic.findViewById(R.id.basic_img_recycler);
        tapAfterDebounce(pictures.getChildAt(0).findViewById(R.id.iv_add_image));
        awaitTicking(() -> shadowOf(basic).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(basic).getNextStartedActivity();
        File photo = File.createTempFile("shop", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(basic).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        awaitTicking(() -> pictures.getAdapter().getItemCount() == 2);

        tapAfterDebounce(basic, com.wb.base.R.id.button_next);
        assertEquals(EntranceCertificationActivity.class, next(basic).getClass());
        String storeId = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreId();
        JSONObject store = TestSupport.post("online/stores/storeInformation", new JSONObject().put("storeId", storeId));
        assertEquals("东坡路湖滨步行街", store.getString("locateAddress"));
        assertEquals("30.258/120.164", store.getString("latitude") + "/" + store.getString("longitude"));
        assertEquals("浙江省杭州市上城区", store.getString("contactProvinceName") + store.getString("contactCityName")
                + store.getString("contactAreaName"));
    }
}
