// Stand-in for XPopupExt (not served): a bottom popup with province, city and area wheels (android NumberPicker) over res/raw/xpopupext_cities.json.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityPickerPopup extends BottomPopupView {
    private CityPickerListener cityPickerListener;
    private JSONArray provinces;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker areaWheel;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.cityPickerListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        provinces = readCities();
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = button("取消", 0xFF666666);
        TextView confirm = button("确定", 0xFF1E88E5);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        confirm.setGravity(Gravity.END);
        box.addView(bar);
        LinearLayout wheels = new LinearLayout(getContext());
        provinceWheel = wheel(wheels);
        cityWheel = wheel(wheels);
        areaWheel = wheel(wheels);
        box.addView(wheels);
        getPopupContentView().addView(box);

        fill(provinceWheel, names(provinces));
        provinceWheel.setOnValueChangedListener((p, o, n) -> onWheelChanged(true));
        cityWheel.setOnValueChangedListener((p, o, n) -> onWheelChanged(false));
        areaWheel.setOnValueChangedListener((p, o, n) -> notifyChange());
        onWheelChanged(true);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (cityPickerListener != null) {
                cityPickerListener.onCityConfirm(selected(provinceWheel), selected(cityWheel), selected(areaWheel), v);
            }
            dismiss();
        });
    }

    private void onWheelChanged(boolean provinceChanged) {
        try {
            JSONArray cities = provinces.getJSONObject(provinceWheel.getValue()).getJSONArray("city");
            if (provinceChanged) {
                fill(cityWheel, names(cities));
            }
            fill(areaWheel, cities.getJSONObject(cityWheel.getValue()).getJSONArray("area"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notifyChange();
    }

    private void notifyChange() {
        if (cityPickerListener != null) {
            cityPickerListener.onCityChange(selected(provinceWheel), selected(cityWheel), selected(areaWheel));
        }
    }

    private static String selected(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    private static JSONArray names(JSONArray items) {
        JSONArray names = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            names.put(items.optJSONObject(i).optString("name"));
        }
        return names;
    }

    private static void fill(NumberPicker wheel, JSONArray values) {
        String[] shown = new String[values.length()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = values.optString(i);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(0);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private JSONArray readCities() {
        try (InputStream in = getResources().openRawResource(R.raw.xpopupext_cities)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city list unreadable", e);
        }
    }
}
