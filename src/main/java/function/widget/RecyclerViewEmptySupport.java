/*
 * Keeps a separate empty view and this list showing by turns: the empty view while the adapter has
 * no rows, the list otherwise. An observer on the current adapter calls updateEmptyView on full
 * changes, inserts and removals. setAdapter moves that observer from the old adapter to the new
 * one, and setEmptyView recomputes at once. Nothing is toggled until an empty view has been set.
 */
package function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an empty view in its place while its adapter has no rows.
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    private View mEmptyView;
    /**
     * Only notifications that can change the row count are handled; range changes and moves keep
     * the count as it was.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering the previous adapter first keeps a replaced adapter from still toggling
        // this view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Also runs for a null adapter, which counts as empty, so the empty view shows and the
        // list hides.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        // For example, 0 rows shows the empty view and sets the list GONE; 3 rows does the
        // reverse.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
