/*
 * An image view cropped to fill and clipped to a centred circle through RoundOutline.
 */
package function.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to a circle. */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        // A negative radius makes RoundOutline draw an oval, not a rounded rectangle.
        RoundOutline.clip(this, -1);
    }
}
