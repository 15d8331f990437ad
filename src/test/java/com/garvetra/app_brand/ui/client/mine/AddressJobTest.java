/*
 * Robolectric tests of the address list and its add form. The form is reached by tapping the
 * list's add button, checking the started Intent and building AddAddressActivity from it. save
 * fills the form, taps 确定 in the city picker, sets 默认 if asked, submits and waits for the form to
 * finish. addresses restarts to the main screen and opens the list from the mine tab, so each call
 * shows what the backend now holds for the signed-in buyer. Every test starts signed in with one
 * number; two tests switch to buyers of their own.
 */
package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.findText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.requireText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.client.mine.address.AddAddressActivity;
import com.garvetra.app_brand.ui.client.mine.address.AddressMangerActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Addresses: add one from the address list, then set it default and delete it; the form's rules and 默认; each buyer's own. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // Runs before each test; tests that call TestSupport.signIn later switch to another buyer.
        MineTestSupport.signIn("13900000011");
    }

    private static AddAddressActivity openForm(AddressMangerActivity list) {
        list.findViewById(R.id.tv_address).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started Intent so any extras from the list reach the form.
        return Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
    }

    private static void fill(AddAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_address_detail)).setText(detail);
    }

    /** 新增收货地址 from the list: name, phone and street typed in, the city picker's 确定, the 默认 switch if asDefault, 保存. */
    private static void save(AddressMangerActivity list, String name, String phone, String detail, boolean asDefault) {
        AddAddressActivity form = openForm(list);
        fill(form, name, phone, detail);
        form.findViewById(R.id.edt_address).performClick();
        // Waits until the city picker's 确定 shows anywhere in the window, then accepts whatever the
        // picker shows.
        waitFor(() -> findText(form.getWindow().getDecorView(), "确定") != null);
        requireText(form.getWindow().getDecorView(), "确定").performClick();
        if (asDefault) {
            TestSupport.tapClearingDebounce(form.findViewById(R.id.btn_choose));
        }
        form.findViewById(R.id.submit).performClick();
        // The form finishes only when saving succeeds; a refusal would leave it open and the wait
        // would not end.
        waitFor(form::isFinishing);
    }

    /** The launcher's main screen → 我的 → 收货地址. */
    private static AddressMangerActivity addresses() {
        Activity main = TestSupport.restart();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // Opens the mine tab row whose text is 收货地址.
        return (AddressMangerActivity) TestSupport.openRow(main, R.id.txt_function_name, "收货地址");
    }

    @Test
    public void addThenListSetDefaultAndDelete() {
        // The controller is kept so the list's lifecycle can be driven later.
        ActivityController<AddressMangerActivity> controller = Robolectric.buildActivity(AddressMangerActivity.class).setup();
        AddressMangerActivity list = controller.get();
        View root = list.getWindow().getDecorView();

        save(list, "张小明", "13912345678", "人民路1号", false);

        // Pauses and resumes the list, as when returning from the form, before waiting for the new
        // address.
        controller.pause().resume();
        waitFor(() -> findText(root, "张小明") != null);
        assertTrue(requireText(root, "人民路1号").isShown());
        // A new address is not the default: its button's description reads 设为默认.
        assertEquals("设为默认", list.findViewById(R.id.img_default).getContentDescription());

        list.findViewById(R.id.img_default).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // After 设置成功 the same button's description reads 默认地址.
        waitFor(() -> "默认地址".equals(list.findViewById(R.id.img_default).getContentDescription()));

        // The list holds only this address, so there is one delete button.
        list.findViewById(R.id.txt_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> findText(root, "张小明") == null);
    }

    @Test
    public void formRefusesEmptyNameWrongPhoneAndNoCity() {
        AddressMangerActivity list = Robolectric.buildActivity(AddressMangerActivity.class).setup().get();
        AddAddressActivity form = openForm(list);

        // With an empty form, the name is checked first.
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "请输入收件人姓名".equals(ShadowToast.getTextOfLatestToast()));

        // A five-digit number is refused as a phone number.
        fill(form, "张小明", "12345", "人民路1号");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        // Valid name and phone, but no city picked, so 请选择城市 is shown.
        fill(form, "张小明", "13912345678", "人民路1号");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "请选择城市".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());
        // A refused form stays open and starts no other screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void aSecondBuyerSeesNoneOfTheFirstBuyersAddresses() {
        TestSupport.signIn("13900000021");
        save(addresses(), "甲买家", "13900000021", "文一路1号", false);
        TestSupport.signIn("13900000022");
        View root = addresses().getWindow().getDecorView();
        // The second buyer's list shows 暂无数据.
        waitFor(() -> findText(root, "暂无数据") != null);
        assertNull(findText(root, "文一路1号"));
    }

    @Test
    public void theFormsDefaultIsTheBuyersOneDefault() {
        TestSupport.signIn("13900000023");
        save(addresses(), "张一", "13911110001", "人民路1号", true);
        // Both addresses are saved with 默认 on, the second one last.
        save(addresses(), "李二", "13922220002", "解放路2号", true);
        View root = addresses().getWindow().getDecorView();
        TestSupport.awaitView(root, R.id.txt_user_name, "李二");
        List<View> defaults = TestSupport.findAll(root, R.id.img_default);
        // Only the buttons marked 默认地址 are kept.
        defaults.removeIf(v -> !"默认地址".equals(v.getContentDescription()));
        assertEquals(1, defaults.size());
        // Exactly one default remains, and it is the address saved last.
        assertEquals("李二", ((TextView) MineTestSupport.rowOf(defaults.get(0)).findViewById(R.id.txt_user_name)).getText().toString());
    }
}
