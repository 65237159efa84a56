/*
 * Encrypts and decrypts raw byte arrays with Triple DES ("DESede"), using a key built from the
 * class's constant password. toKeyBytes pads or truncates that password to 24 bytes. On failure
 * both methods log the exception and return null, so callers must check for null.
 */
package com.bravevel.utils.security;

import com.bravevel.utils.Logger;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DES3 {
    static {
        // Runs once, when the class is loaded, and overwrites the shared static Logger.logTag that
        // other classes also assign.
        Logger.logTag = "DES3";
    }

    private static final String keyPassword = "DES3_KEY_PLACEHOLDER";
    /**
     * With no mode or padding named, the provider's defaults are used for both directions.
     */
    private static final String ALGORITHM = "DESede";

    public static byte[] encrypt(byte[] src) {
        byte[] encryptedData = null;
        try {
            SecretKey deskey = new SecretKeySpec(toKeyBytes(keyPassword), ALGORITHM);

            //加密
            Cipher c1 = Cipher.getInstance(ALGORITHM);
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            // If any step throws, encryptedData keeps its null value.
            encryptedData = c1.doFinal(src);

        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return encryptedData;
    }

    public static byte[] decrypt(byte[] encryptBytes) {
        byte[] decryptedData = null;
        try {
            SecretKey deskey = new SecretKeySpec(toKeyBytes(keyPassword), ALGORITHM);

            //解密
            Cipher c1 = Cipher.getInstance(ALGORITHM);
            c1.init(Cipher.DECRYPT_MODE, deskey);

            decryptedData = c1.doFinal(encryptBytes);

        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return decryptedData;
    }

    public static byte[] toKeyBytes(String keyPassword) throws UnsupportedEncodingException {
        // 24 bytes are three 8-byte DES keys. A shorter password is zero-padded, so a 10-byte
        // password leaves bytes 10–23 as 0, and a longer one is cut at 24 bytes.
        byte[] temp = new byte[24]; // 声明一个24位的字节数组，默认里面都是0
        byte[] key = keyPassword.getBytes("UTF-8");
        if (temp.length > key.length) // 如果key不够24位，则拷贝key数组整个长度的内容到temp数组中
        {
            System.arraycopy(key, 0, temp, 0, key.length);
        } else
        // 如果key不少于24位，则拷贝key数组前24个长度的内容到temp数组中
        {
            System.arraycopy(key, 0, temp, 0, temp.length);
        }

        return temp;
    }
}
