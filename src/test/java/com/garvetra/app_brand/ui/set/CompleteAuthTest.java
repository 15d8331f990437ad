/*
 * Walks real-name verification from SetActivity into CompleteAuthActivity. The submit is refused
 * while each ID photo is missing, front before back. After both photos are given and the form is
 * submitted, the stored user info reads completeAuth 1, and both screens reopen in their verified,
 * read-only state. A second test checks that Settings opens JohnUsActivity. Photo picking is acted
 * out in pickPhoto: it reopens the picker by clearing its click guard, catches the intent the
 * screen starts for a result, and answers it with one temp file wrapped by
 * PictureSelector.putIntentResult.
 */
package com.garvetra.app_brand.ui.set;

import static com.garvetra.app_brand.TestSupport.awaitTickingThenIdle;
import static com.garvetra.app_brand.TestSupport.tap;
import static com.garvetra.app_brand.TestSupport.resetButterKnifeDebounce;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendServer;

/** Real-name verification opened from Settings: both ID photos are uploaded, then the user reads back as verified. */
@RunWith(RobolectricTestRunner.class)
public class CompleteAuthTest {
    private static final String PHONE = "13700000041";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Before
    public void clicksEnabled() throws Exception {
        resetButterKnifeDebounce();
    }

    /** Taps a photo slot, then hands the picker's answer (one picture) back to the screen. */
    private static void pickPhoto(Activity activity, int slot) throws Exception {
        // The picker ignores a second open within 800 ms of wall time.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting the static field to 0 puts the last click far back in time, so the 800 ms guard
        // lets this open through even right after the previous pick.
        last.set(null, 0L);
        tap(activity, slot);
        // The intent is captured because receiveResult needs the same intent that was started for
        // a result in order to route the answer back to this screen.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("idcard", ".png");
        // A few bytes are written so the picked path points at an existing, non-empty file.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Path and compress path name the same file, so whichever one the screen reads, it finds
        // the file.
        media.setCompressPath(photo.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void fromSettings_photosRequired_thenVerified() throws Exception {
        TestSupport.signIn(PHONE);
        TestSupport.restart();
        // The camera and storage permissions are granted up front, so the screen's permission
        // checks pass and the taps reach the picker.
        shadowOf(AppContext.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.set_auth_layout);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(CompleteAuthActivity.class.getName(), open.getComponent().getClassName());
        CompleteAuthActivity auth = Robolectric.buildActivity(CompleteAuthActivity.class, open).setup().get();
        // The isauth view is visible for a user who has not verified yet; the reopened screen at
        // the end expects it gone.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.isauth).getVisibility());

        ((EditText) auth.findViewById(R.id.auth_name)).setText("林一");
        ((EditText) auth.findViewById(R.id.auth_idcard)).setText("110101199001011234");
        tap(auth, R.id.submit);
        // Name and ID number are filled but no photo is given, so the front-photo check is the one
        // that refuses first.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        pickPhoto(auth, R.id.auth_sfzzm);
        // The slot's hint text hides once the picked photo has been taken in; waiting for that
        // keeps the next submit from racing the photo load.
        awaitTickingThenIdle(() -> auth.findViewById(R.id.auth_sfzzm_tv).getVisibility() == View.GONE);
        tap(auth, R.id.submit);
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(auth, R.id.auth_sfzfm);
        awaitTickingThenIdle(() -> auth.findViewById(R.id.auth_sfzfm_tv).getVisibility() == View.GONE);

        tap(auth, R.id.submit);
        // The submit's reply is stored into the user info later, so the test polls until
        // completeAuth reads 1.
        awaitTickingThenIdle(() -> AppContext.getInstance().getAppPref().getUserInfo().getCompleteAuth() == 1);
        assertEquals("林一", AppContext.getInstance().getAppPref().getUserInfo().getRealName());

        // Settings now shows the user verified, and the screen shows the stored name and ID read-only.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("已认证", ((TextView) again.findViewById(R.id.set_auth)).getText().toString());
        // Built without an intent, this screen has only the stored user info to go on, so its name
        // and ID come from what the submit saved.
        CompleteAuthActivity done = Robolectric.buildActivity(CompleteAuthActivity.class).setup().get();
        assertEquals(View.GONE, done.findViewById(R.id.isauth).getVisibility());
        assertEquals("110101199001011234", ((EditText) done.findViewById(R.id.auth_idcard)).getText().toString());
    }

    @Test
    public void joinUs_opensFromSettings() throws Exception {
        TestSupport.signIn(PHONE);
        TestSupport.restart();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(settings, R.id.txt_add);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(JohnUsActivity.class.getName(), open.getComponent().getClassName());
        JohnUsActivity page = Robolectric.buildActivity(JohnUsActivity.class, open).setup().get();
        assertEquals("创业加盟", ((TextView) page.findViewById(R.id.navigation_bar_title)).getText().toString());
    }
}
