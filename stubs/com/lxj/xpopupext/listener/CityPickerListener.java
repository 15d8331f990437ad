// Stand-in for XPopupExt (not served): told of the province, city and area as the wheels turn and when confirmed.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    void onCityConfirm(String province, String city, String area, View v);

    void onCityChange(String province, String city, String area);
}
