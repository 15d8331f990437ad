/*
 * A linear layout whose background shape comes from RoundShape. The shape is built from the view's
 * attributes and told about each size change.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import function.widget.drawable.RoundShape;

/** A LinearLayout on a RoundShape background. */
public class SuperShapeLinearLayout extends LinearLayout {

    private final RoundShape mShape;

    public SuperShapeLinearLayout(Context context) {
        this(context, null);
    }

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shape is refreshed after the layout's own size handling, so it sees the new bounds.
        mShape.onSizeChanged();
    }
}
