/*
 * Checks phone numbers against a fixed 11-digit pattern; null or empty input returns false without
 * running the regex.
 */
package com.bravevel.driver.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegUtils {

    /**
     * 11位手机号：1开头，第二位3-9
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_NUMBER.matcher(phone).matches();
    }
}
