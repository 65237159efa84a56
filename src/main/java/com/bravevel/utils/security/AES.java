/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as uppercase hex text. The key
 * is not the password bytes themselves: generateKey seeds a SHA1PRNG SecureRandom with the
 * password and draws a 256-bit key from a KeyGenerator. encrypt runs generateKey, then
 * encryptBytes, then bytesToHex. decrypt runs the same chain in reverse: hexToBytes, then
 * generateKey, then decryptBytes. Decryption recovers the text only when generateKey returns the
 * same bytes for the same password as it did during encryption.
 */
package com.bravevel.utils.security;

import android.annotation.SuppressLint;
import android.os.Build;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 数据加密.
 */
public class AES {

    /**
     * Lookup table indexed by a nibble value from 0 to 15, giving the uppercase hex digit.
     */
    private static final String hexChars = "0123456789ABCDEF";
    /**
     * 明确指定伪随机数生成算法的最低触发版本
     */
    private static final int shaPrngMinSdk = 17;

    /**
     * 加密
     *
     * @param key 密钥
     * @param str 加密字符串
     * @return 返回加密后的字符串
     * @throws Exception
     */
    public static String encrypt(String key, String str) throws Exception {
        // Both the password and the text are turned into bytes with the platform default charset,
        // so decrypt must run under the same charset to get the original string back.
        byte[] enCodeFormat = generateKey(key.getBytes());
        byte[] content = str.getBytes();
        byte[] enCodeBytes = encryptBytes(enCodeFormat, content);
        return bytesToHex(enCodeBytes);
    }

    /**
     * 解密
     *
     * @param key         密钥
     * @param encryptText 解密字符串
     * @return 返回解密后的字符串
     * @throws Exception
     */
    public static String decrypt(String key, String encryptText) throws Exception {
        // Hex is decoded before the key is derived, so a malformed hex string fails before any
        // cipher work is done.
        byte[] encryptArr = hexToBytes(encryptText);
        byte[] enCodeFormat = generateKey(key.getBytes());
        byte[] content = decryptBytes(enCodeFormat, encryptArr);
        return new String(content);
    }

    /**
     * The password bytes are passed to setSeed before the generator produces any output, and
     * kgen.init(256, sr) then draws the key from that seeded source. The result is a 32-byte AES
     * key. From API 17 the "Crypto" provider is named explicitly; below that the default provider
     * supplies SHA1PRNG.
     */
    @SuppressLint("TrulyRandom")
    private static byte[] generateKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = Build.VERSION.SDK_INT >= shaPrngMinSdk ?
                SecureRandom.getInstance("SHA1PRNG", "Crypto") :
                SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        kgen.init(256, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    private static byte[] encryptBytes(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // Both encryptBytes and decryptBytes request the bare "AES" transformation, so they share
        // the provider's default mode and padding and stay compatible with each other.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    private static byte[] decryptBytes(byte[] raw, byte[] encrypted)
            throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }

    /**
     * string 转换为 16进制字符串
     *
     * @param s
     * @return
     */
    public static String stringToHex(String s) {
        return bytesToHex(s.getBytes());
    }

    /**
     * 16进制转换成为string类型字符串
     *
     * @param s
     * @return
     */
    public static String hexToString(String s) {
        return new String(hexToBytes(s));
    }

    /**
     * hex字符串转byte数组
     *
     * @param inHex 待转换的Hex字符串
     * @return 转换后的byte数组结果
     */
    public static byte[] hexToBytes(String inHex) {
        // Two characters make one byte, so with an odd length the final character is dropped; for
        // example, "0A1" gives the single byte 0x0A. Integer.valueOf("FF", 16) is 255, and
        // byteValue turns it into -1. A non-hex pair throws NumberFormatException.
        int len = inHex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(inHex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * bytes转换成hex
     *
     * @param bytes 转换的bytes
     * @return 返回的hex
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb;

        // A null input gives an empty string instead of an exception.
        if (bytes == null) {
            return "";
        }

        sb = new StringBuffer(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(sb, bytes[i]);
        }

        return sb.toString();
    }

    private static void appendHexByte(StringBuffer sb, byte b) {
        // A byte is sign-extended by >>, so the & 15 mask keeps only the high nibble; for b = -1
        // (0xFF) both lookups give 'F', producing "FF".
        sb.append(hexChars.charAt((b >> 4) & 15)).append(hexChars.charAt(b & 15));
    }

}
