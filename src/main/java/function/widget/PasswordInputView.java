/*
 * A numeric password field drawn as six boxes with a dot in each box that has a digit. The edit
 * text still handles input, but onDraw paints only the boxes and dots and does not call super, so
 * typed digits, cursor and background never appear.
 */
package function.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit payment password field: six boxes, a dot in each box filled so far.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at six, so the dot count never exceeds the box count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setColor(Color.GRAY);
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box takes an equal share of the width, e.g. a width of 600 gives 100 px per box.
        float boxWidth = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            // Insetting by 1 px keeps each 2 px stroke inside the view and leaves a small gap
            // between neighbours.
            canvas.drawRect(new RectF(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1), mBorderPaint);
        }
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < filled; i++) {
            // Dots are centred in their boxes with a radius of an eighth of the smaller side, e.g.
            // 100 wide and 80 high gives 10 px.
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2, Math.min(boxWidth, height) / 8, mDotPaint);
        }
    }
}
