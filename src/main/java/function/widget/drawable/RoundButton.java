/*
 * A button whose background comes from a RoundShape built from its attributes.
 */
package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button on a rounded RoundShape background. */
public class RoundButton extends AppCompatButton {

    private final RoundShape mShape;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShape = new RoundShape(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded after super so a half-height (pill) radius can be recomputed for the new
        // height.
        mShape.onSizeChanged();
    }
}
