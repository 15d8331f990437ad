package com.garvetra.app_brand.ui.live.audience;

import java.util.LinkedList;

/**
 * Lets an action through at most counts times within seconds seconds (a sliding window); taps
 * beyond that are refused until the oldest one falls out of the window.
 */
public class TCFrequeControl {
    private int mCounts;
    private long mWindowMs;
    private final LinkedList<Long> mTriggers = new LinkedList<>();

    public void init(int counts, int seconds) {
        mCounts = counts;
        mWindowMs = seconds * 1000L;
        mTriggers.clear();
    }

    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        while (!mTriggers.isEmpty() && now - mTriggers.getFirst() >= mWindowMs) {
            mTriggers.removeFirst();
        }
        if (mTriggers.size() >= mCounts) {
            return false;
        }
        mTriggers.addLast(now);
        return true;
    }
}
