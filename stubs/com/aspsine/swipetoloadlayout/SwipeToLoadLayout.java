// Stand-in for SwipeToLoadLayout (not served): lays out its swipe_target child (header/footer above and below it); pulling down at the top refreshes, pulling up at the bottom loads more, each calling its listener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.garvetra.app_brand.R;

/**
 * Header and footer are only moved here: their SwipeTrigger callbacks (prepare, move, release,
 * complete, reset), which the real layout calls, are never called.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    /** How far the target is moved: down while refreshing, up (negative) while loading more. */
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final int triggerDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** true shows the header and calls the refresh listener; false hides it again. */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        moveTo(refresh ? Math.max(height(header), triggerDistance) : 0);
        if (refresh && refreshListener != null) {
            post(refreshListener::onRefresh);
        }
    }

    /** true shows the footer and calls the load-more listener; false hides it again. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore) {
            return;
        }
        loadingMore = loadMore;
        moveTo(loadMore ? -Math.max(height(footer), triggerDistance) : 0);
        if (loadMore && loadMoreListener != null) {
            post(loadMoreListener::onLoadMore);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findViewById(R.id.swipe_refresh_header);
        target = findViewById(R.id.swipe_target);
        footer = findViewById(R.id.swipe_load_more_footer);
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != header && getChildAt(i) != footer) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - height(header), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            int bottom = top + (target != null ? target.getMeasuredHeight() : 0);
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + height(footer));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loadingMore && target != null) {
            float dy = ev.getY() - downY;
            // Pulling is allowed only when the matching listener is set, and there are no
            // setRefreshEnabled or setLoadMoreEnabled switches, which the real layout has.
            dragging = (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1))
                    || (dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !loadingMore) {
                    float dy = (ev.getY() - downY) / 2;
                    moveTo((int) (refreshListener == null ? Math.min(dy, 0) : loadMoreListener == null ? Math.max(dy, 0) : dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && !loadingMore) {
                    if (offset >= triggerDistance) {
                        setRefreshing(true);
                    } else if (offset <= -triggerDistance) {
                        setLoadingMore(true);
                    } else {
                        moveTo(0);
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Jumps straight to the new offset, where the real layout animates each move with a scroller.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }
}
