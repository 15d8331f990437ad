/*
 * Clips the normal image drawing to a rounded rectangle the size of the view, rebuilding the path
 * on each draw so size changes and new radii are followed.
 */
package com.wb.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView with rounded corners (8dp unless setRadius). */
public class RoundAngleImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 8dp converted to pixels: at density 2.0 it is 16px.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes pixels, not dp, and redraws at once.
     */
    public void setRadius(float radiusPx) {
        mRadius = radiusPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The canvas state is saved and restored around the clip so the clip does not limit later
        // drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
