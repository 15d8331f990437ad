/*
 * A ConstraintLayout whose background comes from a RoundShape built from its attributes.
 */
package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout on a rounded RoundShape background. */
public class RoundConstraintLayout extends ConstraintLayout {

    private final RoundShape mShape;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets a half-height radius follow the new height; shapes with a fixed radius ignore this
        // call.
        mShape.onSizeChanged();
    }
}
