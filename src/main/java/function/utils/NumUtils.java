package function.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic on numbers given as text. */
public class NumUtils {

    /** {@code dividend / divisor} rounded half-up to {@code scale} decimals, as plain text. */
    public static String div(String dividend, String divisor, int scale) {
        BigDecimal result = new BigDecimal(dividend.trim()).divide(new BigDecimal(divisor.trim()), scale, RoundingMode.HALF_UP);
        return result.toPlainString();
    }
}
