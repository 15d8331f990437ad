/*
 * A text view used as a countdown button. startCountDown remembers the current text, disables the
 * view and runs a CountDownTimer that rewrites the text as prefix + units left + suffix on each
 * tick. Finishing, cancelling through a new start, or detaching from the window all restore the
 * saved text and re-enable the view. mTimer is non-null exactly while a countdown runs.
 */
package function.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * A text button that counts down: while counting it shows prefix + remaining + suffix and cannot
 * be pressed; at the end its own text and state come back.
 */
public class CountDownTextView extends AppCompatTextView {
    private String mPrefix = "";
    private String mSuffix = "";
    /**
     * The length of one step; its value in milliseconds sets both the total duration and the tick
     * interval.
     */
    private TimeUnit mIntervalUnit = TimeUnit.SECONDS;
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        mPrefix = prefix == null ? "" : prefix;
        mSuffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        mIntervalUnit = unit;
        return this;
    }

    /** Counts time units of the interval unit down to zero, one per unit. */
    public void startCountDown(long time) {
        // Stopping a running countdown first restores the normal text, so the text saved next is
        // never a countdown string.
        cancelCountDown();
        mNormalText = getText();
        setEnabled(false);
        final long stepMillis = mIntervalUnit.toMillis(1);
        // Shows the full count at once rather than waiting for the first tick.
        setText(mPrefix + time + mSuffix);
        // Total duration is time steps, e.g. 60 with SECONDS gives 60000 ms and a tick every 1000
        // ms; a time of 0 finishes almost immediately.
        mTimer = new CountDownTimer(time * stepMillis, stepMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole steps, so timer drift never shows one too
                // few, e.g. 58990 ms left gives (58990 + 999) / 1000 = 59.
                long left = (millisUntilFinished + stepMillis - 1) / stepMillis;
                setText(mPrefix + left + mSuffix);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mNormalText);
                setEnabled(true);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mNormalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops ticks on a view that is no longer shown and restores its
        // normal state.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mNormalText);
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }
}
