/*
 * An image cell that, once setMoreNum gives it a positive count, draws a translucent dark layer
 * over its image and then centred white "+N" text on top.
 */
package function.widget.ninegridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A grid cell; the last shown cell of a fuller list carries "+N" for the images left out. */
public class NineGridViewWrapper extends AppCompatImageView {

    private int moreNum;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 35 scaled units halved, so 17.5 sp in pixels; e.g. 52.5 px at scaledDensity 3.
        textPaint.setTextSize(35 * getResources().getDisplayMetrics().scaledDensity / 2);
    }

    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
        // Redraws so the overlay appears or changes right away.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (moreNum > 0) {
            canvas.drawColor(0x88000000);
            // Puts the text's vertical centre on the view's centre. ascent is negative, so
            // subtracting half of ascent + descent moves the baseline below the middle.
            float baseY = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText("+" + moreNum, getWidth() / 2f, baseY, textPaint);
        }
    }
}
