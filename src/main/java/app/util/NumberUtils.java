/*
 * Formats whole numbers without a decimal part and rounds others half-up to two places, e.g. 3.0
 * gives "3" and 1.5 gives "1.50".
 */
package app.util;

public class NumberUtils {
    public static String formatDecimal(double number) {
        String result;
        if ((double) Math.round(number) - number == 0) {
            result = String.valueOf((long) number);
        } else {
            result = DecimalUtils.round(String.valueOf(number), 2);
        }
        return result;
    }
}
