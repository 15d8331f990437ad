/*
 * Spaces a grid's cells by a fixed px gap, splitting each gap between the two neighbouring
 * columns. With includeEdge the outer edges get the full gap as well.
 */
package function.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of {@code spacing} px between the cells of a grid of {@code spanCount} columns;
 * with {@code includeEdge} also around the outer edge.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With spacing 10 and 3 columns: column 0 gets 10 left and 3 right, column 1 gets 7
            // and 6, column 2 gets 4 and 10. Inner gaps are 3+7 and 6+4, both 10, and the edges
            // are 10.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            // The first row takes the top edge; every row takes a bottom gap, so the last row also
            // ends with a full gap.
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Without edges, each column gets the left and right shares that leave 0 at both sides
            // and the full gap between columns.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
