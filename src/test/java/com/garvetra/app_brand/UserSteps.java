package com.garvetra.app_brand;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

/** A user's steps from the program's start: the launcher's sign-in, the screens the app opens, a picture from the gallery. */
public final class UserSteps {
    private UserSteps() {
    }

    /**
     * On a device with a location fix (杭州, 湖滨) whose user allows what the app asks for: launcher → sign-in screen: phone, 获取验证码, the SMS code the
     * stand-in sent, the privacy tick, 登录; returns the screen the app routes to.
     */
    public static Activity signIn(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2590);
        here.setLongitude(120.1640);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        // Screens started before (a sign-out's sign-in screen) are behind us.
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        tapClearingDebounce(login.findViewById(R.id.tv_code));
        awaitWithClock(100, "the SMS code", () -> BackendServer.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(BackendServer.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tapClearingDebounce(login.findViewById(R.id.btn_login));
        return next();
    }

    /**
     * {@link #signIn} of a user account (a new phone is one: the entrance choice it is offered is left), then
     * {@link #start}: the user side's main screen.
     */
    public static Activity home(String phone) {
        signIn(phone);
        return start();
    }

    /** The program's start: the launcher and the screen it opens (the permission asks it makes are answered by the system). */
    public static Activity start() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity screen = next();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return screen;
    }

    /** Waits for the screen the app starts next and opens it. */
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        awaitWithClock(100, "the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the screen from opener's last startActivityForResult; {@link #returnTo} hands its result back. */
    public static Activity nextForResult(Activity opener) {
        Intent intent = shadowOf(opener).peekNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(intent);
    }

    /** The screen from {@link #nextForResult} finished: its result goes back to opener. */
    public static void returnTo(Activity opener, Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleFor(300);
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            // What the screen loads as it opens comes in, as a user waits for it.
            TestSupport.until(() -> false, 800, () -> idleFor(100));
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a picture slot, 从相册选择 in the sheet that opens (if one does), and the gallery (the device's part) returns one
     * 800×800 picture; lets the screen's upload end.
     */
    public static void pickPicture(FragmentActivity screen, int slot) throws IOException, ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        tapClearingDebounce(screen.findViewById(slot));
        idleFor(300);
        View fromGallery = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            fromGallery = f.getView() != null && f.getView().findViewById(R.id.tv_choose_pic) != null
                    ? f.getView().findViewById(R.id.tv_choose_pic) : fromGallery;
        }
        if (fromGallery != null) {
            tapClearingDebounce(fromGallery);
        }
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload (OSS SDK threads, then the main looper) ends within this time.
        TestSupport.until(() -> false, 1500, () -> idleFor(100));
    }
}
