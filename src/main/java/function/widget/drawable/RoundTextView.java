/*
 * A text view whose background comes from a RoundShape built from its attributes.
 */
package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text on a rounded RoundShape background. */
public class RoundTextView extends AppCompatTextView {

    private final RoundShape mShape;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called after super so the shape can reread the new height for a half-height radius.
        mShape.onSizeChanged();
    }
}
