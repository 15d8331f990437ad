package function.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selmevia.foundation.R;

/**
 * What RefreshActivity and RefreshFragment share: the list's arrangement and the empty view.
 */
public final class RefreshHelper {
    /** Rows a full page holds; a shorter page is the last one. */
    public static final int PAGE_SIZE = 10;
    /** One column. */
    public static final int SORT_LIST = 0;
    /** spanCount columns of equal rows. */
    public static final int SORT_GRID = 1;
    /** spanCount columns of rows of their own heights (waterfall). */
    public static final int SORT_STAGGERED = 2;

    private RefreshHelper() {
    }

    public static void arrange(RecyclerView recyclerView, int sortType, int spanCount, int spacingInPixels) {
        if (sortType == SORT_GRID) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        } else if (sortType == SORT_STAGGERED) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (spacingInPixels > 0) {
            recyclerView.addItemDecoration(new SpaceDecoration(spacingInPixels));
        }
    }

    /** Shows the empty view (when the layout has one) while the list has no rows. */
    public static void showEmpty(View emptyView, boolean empty, EmptyMessage message) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty && message != null) {
            ImageView image = emptyView.findViewById(R.id.iv_empty);
            TextView text = emptyView.findViewById(R.id.tv_empty);
            if (image != null && message.getImage() != 0) {
                image.setImageResource(message.getImage());
            }
            if (text != null && message.getMessage() != null) {
                text.setText(message.getMessage());
            }
        }
    }
}
