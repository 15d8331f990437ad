/*
 * Builds one child per adapter position and places the children in rows that wrap at the available
 * width, with a 6 dp gap between items and between rows. setAdapter moves the data observer to the
 * new adapter and rebuilds the children, and any later change notice rebuilds them all again.
 * Measuring and layout are delegated to FlowLayouts, whose two methods apply the same wrap rule to
 * the measured widths. As a result, the rows placed in onLayout match the height reported in
 * onMeasure.
 */
package function.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/** Lays the adapter's views out left to right, wrapping to new lines, with a small gap. */
public class TagCloudLayout extends ViewGroup {

    private ListAdapter mAdapter;
    private final int mGap;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is rounded to whole pixels, for example 18 px at density 3.
        mGap = Math.round(6 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering first stops the old adapter's changes from rebuilding this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        bindViews();
    }

    private void bindViews() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // No views are reused: each rebuild asks the adapter for fresh views with a null
            // convertView.
            addView(mAdapter.getView(i, null, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout always takes the full offered width. Its height is what the rows need,
        // limited by the height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(FlowLayouts.measure(this, widthMeasureSpec, heightMeasureSpec, mGap), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowLayouts.layout(this, r - l, mGap);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When added, children with other params are converted through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }

    /** Flow measuring and layout shared by the tag and label views. */
    public static final class FlowLayouts {

        private FlowLayouts() {
        }

        /** Measures the children and returns the height their lines need. */
        public static int measure(ViewGroup parent, int widthSpec, int heightSpec, int gap) {
            // Rows are measured against the content width, with padding excluded.
            int maxWidth = MeasureSpec.getSize(widthSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
            int x = 0;
            int lineHeight = 0;
            int height = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), lp.height));
                int cw = child.getMeasuredWidth();
                // A child that does not fit starts a new row unless it is first in its row, so an
                // over-wide child still gets a row of its own. With a width of 300, a gap of 10
                // and children 120 wide, the third child starts row two, since 260 + 120 > 300.
                if (x > 0 && x + cw > maxWidth) {
                    height += lineHeight + gap;
                    x = 0;
                    lineHeight = 0;
                }
                // x includes the gap after each child, so the fit test also counts the gap before
                // the next child.
                x += cw + gap;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            // The last row is added here, since only wraps add rows inside the loop. No visible
            // children gives just the padding.
            return height + lineHeight + parent.getPaddingTop() + parent.getPaddingBottom();
        }

        public static void layout(ViewGroup parent, int width, int gap) {
            int maxRight = width - parent.getPaddingRight();
            int x = parent.getPaddingLeft();
            int y = parent.getPaddingTop();
            int lineHeight = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                // This applies the same rule as measure, with x shifted by the left padding, so
                // rows break at the same children.
                if (x > parent.getPaddingLeft() && x + cw > maxRight) {
                    x = parent.getPaddingLeft();
                    y += lineHeight + gap;
                    lineHeight = 0;
                }
                child.layout(x, y, x + cw, y + ch);
                x += cw + gap;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
    }
}
