/*
 * Shows a date on six numeric wheels whose indexes map to calendar fields. The year is an offset
 * from startYear, the month is the zero-based Calendar month, the day is the day minus one, and
 * hour, minute and second are themselves. The constructor sets the fixed wheel ranges and rebuilds
 * the day wheel whenever year or month changes, so its length follows the month. setDate and
 * getDate both pass through clamp, which pulls a date back into the builder's start and end,
 * comparing whole days unless limitHm is set.
 */
package function.widget.pickerview.view;

import android.view.View;

import com.garvetra.app_brand.R;

import java.util.Calendar;
import java.util.Date;

import function.widget.pickerview.adapter.NumericWheelAdapter;
import function.widget.pickerview.configure.PickerOptions;

/**
 * Picks a date and time on up to six wheels (year, month, day, hour, minute, second, as the
 * builder's type says). The result stays within the builder's range.
 */
public class TimePickerView extends BasePickerView {

    private final WheelView[] wheels = new WheelView[6];
    private View content;
    private int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        content = initContent(R.layout.pickerview_time, R.id.timepicker, R.layout.pickerview_time_wheels);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            wheels[i] = content.findViewById(ids[i]);
            styleWheel(wheels[i]);
            // The year wheel never wraps. Month, day and time wheels wrap when cyclic is set.
            wheels[i].setCyclic(options.cyclic && i > 0);
            wheels[i].setLabel(options.timeLabels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        // Without a start or end, the year wheel spans 1900 to 2100. Math.max keeps at least one
        // year when the end year is earlier than the start year.
        startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, Math.max(startYear, endYear)));
        // Month entries show 1 to 12, while their index 0 to 11 equals Calendar.MONTH, so setDate
        // and getDate need no conversion.
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Turns the wheels to {@code date}. */
    private void setDate(Calendar date) {
        // clamp changes its argument, so it works on a clone and the caller's Calendar stays as it
        // was.
        Calendar c = clamp((Calendar) date.clone());
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        // The day wheel has no adapter until updateDays runs, and setCurrentItem clamps to the
        // adapter length, so the day must be set after this call.
        updateDays();
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear drops the current time and other fields, so getActualMaximum judges only the
        // chosen year and month. For example, February 2024 gives 29.
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Replacing the adapter resets the selection to 0, so the old day index is read first and
        // reapplied within the new length. For example, the 31st (index 30) moving to a 30-day
        // month lands on index 29, the 30th.
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    /** The date the wheels show, within the range; fields of hidden wheels are zero (month/day one). */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        // clear also zeroes the milliseconds, so the returned date has none.
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(),
                mOptions.type[1] ? wheels[1].getCurrentItem() : 0,
                mOptions.type[2] ? wheels[2].getCurrentItem() + 1 : 1,
                mOptions.type[3] ? wheels[3].getCurrentItem() : 0,
                mOptions.type[4] ? wheels[4].getCurrentItem() : 0,
                mOptions.type[5] ? wheels[5].getCurrentItem() : 0);
        return clamp(c).getTime();
    }

    private Calendar clamp(Calendar c) {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        if (start != null) {
            Calendar min = (Calendar) start.clone();
            // Without limitHm, only the day counts: the bound widens to midnight of the start day.
            // With a start of 14:30, any time on that day passes, while with limitHm set, 08:00 on
            // that day becomes 14:30.
            if (!mOptions.limitHm) {
                min.set(Calendar.HOUR_OF_DAY, 0);
                min.set(Calendar.MINUTE, 0);
                min.set(Calendar.SECOND, 0);
            }
            min.set(Calendar.MILLISECOND, 0);
            if (c.before(min)) {
                c.setTimeInMillis(min.getTimeInMillis());
            }
        }
        if (end != null) {
            Calendar max = (Calendar) end.clone();
            // The matching end bound widens to 23:59:59 of the end day. Its milliseconds are kept
            // from endDate.
            if (!mOptions.limitHm) {
                max.set(Calendar.HOUR_OF_DAY, 23);
                max.set(Calendar.MINUTE, 59);
                max.set(Calendar.SECOND, 59);
            }
            if (c.after(max)) {
                c.setTimeInMillis(max.getTimeInMillis());
            }
        }
        return c;
    }

    @Override
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getDate(), content);
        }
    }
}
