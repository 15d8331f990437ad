/*
 * Shows a price with its currency sign sized separately from the rest of the text.
 */
package function.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class SpannableStringUtils {

    /** Shows "¥" + price with the currency sign at {@code symbolSizeSp}. */
    public static void setMoneySpannable(TextView textView, int symbolSizeSp, String price) {
        SpannableString text = new SpannableString("¥" + (price == null ? "" : price));
        // The span covers index 0 to 1, the sign alone; the true flag makes the size
        // density-independent pixels rather than raw pixels.
        text.setSpan(new AbsoluteSizeSpan(symbolSizeSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}
