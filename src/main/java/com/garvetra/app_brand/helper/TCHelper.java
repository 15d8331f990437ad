/*
 * Stateless static helper with one method that accepts an Activity.
 */
package com.garvetra.app_brand.helper;

import android.app.Activity;

public class TCHelper {

    public static void addLiveRoomListener(Activity mActivity){
    }

}
