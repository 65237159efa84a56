/*
 * Arithmetic on Double values done through BigDecimal, so results follow decimal arithmetic on
 * each value's printed form rather than binary floating point. Each operand is first turned into
 * text with Double.toString, the exact result is computed, and it is converted back to double.
 * Division and round take a scale and round half up. Null operands throw NullPointerException on
 * unboxing.
 */
package com.bravevel.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils
        implements Serializable
{
    private static final long serialVersionUID = -3345205828566485102L;
    private static final Integer SCALE_DEFAULT = Integer.valueOf(2);

    public static Double add2(Double paramDouble1, Double paramDouble2)
    {
        // The string form keeps 0.1 as exactly 0.1 instead of its binary expansion, so 0.1 + 0.2
        // gives 0.3 here rather than 0.30000000000000004.
        BigDecimal localBigDecimal1 = new BigDecimal(Double.toString(paramDouble1.doubleValue()));
        BigDecimal localBigDecimal2 = new BigDecimal(Double.toString(paramDouble2.doubleValue()));
        return Double.valueOf(localBigDecimal1.add(localBigDecimal2).doubleValue());
    }

    public static double subtract2(Double paramDouble1, Double paramDouble2)
    {
        BigDecimal localBigDecimal1 = new BigDecimal(Double.toString(paramDouble1.doubleValue()));
        BigDecimal localBigDecimal2 = new BigDecimal(Double.toString(paramDouble2.doubleValue()));
        return localBigDecimal1.subtract(localBigDecimal2).doubleValue();
    }

    public static Double multiply2(Double paramDouble1, Double paramDouble2)
    {
        BigDecimal localBigDecimal1 = new BigDecimal(Double.toString(paramDouble1.doubleValue()));
        BigDecimal localBigDecimal2 = new BigDecimal(Double.toString(paramDouble2.doubleValue()));
        return Double.valueOf(localBigDecimal1.multiply(localBigDecimal2).doubleValue());
    }

    public static Double divide2(Double paramDouble1, Double paramDouble2)
    {
        // Two decimal places: 10 / 3 gives 3.33.
        return divideWithScale(paramDouble1, paramDouble2, SCALE_DEFAULT);
    }

    public static Double divideWithScale(Double paramDouble1, Double paramDouble2, Integer paramInteger)
    {
        // A scale of 0 is allowed, and a zero divisor makes BigDecimal.divide throw
        // ArithmeticException.
        if (paramInteger.intValue() < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal localBigDecimal1 = new BigDecimal(Double.toString(paramDouble1.doubleValue()));
        BigDecimal localBigDecimal2 = new BigDecimal(Double.toString(paramDouble2.doubleValue()));
        return Double.valueOf(localBigDecimal1.divide(localBigDecimal2, paramInteger.intValue(), RoundingMode.HALF_UP).doubleValue());
    }

    public static double round(double paramDouble, int paramInt)
    {
        if (paramInt < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal localBigDecimal = new BigDecimal(Double.toString(paramDouble));
        // Dividing by 1 at the given scale does the rounding: round(2.345, 2) gives 2.35, because
        // 2.345 enters as exact decimal text.
        return localBigDecimal.divide(new BigDecimal("1"), paramInt, RoundingMode.HALF_UP).doubleValue();
    }
}
