package function.utils;

public class NumberUtil {

    /** The text as an int, decimals cut off ("12.7" gives 12); 0 when it is not a number. */
    public static int stringToInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
