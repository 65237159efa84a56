/*
 * Turns numbers into display strings with DecimalFormat. Zero and null short-circuit to fixed
 * strings. formatNumberString parses text first and falls back to zero on empty or unparseable
 * input. The two- and one-decimal paths first round half up through MathUtils.round, then format
 * in formatWithPattern, which rounds toward negative infinity.
 */
package com.bravevel.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    private static final String TWO_DECIMAL_PATTERN = "#0.00";
    private static final String ONE_DECIMAL_PATTERN = "#0.0";
    private static final String INTEGER_PATTERN = "#";

    public static String formatPrice(Double value) {
        return formatDecimal(value, true);
    }

    /**
     * 格式化double类型的值，如果是小数，则保留两位
     */
    public static String formatDecimal(Double value, boolean withDecimal) {
        // The null check must come first, because value == 0 unboxes and would throw on null.
        if (value == null || value == 0) {
            return withDecimal ? "0.00" : "0";
        } else {
            // With decimals there are always two places, using DecimalFormat's default half-even
            // rounding, so 2.5 gives 2.50. Without decimals trailing zeros are dropped: 2.50 gives
            // 2.5 and 3.0 gives 3.
            return withDecimal ? new DecimalFormat("0.00").format(value) : new DecimalFormat("#.##").format(value);
        }
    }

    public static String formatFloat(Float value) {
        if (value == null || value == 0) {
            return "0";
        } else {
            return new DecimalFormat("#.##").format(value);
        }
    }

    public static String formatNumberString(String value, boolean withDecimal) {
        try {
            if (!TextUtils.isEmpty(value)) {
                return formatDecimal(Double.valueOf(value), withDecimal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on empty text and on any parse failure, such as "abc".
        return withDecimal ? "0.00" : "0";
    }

    public static String formatRoundedTwoDecimals(double value) {
        if (value == 0) {
            return "0.00";
        } else {
            return formatTwoDecimals(MathUtils.round(value, 2));
        }
    }

    public static String formatTwoDecimals(double value) {
        if (value == 0) {
            return "0.00";
        } else {
            return formatWithPattern(value, TWO_DECIMAL_PATTERN);
        }
    }

    public static String formatRoundedOneDecimal(double value) {
        // Zero comes back with two places, while non-zero values come back with one.
        if (value == 0) {
            return "0.00";
        } else {
            return formatOneDecimal(MathUtils.round(value, 1));
        }
    }

    public static String formatOneDecimal(double value) {
        if (value == 0) return "0.0";
        return formatWithPattern(value, ONE_DECIMAL_PATTERN);
    }

    public static String formatWithPattern(double value, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // FLOOR rounds toward negative infinity: 1.239 gives 1.23 and -1.231 gives -1.24.
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // For zero the pattern is swapped for "#", so zero prints as 0 with no decimals.
        if (value == 0) {
            decimalFormat = new DecimalFormat(INTEGER_PATTERN);
            decimalFormat.format(value);
        }
        return decimalFormat.format(value);
    }
}
