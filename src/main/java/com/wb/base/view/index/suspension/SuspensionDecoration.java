/*
 * Draws section titles for a RecyclerView whose data rows follow mHeaderViewCount header rows,
 * reading each row's tag from mDatas by adapter position minus that count. getItemOffsets leaves a
 * gap of mTitleHeight above every row that starts a section, onDraw paints the title into that
 * gap, and onDrawOver paints the first attached child's tag at the top padding, over the rows.
 * mDatas must be in the adapter's order, such as the list IndexBar sorted.
 */
package com.wb.base.view.index.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws the section letter above the first row of each section of an index-bar list (rows after
 * the header views), and keeps the current section's letter pinned at the top.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinEntity> mDatas;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPadding;
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinEntity> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // 28 and 16 density-independent pixels turned into real pixels.
        mTitleHeight = (int) (28 * density);
        mPadding = (int) (16 * density);
        mBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinEntity> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * Header rows (negative index), rows past the data and NO_POSITION (-1) all give null, so they
     * never get a title.
     */
    private String tagAt(int position) {
        int i = position - mHeaderViewCount;
        return mDatas == null || i < 0 || i >= mDatas.size() ? null : mDatas.get(i).getBaseIndexTag();
    }

    private boolean startsSection(int position) {
        String tag = tagAt(position);
        // The first data row always starts a section. A later row starts one only when its tag
        // differs from the row above. With one header, position 1 maps to index 0 and starts a
        // section.
        return tag != null && (position - mHeaderViewCount == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This gap must match the rows onDraw picks, or titles would overlap the rows.
        outRect.set(0, startsSection(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The top edge is set just above the child's top, inside the gap left by
                // getItemOffsets.
                drawTitle(c, parent, child.getTop() - mTitleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // When child 0 is a header, the tag is null and nothing is pinned.
        String tag = tagAt(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (tag != null) {
            // Drawn in onDrawOver, so it covers both the rows and the titles painted in onDraw.
            drawTitle(c, parent, parent.getPaddingTop(), tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBgPaint);
        // Centres the text vertically in the title band the same way IndexBar centres its letters.
        float y = top + mTitleHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        c.drawText(tag, parent.getPaddingLeft() + mPadding, y, mTextPaint);
    }
}
