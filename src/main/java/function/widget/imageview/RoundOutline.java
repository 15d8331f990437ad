/*
 * Gives a view an outline that is either a rectangle with a fixed corner radius or a centred
 * circle. clip installs it and turns on clipping to the outline. The outline is recomputed from
 * the view's current size on each call.
 */
package function.widget.imageview;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Clips a view to a rounded rectangle, or to a circle when {@code radius} is negative. */
public class RoundOutline extends ViewOutlineProvider {

    private final float mRadius;

    public RoundOutline(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (mRadius < 0) {
            // The circle's diameter is the shorter side. For example, a 100×60 view gets the oval
            // (20, 0, 80, 60).
            int size = Math.min(w, h);
            outline.setOval((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        } else {
            outline.setRoundRect(0, 0, w, h, mRadius);
        }
    }

    public static void clip(View view, float radius) {
        view.setOutlineProvider(new RoundOutline(radius));
        view.setClipToOutline(true);
    }
}
