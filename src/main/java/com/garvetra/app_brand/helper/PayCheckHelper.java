/*
 * Gates payment actions on the cached user profile. It requires real-name authentication first,
 * then a payment password, and runs the caller's callback only when both flags are non-zero. The
 * flags come from app preferences, which CommonApiHelper.getUserInfo fills, so the result reflects
 * the last saved profile.
 */
package com.garvetra.app_brand.helper;

import android.content.Context;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.ui.set.CompleteAuthActivity;
import com.garvetra.app_brand.ui.set.password.IdentificationActivity;
import com.garvetra.app_brand.ui.user.model.UserModel;

import function.callback.ICallback;

public class PayCheckHelper {

    private static PayCheckHelper mInstance = null;

    public static PayCheckHelper getInstance() {
        if (mInstance == null) {
            synchronized (PayCheckHelper.class) {
                if (mInstance == null) {
                    mInstance = new PayCheckHelper();
                }
            }
        }
        return mInstance;
    }


    public void checkPayInfo(Context context, ICallback callback) {
        UserModel userInfo = AppContext.getInstance().getAppPref().getUserInfo();
        // With no cached user, no screen opens and the callback is skipped.
        if (userInfo == null) {
            return;
        }
        /***判断实名认证*/
        int completeAuth = userInfo.getCompleteAuth();
        int setPayPwd = userInfo.getSetPayPwd();
        // Checked in order: with completeAuth at 0 the password flag is never examined. A user
        // missing both therefore sees CompleteAuthActivity first.
        if (completeAuth == 0) {
            IntentHelper.startActivity(context, CompleteAuthActivity.class);
        } else if (setPayPwd == 0) {
            IntentHelper.startActivity(context, IdentificationActivity.class);
        } else {
            if (callback != null) {
                callback.callback();
            }
        }


    }
}
