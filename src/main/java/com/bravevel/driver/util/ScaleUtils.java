/*
 * Converts dp to pixels using the screen density, rounding to nearest: 3dp at density 1.5 gives
 * 4.5 + 0.5 = 5.0, cast to 5.
 */
package com.bravevel.driver.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ScaleUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
