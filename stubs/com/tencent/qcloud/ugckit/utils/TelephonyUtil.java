// Stand-in for Tencent UGCKit (not served): its phone-call watcher; no call state is watched here.
package com.tencent.qcloud.ugckit.utils;

public class TelephonyUtil {
    private static final TelephonyUtil INSTANCE = new TelephonyUtil();
    private OnTelephoneListener listener;

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        this.listener = listener;
    }

    public void initPhoneListener() {
    }

    public void uninitPhoneListener() {
        listener = null;
    }

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }
}
