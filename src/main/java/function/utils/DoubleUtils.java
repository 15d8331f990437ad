package function.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {

    /** The value rounded half-up to one decimal. */
    public static double formatDouble1(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
