/*
 * Process-wide volatile flag, set by one caller and read by another, marking that the profile page
 * needs reloading.
 */
package com.bravevel.driver.util;

/**
 * 标记“我的”页面有待刷新的数据
 */
public class RefreshUtil {

    private static volatile boolean refreshing;

    public static boolean isRefreshing() {
        return refreshing;
    }

    public static void setRefreshing(boolean refresh) {
        refreshing = refresh;
    }
}
