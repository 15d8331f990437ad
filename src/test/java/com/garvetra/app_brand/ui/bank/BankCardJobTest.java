/*
 * Walks the add-card flow: AddBankActivity refuses to go on until a holder name and card number
 * are typed, then starts BindingBankActivity with the number as RESULT_BANK_NO. That screen is
 * built from the started intent, and its checks are run in order: no bank chosen, a short phone,
 * then a valid phone whose code request reaches BackendServer.
 */
package com.garvetra.app_brand.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.await;

import android.content.Intent;
import android.widget.EditText;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.bank.ui.activity.AddBankActivity;
import com.garvetra.app_brand.ui.bank.ui.activity.BindingBankActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Adding a bank card: the holder and number form hands on to the binding form, which refuses a
 * wrong phone and a missing bank, and sends the SMS code for the card's phone to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void addCardFormThenBindingFormRulesAndSmsCode() {
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        add.findViewById(R.id.addbank_next).performClick();
        // Waits for the latest toast to match rather than reading it once, since the toast may be
        // shown after the click returns.
        await(() -> "请输入持卡人姓名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.addbank_name)).setText("张小明");
        add.findViewById(R.id.addbank_next).performClick();
        await(() -> "请输入银行卡卡号".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started while a field is still empty.
        assertNull(shadowOf(add).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.addbank_cardnum)).setText("6222001234567890");
        add.findViewById(R.id.addbank_next).performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(BindingBankActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6222001234567890", next.getStringExtra(BindingBankActivity.RESULT_BANK_NO));

        // Building the screen from the started intent passes the card number extra to it.
        BindingBankActivity bind = Robolectric.buildActivity(BindingBankActivity.class, next).setup().get();
        bind.findViewById(R.id.addbank_commit).performClick();
        // Phone and bank are both empty, yet the bank toast shows, so the bank is checked first.
        await(() -> "请选择银行卡".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) bind.findViewById(R.id.addbank_phone)).setText("123");
        bind.findViewById(R.id.tv_getCode).performClick();
        await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) bind.findViewById(R.id.addbank_phone)).setText("13912340001");
        bind.findViewById(R.id.tv_getCode).performClick();
        await(() -> "发送成功，注意接收".equals(ShadowToast.getTextOfLatestToast()));
        // A recorded code for the phone shows the request got to the backend.
        assertNotNull(BackendServer.sentCode("13912340001"));
    }
}
