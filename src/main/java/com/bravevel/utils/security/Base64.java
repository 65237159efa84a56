/*
 * Delegates to android.util.Base64. Encoding emits a single line with no line breaks; decoding
 * uses the default flags and throws IllegalArgumentException on malformed input.
 */
package com.bravevel.utils.security;

/**
 * Base64 编解码（标准字母表，不换行）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String b64) {
        return android.util.Base64.decode(b64, android.util.Base64.DEFAULT);
    }
}
