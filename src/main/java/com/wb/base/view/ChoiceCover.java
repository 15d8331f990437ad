package com.wb.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A frame one thumbnail wide (setMinInterval) over a strip of video frames; dragging moves it and
 * reports its left and right edges.
 */
public class ChoiceCover extends View {

    public interface OnScrollBorderListener {
        void OnScrollBorder(float left, float right);

        void onScrollStateChange();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mInterval;
    private float mLeft;
    private float mDownX;
    private float mDownLeft;
    private OnScrollBorderListener mListener;

    public ChoiceCover(Context context) {
        this(context, null);
    }

    public ChoiceCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#FF6582"));
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setMinInterval(int interval) {
        mInterval = interval;
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = mInterval > 0 ? mInterval : getHeight();
        float half = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(mLeft + half, half, mLeft + width - half, getHeight() - half, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = mInterval > 0 ? mInterval : getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownLeft = mLeft;
                return true;
            case MotionEvent.ACTION_MOVE:
                mLeft = Math.max(0, Math.min(getWidth() - width, mDownLeft + event.getX() - mDownX));
                invalidate();
                if (mListener != null) {
                    mListener.OnScrollBorder(mLeft, mLeft + width);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onScrollStateChange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
