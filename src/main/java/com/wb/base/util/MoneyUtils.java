package com.wb.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amounts for display. Decimals past the second are dropped, never rounded up (round down):
 * 7.999 shows as 7.99.
 */
public class MoneyUtils {

    private static String format(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        // BigDecimal of the text avoids 0.29 being 0.28999… and showing as 0.28.
        return format.format(new BigDecimal(Double.toString(value)));
    }

    /** "¥" and two decimals, e.g. 7.5 gives "¥7.50". */
    public static String getDoubleMoneyRoundDown(double value) {
        return "¥" + format(value, "0.00");
    }

    /** Two decimals without the currency sign, e.g. 7.5 gives "7.50". */
    public static String getDoubleMoneyRoundDownWithOutSymbol(double value) {
        return format(value, "0.00");
    }

    /** Up to two decimals, trailing zeros left out, e.g. 7.50 gives "7.5" and 3.0 gives "3". */
    public static String getDoubleToRoundDown(double value) {
        return format(value, "0.##");
    }

    /** The whole part, e.g. 120.9 gives "120". */
    public static String getDoubleInt(double value) {
        return format(value, "0");
    }
}
