/*
 * Turns escapes made of the "0xu" marker and four hex digits back into characters, scanning left
 * to right and copying everything else unchanged.
 */
package com.bravevel.driver.util;

/**
 * Unicode转义还原
 */
public class UnicodeUtils {

    private static final String PREFIX = "0xu";

    /**
     * 把"0xu"加4位十六进制的转义（调用方把"\\u"换成了"0xu"）还原为字符，其余内容原样保留，
     * 例如"0xu4e2d0xu6587路" -> "中文路"
     */
    public static String decodeUnicode(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < source.length()) {
            // end is the index just past the four hex digits; a marker too close to the end of the
            // string is copied as plain text.
            int end = i + PREFIX.length() + 4;
            if (source.startsWith(PREFIX, i) && end <= source.length()) {
                try {
                    // Exactly four digits are read, so the value fits in a char. Text such as
                    // "0xuzzzz" fails to parse, so only its '0' is copied and the scan continues
                    // from the next character.
                    sb.append((char) Integer.parseInt(source.substring(i + PREFIX.length(), end), 16));
                    i = end;
                    continue;
                } catch (NumberFormatException e) {
                    // 不是合法的十六进制，按原文保留
                }
            }
            sb.append(source.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
