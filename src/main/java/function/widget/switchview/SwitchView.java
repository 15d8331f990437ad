/*
 * Holds an on/off state that only a tap can change. The constructor installs a click handler that
 * flips the state, redraws and then calls the listener, so isChecked inside onClick already gives
 * the new state. The switch measures to 48 by 28 dp unless the parent sets a size. It draws a
 * rounded track with a knob at the end that matches the state.
 */
package function.widget.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a tap flips it and tells the listener. */
public class SwitchView extends View {

    public interface OnClickCheckedListener {
        void onClick();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnClickCheckedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        super.setOnClickListener(v -> {
            setChecked(!mChecked);
            if (mListener != null) {
                mListener.onClick();
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    private void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps these defaults only when the parent leaves the size open.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        mPaint.setColor(mChecked ? 0xFFFF6582 : 0xFFDDDDDD);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        float cx = mChecked ? w - r : r;
        // The knob radius is 0.4 of the height, for example 11.2 dp at 28 dp. This leaves a margin
        // of a tenth of the height inside the track.
        canvas.drawCircle(cx, r, r - h * 0.1f, mPaint);
    }
}
