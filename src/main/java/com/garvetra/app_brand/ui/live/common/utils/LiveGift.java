package com.garvetra.app_brand.ui.live.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;

import function.utils.imageloader.ImageLoader;

/**
 * Shows sent gifts in a live room as rows that slide into the gift group: who sent which gift to
 * whom and how many in a row. The same sender sending the same gift again while its row is
 * showing counts it up; a row leaves SHOW_TIME after its last gift.
 */
public class LiveGift {
    /** Rows on screen at most; a new row pushes out the oldest. */
    private static final int MAX_ROWS = 3;
    private static final long SHOW_TIME = 3000;
    private static final long CHECK_INTERVAL = 1000;

    private final Activity mActivity;
    private final LinearLayout mGiftGroup;
    /** The count a new row starts from; its first gift shows this plus one. */
    private final int mStartCount;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mClearTask = this::clearTiming;
    private Animation mInAnim;
    private Animation mOutAnim;
    private boolean mTiming;

    public LiveGift(Activity activity, LinearLayout giftGroup, String startCount) {
        mActivity = activity;
        mGiftGroup = giftGroup;
        int count = 0;
        try {
            count = Integer.parseInt(startCount);
        } catch (NumberFormatException ignored) {
        }
        mStartCount = count;
    }

    public void initAnim() {
        mInAnim = AnimationUtils.loadAnimation(mActivity, R.anim.gift_in);
        mOutAnim = AnimationUtils.loadAnimation(mActivity, R.anim.gift_out);
    }

    /**
     * Removes the rows whose time is up and, while rows are left, checks again a second later.
     */
    public void clearTiming() {
        mHandler.removeCallbacks(mClearTask);
        mTiming = false;
        long now = System.currentTimeMillis();
        for (int i = mGiftGroup.getChildCount() - 1; i >= 0; i--) {
            View row = mGiftGroup.getChildAt(i);
            Object shownAt = row.getTag(R.id.gift_show_time);
            if (shownAt instanceof Long && now - (Long) shownAt >= SHOW_TIME) {
                removeRow(row);
            }
        }
        if (mGiftGroup.getChildCount() > 0) {
            mTiming = true;
            mHandler.postDelayed(mClearTask, CHECK_INTERVAL);
        }
    }

    public void showGift(String giftName, String giftImage, String senderName, String senderAvatar, String receiverName) {
        String key = senderName + "|" + giftName;
        View row = null;
        for (int i = 0; i < mGiftGroup.getChildCount(); i++) {
            View child = mGiftGroup.getChildAt(i);
            if (TextUtils.equals(key, (String) child.getTag(R.id.gift_key))) {
                row = child;
                break;
            }
        }
        if (row == null) {
            if (mGiftGroup.getChildCount() >= MAX_ROWS) {
                removeRow(mGiftGroup.getChildAt(0));
            }
            row = LayoutInflater.from(mActivity).inflate(R.layout.item_live_gift, mGiftGroup, false);
            row.setTag(R.id.gift_key, key);
            row.setTag(R.id.gift_count, mStartCount);
            ImageLoader.loadImage(mActivity, (ImageView) row.findViewById(R.id.iv_gift_sender), senderAvatar, R.mipmap.default_nor_avatar);
            ((TextView) row.findViewById(R.id.tv_gift_sender)).setText(senderName);
            ((TextView) row.findViewById(R.id.tv_gift_name)).setText("送给" + receiverName + " " + giftName);
            ImageLoader.loadImage(mActivity, (ImageView) row.findViewById(R.id.iv_gift_image), giftImage);
            mGiftGroup.addView(row);
            if (mInAnim != null) {
                row.startAnimation(mInAnim);
            }
        }
        int count = (Integer) row.getTag(R.id.gift_count) + 1;
        row.setTag(R.id.gift_count, count);
        row.setTag(R.id.gift_show_time, System.currentTimeMillis());
        ((TextView) row.findViewById(R.id.tv_gift_count)).setText("x" + count);
        if (!mTiming) {
            mTiming = true;
            mHandler.postDelayed(mClearTask, CHECK_INTERVAL);
        }
    }

    private void removeRow(View row) {
        row.clearAnimation();
        mGiftGroup.removeView(row);
        if (mOutAnim != null) {
            row.startAnimation(mOutAnim);
        }
    }
}
