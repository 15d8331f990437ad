/*
 * Spaces the cells of a grid or staggered grid by a dp gap on every side, with the full gap at the
 * outer edges, the first row's top and each row's bottom.
 */
package function.widget.decortion;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** {@code space} dp around the cells of a (staggered) grid of {@code spanCount} columns. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpaceDp;
    private final int mSpanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        mSpaceDp = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // dp are converted to px on each call from the view's display density.
        int space = Math.round(mSpaceDp * view.getResources().getDisplayMetrics().density);
        int column = position % mSpanCount;
        // In a staggered grid an item's column isn't position % spanCount, so the span index the
        // layout manager assigned is used instead.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With space 12 and 3 columns, left/right are 12/4, 8/8 and 4/12, so every gap is 12. The
        // first row is still judged by adapter position.
        outRect.left = space - column * space / mSpanCount;
        outRect.right = (column + 1) * space / mSpanCount;
        if (position < mSpanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
