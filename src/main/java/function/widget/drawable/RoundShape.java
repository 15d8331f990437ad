/*
 * Builds a GradientDrawable background for a host view from the RoundShape attributes: fill
 * colour, stroke colour and width, corner radius, and a flag for a radius of half the height.
 * apply writes the fields into the drawable and installs it, or only redraws when it is already
 * the background. The host views call onSizeChanged so a pill radius tracks their height.
 */
package function.widget.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.garvetra.app_brand.R;

/**
 * The rounded background of the round / super-shape views, from the RoundShape attributes
 * (fill, stroke, corner radius, or half the height for a pill).
 */
public class RoundShape {

    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mCornerRadius;
    private boolean mRadiusHalfHeight;

    public RoundShape(View view, Context context, AttributeSet attrs) {
        mView = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundShape);
        // The background is replaced only when at least one RoundShape attribute is set, so an
        // unstyled view keeps its own background.
        boolean styled = a.getIndexCount() > 0;
        mSolidColor = a.getColor(R.styleable.RoundShape_rv_backgroundColor, 0);
        mStrokeColor = a.getColor(R.styleable.RoundShape_rv_strokeColor, 0);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RoundShape_rv_strokeWidth, 0);
        mCornerRadius = a.getDimension(R.styleable.RoundShape_rv_cornerRadius, 0);
        mRadiusHalfHeight = a.getBoolean(R.styleable.RoundShape_rv_isRadiusHalfHeight, false);
        a.recycle();
        if (styled) {
            apply();
        }
    }

    public RoundShape setStrokeColor(int color) {
        mStrokeColor = color;
        // A stroke colour with no width gets 1 dp, rounded to whole px and at least 1 px, so the
        // stroke shows.
        if (mStrokeWidth == 0) {
            mStrokeWidth = Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
        }
        apply();
        return this;
    }

    /** Re-applies the shape (e.g. after a size change for a half-height radius). */
    public void apply() {
        mDrawable.setColor(mSolidColor);
        mDrawable.setStroke(mStrokeWidth, mStrokeColor);
        // Half the height applies only once the view has a height, for example 40 px gives a
        // radius of 20. Before layout the plain corner radius is used.
        float radius = mRadiusHalfHeight && mView.getHeight() > 0 ? mView.getHeight() / 2f : mCornerRadius;
        mDrawable.setCornerRadius(radius);
        Drawable current = mView.getBackground();
        // The first apply installs the drawable. Later calls change it in place and only
        // invalidate; if another background was set in between, the shape is installed again.
        if (current != mDrawable) {
            mView.setBackground(mDrawable);
        } else {
            mView.invalidate();
        }
    }

    public void onSizeChanged() {
        // Only the half-height radius depends on size.
        if (mRadiusHalfHeight) {
            apply();
        }
    }
}
