/*
 * Draws a solid rectangle of a given size and colour below each list row except the last, and
 * reserves the same height there. It is built only through Builder, which defaults to 1 px and
 * opaque light grey. The paint colour and size are fixed once built.
 */
package function.widget.decortion.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A solid divider of {@code size} px and {@code color} between the rows of a vertical list. */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerViewDivider(Builder builder) {
        mSize = builder.size;
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last item gets no space, and nor do views without an adapter position. With 0 items,
        // count - 1 is -1, so nothing gets space.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = mSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Loops over the attached children but the last one. Each bar starts at the child's bottom
        // edge, with no margin added, and spans the width inside the parent's padding.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
        }
    }

    public static class Builder {
        private int size = 1;
        private int color = 0xFFEEEEEE;

        /**
         * The context isn't kept, so the builder holds only size and colour.
         */
        public Builder(Context context) {
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
