/*
 * Checks the double back-press exit of DoubleClickExitUtils on a bare activity. A first press
 * shows a toast and leaves the activity running. A second press within two seconds finishes it,
 * and a press after that only warns again. Robolectric's paused clock is moved with
 * ShadowSystemClock, so the gap between the two presses is exact.
 */
package function.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DoubleClickExitUtilsTest {

    /**
     * One ACTION_DOWN back event is reused for every press, and onKeyDown also receives the key
     * code on its own.
     */
    private final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void secondBackWithinTwoSecondsFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleClickExitUtils exit = new DoubleClickExitUtils(activity);
        // The first press returns true, consuming the key, yet does not finish the activity.
        assertTrue(exit.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 1500 ms falls inside the two-second window, so the next press finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        assertTrue(exit.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsOnlyWarnsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DoubleClickExitUtils exit = new DoubleClickExitUtils(activity);
        exit.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // 2500 ms falls outside the window, so the next press counts as a new first press and the
        // activity stays open.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        exit.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
    }
}
