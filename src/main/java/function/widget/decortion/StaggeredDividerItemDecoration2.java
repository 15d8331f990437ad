/*
 * Spaces the cells of a staggered grid by an interval given in dp, converted to px once in the
 * constructor. The full interval is used between cells, at the sides, above the first row and
 * below every cell.
 */
package function.widget.decortion;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** {@code interval} dp between the cells of a staggered grid of {@code spanCount} columns and at its sides. */
public class StaggeredDividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int mInterval;
    private final int mSpanCount;

    public StaggeredDividerItemDecoration2(Context context, int interval, int spanCount) {
        mInterval = Math.round(interval * context.getResources().getDisplayMetrics().density);
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The assigned span index replaces position % spanCount whenever the layout manager is
        // staggered, since items there don't fill columns in order.
        int column = position % mSpanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With an interval of 9 px and 2 columns, column 0 gets 9 left and 4 right, and column 1
        // gets 5 and 9, so the middle gap is 9.
        outRect.left = mInterval - column * mInterval / mSpanCount;
        outRect.right = (column + 1) * mInterval / mSpanCount;
        // Only the first spanCount positions get a top gap, which is taken as the first row.
        if (position < mSpanCount) {
            outRect.top = mInterval;
        }
        outRect.bottom = mInterval;
    }
}
