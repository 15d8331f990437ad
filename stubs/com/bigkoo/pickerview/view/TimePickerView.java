// Stand-in for Android-PickerView (not served): year/month/day/hour/minute/second wheels (those setType turns on) within the range; returnData reports the date on the wheels.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.garvetra.app_brand.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options, R.id.timepicker);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        current.set(Calendar.MILLISECOND, 0);
        clampToRange();
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int index = i;
                wheels[i] = addWheel(options.labels[i]);
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(index, newVal));
            }
        }
        refreshWheels();
    }

    private void onWheel(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day valid for the new month, e.g. 31 March -> February gives 28 or 29.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, field == Calendar.MONTH ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clampToRange();
        refreshWheels();
    }

    private void clampToRange() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        // The month, day, hour, minute and second wheels always span their full range here, even
        // in the first or last year of the range, and clampToRange pulls back a value outside it;
        // the library instead narrows those wheels at the range's ends.
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(FIELDS[i] == Calendar.MONTH ? current.get(Calendar.MONTH) + 1 : current.get(FIELDS[i]));
            }
        }
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }
}
