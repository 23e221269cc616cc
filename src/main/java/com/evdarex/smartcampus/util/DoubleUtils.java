/*
 * Each operation turns both doubles into BigDecimal, computes exactly and converts back, so
 * mul(0.1, 3) comes out as 0.3 instead of 0.30000000000000004.
 */
package com.evdarex.smartcampus.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles (through BigDecimal of their text).
 */
public class DoubleUtils {
    private static final int DIV_SCALE = 10;

    private static BigDecimal big(double v) {
        // Going through the shortest decimal text keeps 0.1 as 0.1 rather than its full binary
        // expansion.
        return new BigDecimal(Double.toString(v));
    }

    public static double mul(double a, double b) {
        return big(a).multiply(big(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return big(a).subtract(big(b)).doubleValue();
    }

    public static String subToString(double a, double b) {
        return formatDoubleToString(sub(a, b));
    }

    public static double div(double a, double b) {
        // Rounds to ten decimals, half up, e.g. div(1, 3) gives 0.3333333333; b = 0 throws
        // ArithmeticException.
        return big(a).divide(big(b), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static String divToString(double a, double b) {
        return formatDoubleToString(div(a, b));
    }

    /** Rounds half up to scale decimals. */
    public static double round(double v, int scale) {
        return big(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Plain text without trailing zeros: 12.50 ⇒ "12.5", 15.0 ⇒ "15". */
    public static String formatDoubleToString(double v) {
        BigDecimal d = big(v).stripTrailingZeros();
        // A negative scale after stripping, such as 1.5E+3 from 1500.0, is reset to 0 so the text
        // reads "1500".
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }
}
