package com.garvetra.app_shop.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitTicking;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.tapAfterDebounce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.LoginActivity;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;
import com.wb.base.bean.GoodsManagerClassifyBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import function.utils.AntiShakeUtils;

/**
 * The store entrance of a new account: the choice screen, the store's basic information (first
 * step) and its business licence (second step). The store's pictures, category and map address were
 * picked on an earlier visit: they are in the draft the screens keep for the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreEntranceChainTest {
    private static final String PHONE = "13600000401";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void clicksEnabled() throws Exception {
        for (String f : new String[]{"lastView", "lastViewId"}) {
            Field field = AntiShakeUtils.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, f.equals("lastView") ? null : View.NO_ID);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity next(Activity from) {
        awaitTicking(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newAccountEntersItsStore_basicInfoThenLicence() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        type(login, R.id.edt_phone, PHONE);
        tapAfterDebounce(login, R.id.tv_code);
        awaitTicking(() -> BackendServer.sentCode(PHONE) != null);
        type(login, R.id.edt_password, BackendServer.sentCode(PHONE));
        tapAfterDebounce(login, R.id.btn_login);
        Activity select = next(login);
        assertEquals(EntranceSelectActivity.class, select.getClass());

        UploadShopParam draft = new UploadShopParam();
        GoodsManagerClassifyBean tea = new GoodsManagerClassifyBean();
        tea.name = "茶饮";
        draft.setCategory(Collections.singletonList(tea));
        draft.setLocateAddress("杭州市西湖区文三路");
        draft.setStoreImage(Collections.singletonList("shop.png"));
        AppContext.getInstance().getAppPref().saveUploadShopParam(PHONE, draft);

        tapAfterDebounce(select, R.id.iv_entrance_shop);
        Activity basic = next(select);
        assertEquals(ShopEntranceBasicInfoActivity.class, basic.getClass());
        assertEquals("茶饮", ((TextView) basic.findViewById(R.id.tv_basic_bus_class)).getText().toString());

        // The first type of the list, a brand's own store, asks for the brand's code.
        tapAfterDebounce(basic, R.id.tv_basic_type);
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.tv_sure).performClick();
        assertEquals("品牌直营店", ((TextView) basic.findViewById(R.id.tv_basic_type)).getText().toString());
        assertEquals(View.VISIBLE, basic.findViewById(R.id.ll_basic_brand_code).getVisibility());
        tapAfterDebounce(basic, com.wb.base.R.id.button_next);
        assertEquals("请输入品牌码", ShadowToast.getTextOfLatestToast());

        type(basic, R.id.edt_basic_brand_num, "B1001");
        type(basic, R.id.edt_basic_person, "王店长");
        type(basic, R.id.edt_basic_phone, "1360000040");
        type(basic, R.id.edt_basic_name, "西湖茶铺");
        type(basic, R.id.edt_basic_address_num, "88号");
        tapAfterDebounce(basic, com.wb.base.R.id.button_next);
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(basic, R.id.edt_basic_phone, PHONE);
        tapAfterDebounce(basic, com.wb.base.R.id.button_next);

        // The store is saved on the backend; its id is kept for the next steps.
        Activity licence = next(basic);
        assertEquals(EntranceCertificationActivity.class, licence.getClass());
        String storeId = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreId();
        assertTrue(storeId, storeId != null && !storeId.isEmpty());

        // The licence page reads the saved store back; its picture is taken on this page.
        assertEquals("西湖茶铺", AppContext.getInstance().getAppPref().getUploadShopParam(PHONE).getStoreName());
        type(licence, R.id.edt_cer_socialcode, "91330106MA2AXXXX1");
        tapAfterDebounce(licence, com.wb.base.R.id.button_next);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
    }
}
