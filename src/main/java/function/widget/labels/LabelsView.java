/*
 * Shows each item as a TextView and lets taps toggle any number of them. setLabels builds one
 * label per item in order, so child index, data index and position all match. A tap updates
 * mSelects, restyles the label and then tells the listener. Measuring and layout are handed to
 * TagCloudLayout.FlowLayouts with an 8 dp gap, and setOnInterceptTouch can swallow all touches.
 */
package function.widget.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import function.widget.tag.TagCloudLayout;

/**
 * Selectable labels in wrapping lines: a tap toggles a label (any number may be selected) and
 * tells the listener. {@link #setOnInterceptTouch} makes it read-only.
 */
public class LabelsView extends ViewGroup {

    /**
     * Returns a label's text. Without a provider, String.valueOf(data) is shown instead, so a null
     * item reads "null".
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFF6582;

    /**
     * Index i here is child i. mSelects holds selected positions in the order they were selected,
     * without duplicates because setSelected checks first.
     */
    private final List<Object> mData = new ArrayList<>();
    private final List<Integer> mSelects = new ArrayList<>();
    private OnLabelSelectChangeListener mListener;
    private boolean mInterceptTouch;
    private final int mGap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Each call drops all labels, data and selections first, and a null list leaves the view
     * empty.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mData.clear();
        mSelects.clear();
        if (labels == null) {
            return;
        }
        int padH = Math.round(12 * getResources().getDisplayMetrics().density);
        int padV = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(padH, padV, padH, padV);
            label.setText(provider == null ? String.valueOf(data) : provider.getLabelText(label, i, data));
            final int position = i;
            // The position is captured per label; it stays right because labels are only ever
            // rebuilt all together.
            label.setOnClickListener(v -> toggle(position));
            mData.add(data);
            addView(label);
            // Every new label starts in the unselected style.
            showSelected(label, false);
        }
    }

    private void toggle(int position) {
        // The new state is the opposite of the position's current membership in mSelects.
        boolean select = !mSelects.contains(position);
        setSelected(position, select);
        if (mListener != null) {
            mListener.onLabelSelectChange((TextView) getChildAt(position), mData.get(position), select, position);
        }
    }

    private void setSelected(int position, boolean select) {
        if (select && !mSelects.contains(position)) {
            mSelects.add(position);
        } else if (!select) {
            // remove(Integer) removes by value; remove(int) would remove by index and drop the
            // wrong entry.
            mSelects.remove(Integer.valueOf(position));
        }
        showSelected((TextView) getChildAt(position), select);
    }

    private void showSelected(TextView label, boolean select) {
        label.setSelected(select);
        label.setTextColor(select ? COLOR_SELECTED : COLOR_NORMAL);
        // Each call creates a new rounded background: a pink tint with a pink 1 px stroke when
        // selected, plain light grey otherwise.
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        bg.setColor(select ? 0x1AFF6582 : 0xFFF5F5F5);
        bg.setStroke(1, select ? COLOR_SELECTED : 0xFFF5F5F5);
        label.setBackground(bg);
    }

    /** Selects the labels at these positions (the others are cleared). */
    public void setSelects(List<Integer> positions) {
        // Positions outside the child range are ignored. This path doesn't call the listener.
        for (int i = 0; i < getChildCount(); i++) {
            setSelected(i, positions != null && positions.contains(i));
        }
    }

    /** Positions of the selected labels, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        // A copy is returned, so callers can't change the selection through it.
        return new ArrayList<>(mSelects);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mListener = listener;
    }

    /** True: the labels can't be tapped (a read-only form). */
    public void setOnInterceptTouch(boolean intercept) {
        mInterceptTouch = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event while read-only keeps the labels' click listeners from seeing
        // any tap.
        return mInterceptTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the intercepted events here, so nothing below reacts.
        return mInterceptTouch || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always the spec's size. The height is the content height that
        // FlowLayouts.measure returns, limited by the height spec through resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(
                TagCloudLayout.FlowLayouts.measure(this, widthMeasureSpec, heightMeasureSpec, mGap), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The labels are laid out in rows across the view's own width, r - l, using the same gap
        // as measuring.
        TagCloudLayout.FlowLayouts.layout(this, r - l, mGap);
    }
}
