/*
 * A text view whose background shape comes from RoundShape. The shape is built from the view's
 * attributes, told about each size change and exposed for changes in code.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import function.widget.drawable.RoundShape;

/** A text on a RoundShape background. */
public class SuperShapeTextView extends AppCompatTextView {

    private final RoundShape mShape;

    public SuperShapeTextView(Context context) {
        this(context, null);
    }

    public SuperShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mShape.onSizeChanged();
    }

    /** The background shape, to change its colours in code. */
    public RoundShape getSuperManager() {
        // This returns the very instance the view uses rather than a copy.
        return mShape;
    }
}
