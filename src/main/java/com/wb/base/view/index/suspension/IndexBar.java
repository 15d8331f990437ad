/*
 * Keeps a column of index letters drawn in equal cells down the view's padded height, and turns a
 * touch into one of those letters. setmSourceDatas sorts the caller's list in place and, when
 * setNeedRealIndex(true) was set before it, replaces the letters with those found in the data. A
 * touch shows the letter in the hint view and scrolls the layout manager to the first row with
 * that tag, counting mHeaderViewCount rows ahead of the data. The list held here is the same
 * object the caller passed, so its sorted order is what the adapter shows.
 */
package com.wb.base.view.index.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The A–Z bar beside a list. setmSourceDatas sorts the rows by their pinyin; touching a letter
 * scrolls the list to its first row and shows the letter in the pressed-hint view.
 */
public class IndexBar extends View {

    /**
     * Default letters, with "#" last to match the sort, which puts "#" rows after the lettered
     * ones.
     */
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final List<String> mIndexes = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends BaseIndexPinyinEntity> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private boolean mNeedRealIndex;
    private int mHeaderViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        // 12 scaled pixels turned into real pixels.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The full set is kept unless setmSourceDatas rebuilds it from the data.
        Collections.addAll(mIndexes, ALL);
    }

    public IndexBar setmPressedShowTextView(TextView view) {
        mPressedShowTextView = view;
        return this;
    }

    /** Only show the letters the data has. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Adapter rows before the first data row, added to a data index in getPositionOfTag.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** Sorts the rows (in place) by section letter and pinyin, and takes their letters. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinEntity> datas) {
        mSourceDatas = datas;
        if (datas != null) {
            // Rows tagged "#" sort after all others and the rest go by pinyin, so a "#" row
            // against an "A" row gives 1 and moves later.
            Collections.sort(datas, new Comparator<BaseIndexPinyinEntity>() {
                @Override
                public int compare(BaseIndexPinyinEntity a, BaseIndexPinyinEntity b) {
                    boolean ah = "#".equals(a.getBaseIndexTag());
                    boolean bh = "#".equals(b.getBaseIndexTag());
                    if (ah != bh) {
                        return ah ? 1 : -1;
                    }
                    return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
                }
            });
            // The flag is read only here, so changing it later has no effect until the data is set
            // again. On the sorted list the letters come out in order of first appearance: tags B,
            // B, D give [B, D]. An empty list leaves no letters, and then drawing and touch do
            // nothing.
            if (mNeedRealIndex) {
                mIndexes.clear();
                for (BaseIndexPinyinEntity e : datas) {
                    if (!mIndexes.contains(e.getBaseIndexTag())) {
                        mIndexes.add(e.getBaseIndexTag());
                    }
                }
            }
        }
        return this;
    }

    /** The list position of the first row of a letter, -1 when there is none. */
    public int getPositionOfTag(String tag) {
        if (mSourceDatas == null) {
            return -1;
        }
        // On the sorted list the first match is the section's first row. With 2 headers and the
        // first "C" at index 5, the result is 7.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i + mHeaderViewCount;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexes.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice: a height of 540 with no padding and 27 letters gives 20
        // pixels a cell.
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexes.size();
        for (int i = 0; i < mIndexes.size(); i++) {
            // Subtracting half of ascent plus descent moves the baseline so the glyph is centred
            // in its cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mIndexes.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexes.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexes.size();
                // With 20-pixel cells, y = 65 gives 3, which is "D".
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // A finger above or below the bar is clamped to the first or last letter instead
                // of indexing out of range.
                index = Math.max(0, Math.min(mIndexes.size() - 1, index));
                String tag = mIndexes.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                int position = getPositionOfTag(tag);
                // A letter with no rows still updates the hint, but the list does not move.
                if (position >= 0 && mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // Returning true on DOWN is what keeps the MOVE events coming to this view.
                return true;
            // UP, CANCEL and any other action hide the hint.
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }
}
