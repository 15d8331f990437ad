package com.garvetra.app_brand.ui.client.mine;

import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.findText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.requireText;
import static com.garvetra.app_brand.ui.client.mine.MineTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.mine.address.AddAddressActivity;
import com.garvetra.app_brand.ui.client.mine.address.AddressMangerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Addresses: add one from the address list, then set it default and delete it; the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void signIn() throws Exception {
        MineTestSupport.signIn("13900000011");
    }

    private static AddAddressActivity openForm(AddressMangerActivity list) {
        list.findViewById(R.id.tv_address).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
    }

    private static void fill(AddAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.edt_user_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_user_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_address_detail)).setText(detail);
    }

    @Test
    public void addThenListSetDefaultAndDelete() {
        ActivityController<AddressMangerActivity> controller = Robolectric.buildActivity(AddressMangerActivity.class).setup();
        AddressMangerActivity list = controller.get();
        View root = list.getWindow().getDecorView();

        AddAddressActivity form = openForm(list);
        fill(form, "张小明", "13912345678", "人民路1号");
        form.findViewById(R.id.edt_address).performClick();
        waitFor(() -> findText(form.getWindow().getDecorView(), "确定") != null);
        requireText(form.getWindow().getDecorView(), "确定").performClick();
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);

        controller.pause().resume();
        waitFor(() -> findText(root, "张小明") != null);
        assertTrue(requireText(root, "人民路1号").isShown());
        assertEquals("设为默认", list.findViewById(R.id.img_default).getContentDescription());

        list.findViewById(R.id.img_default).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "默认地址".equals(list.findViewById(R.id.img_default).getContentDescription()));

        list.findViewById(R.id.txt_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> findText(root, "张小明") == null);
    }

    @Test
    public void formRefusesEmptyNameWrongPhoneAndNoCity() {
        AddressMangerActivity list = Robolectric.buildActivity(AddressMangerActivity.class).setup().get();
        AddAddressActivity form = openForm(list);

        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "请输入收件人姓名".equals(ShadowToast.getTextOfLatestToast()));

        fill(form, "张小明", "12345", "人民路1号");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        fill(form, "张小明", "13912345678", "人民路1号");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "请选择城市".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
