/*
 * Unboxes wrapper values that may be null, returning a default instead; the overloads differ only
 * in which default they use.
 */
package com.bravevel.utils;

/**
 * 空值安全的类型转换：服务器返回的字段可能为 null
 */
public class TypeUtil {

    /**
     * null 返回 ""
     */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * null 返回 0
     */
    public static double getValue(Double value) {
        return value == null ? 0 : value;
    }

    /**
     * null 返回 defaultValue
     */
    public static int getValue(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * null 返回 0
     */
    public static long getLong(Long value) {
        return value == null ? 0 : value;
    }
}
