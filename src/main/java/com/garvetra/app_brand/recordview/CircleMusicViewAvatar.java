/*
 * Draws the image as usual, but clipped to the largest circle centred in the view. The clip path
 * is rebuilt on every draw, so it follows size changes.
 */
package com.garvetra.app_brand.recordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The round avatar of a short video's author, drawn clipped to a circle like a record.
 */
public class CircleMusicViewAvatar extends AppCompatImageView {
    private final Path clip = new Path();

    public CircleMusicViewAvatar(Context context) {
        super(context);
    }

    public CircleMusicViewAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleMusicViewAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first: without it each draw would add another circle to the same path.
        clip.reset();
        // Radius is half the shorter side; a 100 by 60 view gets a circle of radius 30 centred at
        // 50, 30.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
