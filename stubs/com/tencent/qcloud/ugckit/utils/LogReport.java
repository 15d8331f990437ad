// Stand-in for Tencent UGCKit (not served): its play statistics report; nothing is sent.
package com.tencent.qcloud.ugckit.utils;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportVodPlaySucc(int event) {
    }

    public void reportVodPlayFail(int event) {
    }
}
