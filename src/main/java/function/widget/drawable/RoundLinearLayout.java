/*
 * A LinearLayout whose background comes from a RoundShape built from its attributes.
 */
package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout on a rounded RoundShape background. */
public class RoundLinearLayout extends LinearLayout {

    private final RoundShape mShape;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes a half-height radius once the new height is known.
        mShape.onSizeChanged();
    }
}
