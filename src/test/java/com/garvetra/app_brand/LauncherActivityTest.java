/*
 * Robolectric tests of where LauncherActivity sends the user at start, and of the agreement dialog
 * on the first sign-in screen. BackendServer is started once per class, and the TestSupport
 * sign-in helpers drive the real LoginActivity against it. Each test builds the launcher and reads
 * the intent it started from the shadow. The target screen is opened only where its content is
 * checked: the user-side home tabs and the brand check-result text.
 */
package com.garvetra.app_brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idle;
import static com.garvetra.app_brand.TestSupport.open;
import static com.garvetra.app_brand.TestSupport.signIn;
import static com.garvetra.app_brand.TestSupport.signInAs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.home.fragment.HomeFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.user.LoginActivity;

import org.json.JSONObject;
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
        // Consumes the next started intent, so a second call returns a later one; if the launcher
        // started nothing this throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensSignIn() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(launcher));
    }

    /**
     * Opens LoginActivity with the very intent the launcher started, then idles so what the screen
     * posts as it starts has run, including the dialog the tests read.
     */
    private static LoginActivity firstStart() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        return login;
    }

    /**
     * Fails both on wrong text and on a view that exists but is hidden or laid out with zero size;
     * the expected text doubles as the failure message.
     */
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
        // A second first start must reuse the same latest dialog instance, so the agreement is not
        // shown again.
        assertFalse(agreement.isShowing());

        firstStart();
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstStart_cancellingTheAgreementExits() {
        LoginActivity login = firstStart();
        shown(ShadowDialog.getLatestDialog(), R.id.tv_cancel, "取消").performClick();
        // Cancelling the agreement must finish the sign-in screen itself.
        assertTrue(login.isFinishing());
    }

    @Test
    public void afterSignIn_theNextStartOpensTheUserSideHome_withTheDevicesLocation() throws Exception {
        // signIn sets the device location first, so the home pages have a fix to send.
        signIn("13800000001");

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserMainActivity.class.getName(), next.getComponent().getClassName());
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class, next).setup().get();
        // Each round runs the looper clock 100 ms on. The check passes only once HomeFragment is
        // visible and RecommendFragment is among its child fragments.
        awaitWithClock(100, "the home tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment && f.isVisible()
                        && f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof RecommendFragment)));
        // The home pages send the device's fix (杭州), not a failed one.
        assertEquals(30.259, AppContext.getInstance().getBdLocation().getLatitude(), 1e-9);
        // Checked after the location, so a missing navigation bar is reported only once the home
        // content has loaded.
        assertNotNull(main.findViewById(R.id.navigationBar));
    }

    @Test
    public void aBrandRestartsByItsCheckStatus_inReview_refused_approved() throws Exception {
        // Statuses are paired by index with the result text expected on CheckResultActivity. The
        // approved case runs after the loop.
        int[] statuses = {1, 3};
        String[] shown = {"审核中", "审核拒绝"};
        for (int i = 0; i < statuses.length; i++) {
            // Each round uses its own phone, e.g. "13800000110" then "13800000111", so every
            // status is set on a fresh account.
            signInAs(20, "1380000011" + i, new JSONObject().put("userType", "01").put("status", statuses[i]));
            Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
            assertEquals(CheckResultActivity.class.getName(), next.getComponent().getClassName());
            TextView result = open(next).findViewById(R.id.tv_result_statu);
            String expected = shown[i];
            // The result text can arrive after open's own wait, so it is polled with the clock
            // running 20 ms a round.
            awaitWithClock(20, expected, () -> result.getText().toString().equals(expected));
        }
        // The four-argument signInAs sets status 2 with no storeId; an approved brand account
        // restarts into MainActivity.
        signInAs(20, "13800000112", "01", null);
        Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
