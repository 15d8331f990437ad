package function.widget.pickerview.utils;

import android.view.Gravity;

import com.garvetra.app_brand.R;

public class PickerViewAnimateUtil {

    /** Slide from/to the bottom for a bottom picker, fade otherwise. */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        if (gravity == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
        }
        return isInAnimation ? R.anim.pickerview_fade_in : R.anim.pickerview_fade_out;
    }
}
