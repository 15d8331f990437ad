/*
 * Reserves a gap after every list item but the last and paints a divider drawable into it.
 * getItemOffsets puts the gap below an item when the orientation is VERTICAL and to its right for
 * any other value, and onDraw fills that gap for each attached child but the last. Both methods
 * take the thickness from size(). The two-argument constructor uses a flat light-grey colour; the
 * three-argument one loads a drawable resource.
 */
package function.widget.decortion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A divider drawable between the items of a linear list (below them, or right of them when horizontal). */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        ColorDrawable line = new ColorDrawable(Color.parseColor("#EEEEEE"));
        mDivider = line;
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The thickness is the drawable's intrinsic height (vertical) or width; a ColorDrawable
     * reports -1 for both, so it falls back to 1 px. A null drawable gives 0.
     */
    private int size() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views with no adapter position and the last item get no gap. For example, with 5 items
        // positions 0 to 3 get a gap and 4 gets none; with 0 items count - 1 is -1, so no position
        // gets one.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Starting below the bottom margin puts the divider exactly in the offset reserved
                // under the item. It spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
