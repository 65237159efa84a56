/*
 * Strips input down to allowed characters: digits and x or X for ID cards, ASCII letters and
 * digits for other card numbers. Both public methods share one loop.
 */
package com.bravevel.driver.util;

/**
 * 输入内容过滤
 */
public class FilterUtils {

    /**
     * 身份证号：只保留数字和X（大小写），最多18位
     */
    public static String filterIdCard(String source) {
        return filter(source, true);
    }

    /**
     * 证件号：只保留字母和数字
     */
    public static String filterCardNum(String source) {
        return filter(source, false);
    }

    private static String filter(String source, boolean idCard) {
        // Null input becomes an empty string, so callers never get null back.
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            boolean keep = idCard ? (c >= '0' && c <= '9') || c == 'x' || c == 'X'
                    : (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (keep) {
                sb.append(c);
            }
        }
        // The length is capped after filtering, so separators do not count. "12 34x" becomes
        // "1234x", and 20 kept characters are cut to the first 18. The other card filter has no
        // length limit.
        if (idCard && sb.length() > 18) {
            sb.setLength(18);
        }
        return sb.toString();
    }
}
