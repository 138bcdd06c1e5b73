package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DecimalUtils {

    //----- 统计 -----

    public static double add2(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.add(b2).doubleValue();
    }

    public static double subtract2(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply2(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Default divide, scale 5.
     */
    public static double divideDefaultScale(double value1, double value2) {
        return divide3(value1, value2, 5);
    }

    /**
     * Provides (relatively) accurate division operations that round off.
     * When an accurate floating point calculation is required, use BigDecimal.
     * Class operations.
     *
     * @param scale needs to be positive or 0
     */
    public static double divide3(double value1, double value2, int scale) {
        return divide2(value1, value2, scale, RoundingMode.HALF_UP);
    }

    /**
     * Provides (relatively) accurate division operations.
     * When an accurate floating point calculation is required, use BigDecimal.
     * Class operations.
     *
     * @param scale needs to be positive or 0
     */
    public static double divide2(double value1, double value2, int scale, RoundingMode roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.divide(b2, scale, roundingMode).doubleValue();
    }

    /**
     * Numeric round, half up.
     */
    public static double round(double value, int scale) {
        return round(value, scale, RoundingMode.HALF_UP);
    }

    /**
     * Numeric round.
     */
    public static double round(double value, int scale, RoundingMode roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = BigDecimal.valueOf(value);
        return b.setScale(scale, roundingMode).doubleValue();
    }

    /**
     * Numeric round, half up.
     */
    public static String round(String value, int scale) {
        return round(value, scale, RoundingMode.HALF_UP);
    }

    /**
     * Numeric round.
     */
    public static String round(String value, int scale, RoundingMode roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(value);
        BigDecimal b2 = b.setScale(scale, roundingMode);
        return b2.toString();
    }
}
