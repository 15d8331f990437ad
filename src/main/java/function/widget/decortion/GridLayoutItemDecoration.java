/*
 * Spaces a grid's cells by a dp gap, with none at the outer edges, by giving each column its share
 * of every gap.
 */
package function.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** {@code spacing} dp between the cells of a grid of {@code spanCount} columns, none at the edges. */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacingDp;
    private final int mSpanCount;

    public GridLayoutItemDecoration(int spacing, int spanCount) {
        mSpacingDp = spacing;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Converted from dp to px on each call, using the view's display density.
        int spacing = Math.round(mSpacingDp * view.getResources().getDisplayMetrics().density);
        int column = position % mSpanCount;
        // With spacing 10 px and 3 columns: column 0 gets 0 left and 7 right, column 1 gets 3 and
        // 4, column 2 gets 6 and 0. Each inner gap is therefore 10 and both edges are 0.
        outRect.left = column * spacing / mSpanCount;
        outRect.right = spacing - (column + 1) * spacing / mSpanCount;
        // Only rows after the first get a top gap.
        if (position >= mSpanCount) {
            outRect.top = spacing;
        }
    }
}
