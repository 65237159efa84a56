/*
 * Checks that the whole string is 1, then a digit from 3 to 9, then nine more digits; null or
 * empty gives false.
 */
package com.bravevel.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegUtil {

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && PHONE_NUMBER.matcher(number).matches();
    }
}
