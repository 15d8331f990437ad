package com.garvetra.app_shop.hexiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.MainActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.LoginActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import function.utils.AntiShakeUtils;

/** The store home's coupon counts by type, and a typed coupon code the backend doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class CouponCodeCheckTest {
    private static String base;
    private static String token;

    @BeforeClass
    public static void startServer() {
        base = BackendServer.start();
    }

    private static JSONObject post(String path, JSONObject data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return new JSONObject(b.toString("UTF-8"));
        }
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A tap with the static click debounces (AntiShakeUtils, ButterKnife's) opened first. */
    private static void tap(View view) throws Exception {
        for (String f : new String[]{"lastView", "lastViewId"}) {
            Field field = AntiShakeUtils.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, f.equals("lastView") ? null : View.NO_ID);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account whose store the platform approved, signed in on the sign-in screen: the store home. */
    private static ActivityController<MainActivity> signInAsStore(String phone, String storeId) throws Exception {
        token = null;
        post("online/user/send/code", new JSONObject().put("phone", phone));
        token = post("online/user/login", new JSONObject().put("phone", phone).put("code", BackendServer.sentCode(phone)))
                .getJSONObject("data").getString("token");
        post("online/user/update", new JSONObject().put("userType", "02").put("status", 2).put("storeId", storeId)
                .put("storeType", "1").put("storeName", "小店" + storeId));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        tap(login.findViewById(R.id.tv_code));
        await(() -> BackendServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BackendServer.sentCode(phone));
        tap(login.findViewById(R.id.btn_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    private static View cell(RecyclerView list, String label) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (label.equals(((TextView) v.findViewById(R.id.tv_coupon_name)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    private static String count(RecyclerView list, String label) {
        return ((TextView) cell(list, label).findViewById(R.id.tv_coupon_num)).getText().toString();
    }

    @Test
    public void storeHomeCountsTheCouponsAndTicketsByType() throws Exception {
        ActivityController<MainActivity> home = signInAsStore("13600000411", "411");
        for (String type : new String[]{"exchange", "exchange", "discount", "give"}) {
            post("goods/coupon/add", new JSONObject().put("type", type).put("storeId", "411"));
        }
        post("goods/goodsTicket/add", new JSONObject().put("type", "group").put("storeId", "411"));
        // Back on the home page (it counts again on every resume).
        MainActivity again = home.pause().resume().get();

        RecyclerView coupons = again.findViewById(R.id.coupon_recycler);
        await(() -> "2".equals(count(coupons, "兑换券")));
        assertEquals("0", count(coupons, "满减券"));
        assertEquals("1", count(coupons, "折扣券"));
        assertEquals("1", count(coupons, "满赠券"));
        RecyclerView tickets = again.findViewById(R.id.good_coupon_recycler);
        await(() -> "1".equals(count(tickets, "团购券")));
        assertEquals("0", count(tickets, "代金券"));
    }

    @Test
    public void unknownTypedCodeIsRefused_andTheDialogClearsIt() throws Exception {
        MainActivity main = signInAsStore("13600000412", "412").get();
        post("order/orderVerification/add", new JSONObject().put("couponNo", "E-412").put("storeId", "412")
                .put("couponType", 1).put("goodsName", "奶茶兑换券"));
        RecyclerView verify = main.findViewById(R.id.cancel_recycler);
        verify.measure(0, 0);
        verify.layout(0, 0, 1080, 1920);
        for (int i = 0; i < verify.getChildCount(); i++) {
            if ("输码验证".equals(((TextView) verify.getChildAt(i).findViewById(R.id.txt_function_name)).getText().toString())) {
                tap(verify.getChildAt(i));
            }
        }
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CounponCodeActivity.class.getName(), open.getComponent().getClassName());
        CounponCodeActivity input = Robolectric.buildActivity(CounponCodeActivity.class, open).setup().get();

        EditText code = input.findViewById(R.id.et_code);
        code.setText("X-0000");
        tap(input.findViewById(R.id.btn_search));
        await(() -> dialog(input) != null && dialog(input).getView() != null);
        assertEquals("输入券码不正确，请重新输入", ((TextView) dialog(input).requireView().findViewById(R.id.mTvHint)).getText().toString());
        assertEquals(null, shadowOf(input).peekNextStartedActivity());
        tap(dialog(input).requireView().findViewById(R.id.mTvRight));
        assertEquals("", code.getText().toString());

        // The code the store really issued opens its exchange detail.
        code.setText("E-412");
        tap(input.findViewById(R.id.btn_search));
        await(() -> shadowOf(input).peekNextStartedActivity() != null);
        assertEquals(CouponCodeExchangeDetailActivity.class.getName(),
                shadowOf(input).getNextStartedActivity().getComponent().getClassName());
    }

    private static CommonDialog dialog(CounponCodeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) {
                return (CommonDialog) f;
            }
        }
        return null;
    }
}
