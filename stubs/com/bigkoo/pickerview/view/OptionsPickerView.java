// Stand-in for Android-PickerView (not served): a one-column option picker; returnData reports the row on the wheel.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.garvetra.app_brand.R;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options, R.id.optionspicker);
        wheel = addWheel(options.labels[0]);
    }

    public void setPicker(List<T> optionsItems) {
        String[] shown = new String[optionsItems.size()];
        for (int i = 0; i < shown.length; i++) {
            // Rows show String.valueOf of each item, while the library uses getPickerViewText for
            // items that implement its IPickerViewData.
            shown[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, shown.length - 1));
        wheel.setDisplayedValues(shown.length == 0 ? null : shown);
        wheel.setValue(0);
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
        }
    }
}
