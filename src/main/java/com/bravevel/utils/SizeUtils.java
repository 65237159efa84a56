/*
 * Formats byte counts for display.
 */
package com.bravevel.utils;

import java.util.Locale;

/**
 * 文件大小显示
 */
public class SizeUtils {

    /**
     * 字节数转为 B / K / M / G，保留一位小数
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G"};
        double value = size;
        int unit = -1;
        // Divides by 1024 until the value is below 1024 or the unit reaches G: 1536 gives 1.5K,
        // 1048576 gives 1.0M, and anything from 1024G up stays in G.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.1f%s", value, units[unit]);
    }
}
