/*
 * An editable text field whose background shape comes from RoundShape. The shape is built from the
 * view's attributes and told about each size change.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import function.widget.drawable.RoundShape;

/** An EditText on a RoundShape background. */
public class SuperShapeEditText extends AppCompatEditText {

    private final RoundShape mShape;

    public SuperShapeEditText(Context context) {
        this(context, null);
    }

    public SuperShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shape is refreshed after the view's own size handling, once the new width and height
        // are in place.
        mShape.onSizeChanged();
    }
}
