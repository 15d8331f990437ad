// Stand-in for StickyDecoration (not served): a RecyclerView decoration that draws each group's header view above the group's first row, keeps the current one stuck at the top, draws dividers and reports taps on headers.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Asks the listener for each row's group name, reserves groupHeight above the first row of a group
 * and divideHeight above the rest, and paints dividers in those gaps. Over the rows it draws a
 * header at each group start plus one for the top visible row, held at the top padding until the
 * group's last visible row pushes it up, and records every header's rectangle by position. The
 * first draw on each RecyclerView hooks taps; a tap inside a recorded rectangle reports that
 * position and the id of the topmost visible child with an id under it, or -1.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener groupListener;
    private int groupHeight;
    private int groupBackground = 0xFF48BDFF;
    private int divideColor = 0xFFCCCCCC;
    private int divideHeight;
    private boolean cacheEnable;
    private OnGroupClickListener clickListener;
    private final SparseArray<View> viewCache = new SparseArray<>();
    /** Header rectangles drawn last, by the position of the row they head. */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    private final Paint paint = new Paint();
    private RecyclerView attachedTo;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    private String groupName(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        return name != null && (position == 0 || !name.equals(groupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = isFirstInGroup(position) ? groupHeight : groupName(position) != null ? divideHeight : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(divideColor);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (divideHeight > 0 && !isFirstInGroup(position) && groupName(position) != null) {
                c.drawRect(parent.getPaddingLeft(), child.getTop() - divideHeight, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForTaps(parent);
        headerRects.clear();
        String drawnGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            if (name == null || (name.equals(drawnGroup) && !isFirstInGroup(position))) {
                continue;
            }
            drawnGroup = name;
            int top = i == 0 ? Math.max(parent.getPaddingTop(), child.getTop() - groupHeight) : child.getTop() - groupHeight;
            if (i == 0) {
                // The stuck header is pushed up by the next group's header.
                int groupBottom = bottomOfGroup(parent, name);
                top = Math.min(top, groupBottom - groupHeight);
            }
            Rect rect = new Rect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + groupHeight);
            drawHeader(c, parent, position, rect);
            headerRects.put(position, rect);
        }
    }

    private int bottomOfGroup(RecyclerView parent, String name) {
        int bottom = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (name.equals(groupName(parent.getChildAdapterPosition(child)))) {
                bottom = child.getBottom();
            } else if (bottom != Integer.MAX_VALUE) {
                break;
            }
        }
        return bottom;
    }

    private View groupView(RecyclerView parent, int position) {
        View view = cacheEnable ? viewCache.get(position) : null;
        if (view == null) {
            view = groupListener.getGroupView(position);
            if (view == null) {
                return null;
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupHeight));
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), groupHeight);
            if (cacheEnable) {
                viewCache.put(position, view);
            }
        }
        return view;
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, Rect rect) {
        paint.setColor(groupBackground);
        c.drawRect(rect, paint);
        View view = groupView(parent, position);
        if (view != null) {
            c.save();
            c.translate(rect.left, rect.top);
            view.draw(c);
            c.restore();
        }
    }

    private void listenForTaps(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(parent, (int) e.getX(), (int) e.getY());
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    private boolean onTap(RecyclerView parent, int x, int y) {
        for (int i = 0; i < headerRects.size(); i++) {
            Rect rect = headerRects.valueAt(i);
            if (rect.contains(x, y)) {
                if (clickListener != null) {
                    int position = headerRects.keyAt(i);
                    clickListener.onClick(position, tappedChildId(groupView(parent, position), x - rect.left, y - rect.top));
                }
                return true;
            }
        }
        return false;
    }

    private static int tappedChildId(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getId() != View.NO_ID && child.getVisibility() == View.VISIBLE
                        && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    return child.getId();
                }
            }
        }
        return -1;
    }
}
