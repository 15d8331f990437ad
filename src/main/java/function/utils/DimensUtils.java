/*
 * Converts dp to pixels and reads the screen width from a context's display metrics; dp2px gives
 * exactly the same result as dip2px.
 */
package function.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** dp to px conversions and the screen size. */
public class DimensUtils {

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5dp at density 3 gives 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
