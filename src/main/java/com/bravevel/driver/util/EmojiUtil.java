/*
 * Flags text containing emoji by scanning each UTF-16 char against a fixed set of ranges and
 * single code points.
 */
package com.bravevel.driver.util;

import android.text.TextUtils;

/**
 * 表情符号检测
 */
public class EmojiUtil {

    /**
     * 含有表情符号（代理对字符或常见符号区的字符）时返回true
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char c) {
        // Any surrogate half counts, so every character outside the Basic Multilingual Plane is
        // flagged, emoji or not. The remaining checks are inclusive ranges and single code units.
        return Character.isSurrogate(c)
                || (c >= 0x2100 && c <= 0x27BF)   // 字母式符号、箭头、杂项符号、装饰符号
                || (c >= 0x2900 && c <= 0x2BFF)   // 补充箭头、杂项符号和箭头
                || (c >= 0xFE00 && c <= 0xFE0F)   // 变体选择符
                || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299
                || c == 0x00A9 || c == 0x00AE || c == 0x200D || c == 0x20E3;
    }
}
