/*
 * Gives string-in, string-out helpers over MD5, Base64, AES, DES and Triple DES. These helpers
 * catch the exceptions that the underlying classes throw or log. The cipher helpers return null or
 * empty input unchanged, and most of them return the input on failure, so their result is never an
 * exception. The AES helpers fill in a default key when none is given. The DES helpers pass the
 * key through, and the Triple DES helpers use the fixed key in DES3. AES and DES results are hex
 * text, while Triple DES results go through Base64.encode.
 */
package com.bravevel.utils.security;

import android.text.TextUtils;

import com.bravevel.utils.Logger;

import java.security.MessageDigest;

public class EncryptionUtil {
    /**
     * 默认密钥
     */
    private static final String DEFAULT_KEY = "123456";

    static {
        // Assigned when the class loads, replacing any tag set earlier by another class, such as
        // DES3.
        Logger.logTag = "EncryptionUtil";
    }

    /**
     * Hashes the UTF-8 bytes of the input into a 16-byte digest and renders it as 32 uppercase hex
     * characters. Any exception, including a null input, leaves the result null.
     */
    public static String md5(final String strSrc) {
        char[] hexDigits = {'0', '1', '2', '3',
                '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        String encryptStr = null;
        try {
            byte[] bytes = strSrc.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            bytes = md.digest();

            char str[] = new char[bytes.length * 2];
            int k = 0;
            for (byte b : bytes) {
                // >>> binds tighter than &, and the byte is sign-extended to int first, so the
                // mask is what keeps the high nibble; b = -16 (0xF0) gives 'F' then '0'.
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            encryptStr = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptStr;
    }

    /**
     * @param src
     * @return
     * @Description: 将字符串用Base64加密
     */
    public static String base64Encode(String src) {
        if (src != null) {
            // The string is encoded with the platform default charset, while base64Decode always
            // reads the decoded bytes as UTF-8.
            String b64 = Base64.encode(src.getBytes());
            return b64;
        }
        return null;
    }

    /**
     * @param b64
     * @return
     * @Description: 将Base64字符串解码后转换为UTF-8字符串
     */
    public static String base64Decode(String b64) {
        String ret = null;
        // Null or empty input gives null, and so does a decode failure, which is logged.
        if (!TextUtils.isEmpty(b64)) {
            try {
                ret = new String(Base64.decode(b64), "utf-8");
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return ret;
    }

    /**
     * AES加密算法
     *
     * @param key
     * @param plainText 明文
     * @return
     */
    public static String aesEncrypt(String key, String plainText) {
        // ret starts as the plaintext, so empty input and a failed encryption both hand the
        // plaintext back.
        String ret = plainText;
        if (!TextUtils.isEmpty(plainText)) {
            // An empty key is replaced before AES.encrypt, so AES never sees an empty password
            // here.
            if (TextUtils.isEmpty(key)) {
                key = DEFAULT_KEY;
            }
            try {
                ret = AES.encrypt(key, plainText);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return ret;
    }


    /**
     * AES解密算法
     *
     * @param key
     * @param encryptText 密文
     * @return
     */
    public static String aesDecrypt(String key, String encryptText) {
        // As with encryption, a failed decrypt returns the ciphertext unchanged.
        String ret = encryptText;
        if (!TextUtils.isEmpty(encryptText)) {
            if (TextUtils.isEmpty(key)) {
                key = DEFAULT_KEY;
            }
            try {
                ret = AES.decrypt(key, encryptText);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return ret;
    }

    /**
     * 3DES加密算法
     *
     * @param plainText 明文
     * @return
     */
    public static String des3Encrypt(String plainText) {
        String ret = plainText;
        if (!TextUtils.isEmpty(plainText)) {
            // Uses the default-charset bytes and the fixed key inside DES3. No key parameter is
            // taken here.
            byte[] result = DES3.encrypt(plainText.getBytes());
            // This output is Base64 text rather than the hex produced by the AES and DES helpers,
            // so it must be read back with des3Decrypt.
            ret = Base64.encode(result);
        }
        return ret;
    }


    /**
     * 3DES解密算法
     *
     * @param encryptText 密文
     * @return
     */
    public static String des3Decrypt(String encryptText) {
        String ret = encryptText;
        if (!TextUtils.isEmpty(encryptText)) {
            byte[] result = null;
            try {
                // The catch covers Base64.decode. DES3.decrypt returns null instead of throwing,
                // and a null result leaves ret as the input.
                result = DES3.decrypt(Base64.decode(encryptText));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            if (result != null) {
                ret = new String(result);
            }
        }
        return ret;
    }

    /**
     * DES加密算法
     *
     * @param key
     * @param encryptText 明文
     * @return
     */
    public static String desEncrypt(String key, String encryptText) {
        String ret = encryptText;
        if (!TextUtils.isEmpty(encryptText)) {
            // The key is not defaulted here. A null key fails inside DES's try block, so the text
            // comes back unchanged.
            ret = DES.encrypt(key, encryptText);
        }
        return ret;
    }

    /**
     * DES解密算法
     *
     * @param key
     * @param encryptText 密文
     * @return
     */
    public static String desDecrypt(String key, String encryptText) {
        String ret = encryptText;
        if (!TextUtils.isEmpty(encryptText)) {
            // DES.decrypt also returns its input on any failure, so a bad key or malformed hex
            // yields the ciphertext itself.
            ret = DES.decrypt(key, encryptText);
        }
        return ret;
    }

}
