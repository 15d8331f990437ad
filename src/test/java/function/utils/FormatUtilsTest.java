/*
 * Checks formatting helpers across function.utils: the date of a server time shown by a message
 * row, draft times in the current year without their year, today's date parts, play durations,
 * division and rounding, phone masking, and null-safe strings. The tests that build times from
 * Calendar take the year and date from the clock. This makes them hold on any day the test runs.
 */
package function.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.AuditMessageModel;
import com.garvetra.app_brand.ui.message.viewholder.AuditMessageViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void auditMessageShowsTheDayOfItsServerTime() {
        Context context = RuntimeEnvironment.getApplication();
        // The row holds only four TextViews carrying the ids the holder reads, so updateUI runs
        // without inflating the item layout.
        LinearLayout row = new LinearLayout(context);
        for (int id : new int[]{R.id.txt_title, R.id.txt_message_point, R.id.txt_message, R.id.txt_award_time}) {
            TextView text = new TextView(context);
            text.setId(id);
            row.addView(text);
        }
        AuditMessageModel.ListBean item = new AuditMessageModel.ListBean();
        item.createTime = "2026-03-07 12:30:00";
        // The full createTime "2026-03-07 12:30:00" is expected to appear as its date alone,
        // 2026-03-07.
        new AuditMessageViewHolder(row).updateUI(context, item);
        assertEquals("2026-03-07", ((TextView) row.findViewById(R.id.txt_award_time)).getText().toString());
        // getDate reparses the server-format string and writes it in the given pattern.
        assertEquals("2026年03月07日", DateUtils.getDate("2026-03-07 00:00:00", "yyyy年MM月dd日"));
    }

    @Test
    public void draftTimeOfThisYearLosesItsYear() {
        // The year comes from the clock, so the built time is in the current year whenever the
        // test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        long time = TimeUtils.getStringToDate(year + "年03月07日 09:05", "yyyy年MM月dd日 HH:mm");
        assertTrue(TimeUtils.isCurrentYear(time));
        // For the current year getTime drops the year and keeps month, day, hour and minute.
        assertEquals("03月07日 09:05", TimeUtils.getTime(time));
        // A past year such as 2001 is not current, so isCurrentYear gives false.
        assertFalse(TimeUtils.isCurrentYear(TimeUtils.getStringToDate("2001年03月07日 09:05", "yyyy年MM月dd日 HH:mm")));
    }

    @Test
    public void todayComesAsYearMonthDay() {
        String[] today = TimeUtils.getTodayDateTime();
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), Integer.parseInt(today[0]));
        // Calendar.MONTH counts from 0, so 1 is added to compare with the month getTodayDateTime
        // returns.
        assertEquals(now.get(Calendar.MONTH) + 1, Integer.parseInt(today[1]));
        assertEquals(now.get(Calendar.DAY_OF_MONTH), Integer.parseInt(today[2]));
    }

    @Test
    public void playSecondsShowAsMinutesAndSeconds() {
        // 125 s is 2 min 5 s, giving "02:05"; from one hour up an hours field is added, so 3601 s
        // gives "01:00:01".
        assertEquals("02:05", DateUtils.transferTime(125));
        assertEquals("01:00:01", DateUtils.transferTime(3601));
    }

    @Test
    public void numbersAreDividedAndRounded() {
        // 12345 / 10000 = 1.2345, kept to one decimal as "1.2".
        assertEquals("1.2", NumUtils.div("12345", "10000", 1));
        // The fraction of "12.7" is dropped (12, not 13), and text that is not a number gives 0
        // instead of throwing.
        assertEquals(12, NumberUtil.stringToInt("12.7"));
        assertEquals(0, NumberUtil.stringToInt("abc"));
        // 2.25 to one decimal is expected to be 2.3, with the half rounded up; the delta of 0
        // demands an exact match.
        assertEquals(2.3, DoubleUtils.formatDouble1(2.25), 0);
    }

    @Test
    public void phoneNumbersAreMaskedAndNullTextIsEmpty() {
        // The middle four of the eleven digits are replaced with asterisks.
        assertEquals("138****5678", StringUtil.replacePhone("13812345678"));
        assertEquals("", StringUtil.getString(null));
        // An empty string falls back to the default that is passed, just as null falls back to ""
        // in the one-argument form.
        assertEquals("未知", StringUtil.getString("", "未知"));
        assertEquals("a b", StringUtil.getStringTrim("  a b "));
    }
}
