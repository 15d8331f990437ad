package function.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A control drawn from placeholder art (res/drawable/ph_*.xml): its word, the content description,
 * is written across the image (white on a dark halo, shrunk to the control's width), so a plain
 * coloured disc tells what it does. It stays an image view for the code that binds it.
 */
public class WordImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setFakeBoldText(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null || word.length() == 0) {
            return;
        }
        String text = word.toString();
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        float room = width - 4 * getResources().getDisplayMetrics().density;
        if (mPaint.measureText(text) > room) {
            mPaint.setTextSize(mPaint.getTextSize() * room / mPaint.measureText(text));
        }
        canvas.drawText(text, left + width / 2f, top + (getHeight() - top - getPaddingBottom() - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
    }
}
