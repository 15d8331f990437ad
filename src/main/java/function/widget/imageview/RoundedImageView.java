/*
 * An image view cropped to fill and clipped to rounded corners, with the radius read from the
 * RoundShape attribute set.
 */
package function.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvetra.app_brand.R;

/** An image clipped to rounded corners (rv_cornerRadius, 5dp by default). */
public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundShape);
        // Without the attribute, 5 dp is converted to px with the display density.
        float radius = a.getDimension(R.styleable.RoundShape_rv_cornerRadius, 5 * getResources().getDisplayMetrics().density);
        a.recycle();
        // Clipping by outline cuts both the drawable and any background to the corners.
        RoundOutline.clip(this, radius);
    }
}
