package com.garvetra.app_brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.await;
import static com.garvetra.app_brand.TestSupport.idle;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensSignIn() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(launcher));
    }

    private static LoginActivity firstStart() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        return login;
    }

    private static TextView shown(Dialog dialog, int id, String text) {
        TextView view = dialog.findViewById(id);
        assertEquals(text, view.getText().toString());
        assertTrue(text, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    @Test
    public void firstStart_agreeingClosesTheAgreementForGood() {
        firstStart();
        Dialog agreement = ShadowDialog.getLatestDialog();
        shown(agreement, R.id.tv_cancel, "取消");
        shown(agreement, R.id.tv_ok, "同意").performClick();
        assertFalse(agreement.isShowing());

        firstStart();
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstStart_cancellingTheAgreementExits() {
        LoginActivity login = firstStart();
        shown(ShadowDialog.getLatestDialog(), R.id.tv_cancel, "取消").performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void afterSignInTheNextStartOpensTheUserSide() throws Exception {
        String phone = "13800000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        await(() -> BackendServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BackendServer.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> AppContext.getInstance().isLogin());
        // the sign-in screen routes on by itself; that start is not the launcher's
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(UserMainActivity.class.getName(), nextScreen(launcher));
    }
}
