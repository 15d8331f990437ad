/*
 * Draws the items of a WheelAdapter at vertical offsets from a float scroll position and turns
 * touch into changes of that position. Drags move the position directly through the
 * GestureDetector, while flings and releases start a ValueAnimator toward a whole index. When the
 * animation ends, settle wraps that index into range, makes it the selected item and tells the
 * listener if it changed. setAdapter and setCurrentItem jump without animation and without
 * notifying. Text size and line spacing together set the item height, which drives scrolling,
 * measuring and drawing alike.
 */
package function.widget.pickerview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Method;

import function.widget.pickerview.adapter.WheelAdapter;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

/**
 * A scrolling wheel of items: drag or fling it, it settles on the item in its middle, which is
 * the current item. An item is shown by its getPickerViewText() when it has one, else toString().
 */
public class WheelView extends View {

    /**
     * Only WRAP changes drawing, insetting both divider lines to the middle two thirds of the
     * width. FILL and CIRCLE both span the full width.
     */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    /**
     * This is the number of rows the measured height holds. onDraw also draws one extra row beyond
     * each side, so rows entering at the edges appear in part.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private ValueAnimator mAnimator;

    private float mTextSize;
    private float mLineSpacingMultiplier = 1.6f;
    private int mGravity = Gravity.CENTER;
    private boolean mCyclic = true;
    private boolean mCenterLabelOnly = true;
    private String mLabel;
    private DividerType mDividerType = DividerType.FILL;
    /** Scroll position in items: 2.0 means item 2 sits in the middle. */
    private float mPosition;
    /**
     * This is the index last settled or set, and it can differ from mPosition while dragging or
     * animating. Only settle, setAdapter and setCurrentItem change it.
     */
    private int mSelected;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default text is 16sp converted to pixels. All sizes below work in pixels.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaintOuter.setColor(0xFFA8A8A8);
        mPaintCenter.setColor(0xFF2A2A2A);
        mPaintDivider.setColor(0xFFD5D5D5);
        // The divider stroke is one density-independent pixel, but never thinner than one pixel.
        mPaintDivider.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        applyTextSize();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching a moving wheel stops it where it is, so a new drag starts from the
                // shown position.
                cancelAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the position and
                // brings later items to the middle.
                scrollBy(distanceY / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A quarter second of fling velocity, counted in rows, is added and then rounded.
                // For example, position 3, velocityY -1000 px/s and a row height of 86.4 px give 3
                // + 2.89, so the target is 6.
                float target = Math.round(mPosition - velocityY * 0.25f / itemHeight());
                animateTo(target);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        cancelAnimation();
        // A new list starts at its first item. Callers that need another position call
        // setCurrentItem afterwards, as both pickers do.
        mPosition = 0;
        mSelected = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        cancelAnimation();
        int count = itemCount();
        // Out-of-range indexes are clamped, so 9 on a five-item list selects 4. No listener call
        // follows.
        mSelected = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        mPosition = mSelected;
        invalidate();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyTextSize();
            requestLayout();
        }
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mPaintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mPaintCenter.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            mLineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        mPaintDivider.setColor(color);
        invalidate();
    }

    /** True: only the middle item carries the label; false: every item does. */
    public void isCenterLabel(boolean centerLabelOnly) {
        mCenterLabelOnly = centerLabelOnly;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    private void applyTextSize() {
        mPaintOuter.setTextSize(mTextSize);
        mPaintCenter.setTextSize(mTextSize);
    }

    private float itemHeight() {
        // The row height is the line spacing plus a fifth of the text size. At 48 px text and the
        // default 1.6, that is 48 × 1.8 = 86.4 px per row.
        return mTextSize * mLineSpacingMultiplier + mTextSize * 0.2f;
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** The text an item shows. */
    private static String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            // Integers are zero-padded to two digits, so 5 shows as 05 and 2024 stays 2024.
            return String.format("%02d", (Integer) item);
        }
        try {
            // getMethod finds only public methods. A missing method, or one that throws, falls
            // back to toString, and a null result shows as empty text.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    private void scrollBy(float items) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        mPosition += items;
        if (!mCyclic) {
            // Non-cyclic drags may overshoot by just under half a row at each end, so rounding
            // still lands on index 0 or count - 1. With five items, the range is -0.4 to 4.4.
            mPosition = Math.max(-0.4f, Math.min(mPosition, count - 0.6f));
        }
        invalidate();
    }

    private void animateTo(float target) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (!mCyclic) {
            target = Math.max(0, Math.min(target, count - 1));
        }
        cancelAnimation();
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        // The duration is 150 ms plus 60 ms per row travelled, capped at 600 ms. Three rows take
        // 330 ms, and seven and a half rows or more take 600 ms.
        mAnimator.setDuration(Math.min(600, 150 + (long) (Math.abs(target - mPosition) * 60)));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPosition = (float) animation.getAnimatedValue();
            invalidate();
        });
        final float end = target;
        // This end callback fires only for a run that finishes, because cancelAnimation removes
        // the listeners before cancelling.
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                settle(end);
            }
        });
        mAnimator.start();
    }

    private void settle(float position) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        int index = Math.round(position);
        // This wraps cyclic positions into range, so -1 with five items becomes 4. It also resets
        // mPosition there, so the position does not grow without bound across spins.
        index = ((index % count) + count) % count;
        mPosition = index;
        invalidate();
        // Settling on the same item, such as after a drag that returns to it, sends no listener
        // call.
        if (index != mSelected) {
            mSelected = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            // Listeners are removed first because cancel would otherwise call onAnimationEnd and
            // settle on an outdated target.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // This check runs after the detector, so a fling, which starts its own animation on
        // ACTION_UP, is not overridden. A plain release snaps to the nearest row.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mAnimator == null) {
            animateTo(Math.round(mPosition));
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // This stops a scrolling parent from taking over the vertical drag once the wheel is
            // touched.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wheel is seven rows tall, so 86.4 px rows give 604 px. With no width bound, it asks
        // for a width of six text sizes.
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (mTextSize * 6);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        float left = 0;
        float right = getWidth();
        if (mDividerType == DividerType.WRAP) {
            left = getWidth() / 6f;
            right = getWidth() * 5 / 6f;
        }
        canvas.drawLine(left, top, right, top, mPaintDivider);
        canvas.drawLine(left, bottom, right, bottom, mPaintDivider);
        if (count == 0) {
            return;
        }
        // The loop reaches one row beyond the visible half on each side. For example, mPosition
        // 2.3 draws i from -2 to 7.
        int first = (int) Math.floor(mPosition) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(mPosition) + VISIBLE_ITEMS / 2 + 1;
        Rect bounds = new Rect();
        for (int i = first; i <= last; i++) {
            int index = i;
            if (mCyclic) {
                // Cyclic wheels repeat the list. i keeps its unwrapped value, so the row's
                // position and highlight still follow the scroll.
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            // Only the row within half a row of the middle uses the centre paint and, by default,
            // the label.
            boolean center = Math.abs(i - mPosition) < 0.5f;
            Paint paint = center ? mPaintCenter : mPaintOuter;
            String text = getContentText(mAdapter.getItem(index));
            if (mLabel != null && (center || !mCenterLabelOnly)) {
                text = text + mLabel;
            }
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Adding half the text bounds height to the baseline centres the glyphs on the row's
            // middle line.
            float y = centerY + (i - mPosition) * itemHeight + bounds.height() / 2f;
            float x;
            int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - paint.measureText(text);
            } else {
                x = (getWidth() - paint.measureText(text)) / 2f;
            }
            canvas.drawText(text, x, y, paint);
        }
    }
}
