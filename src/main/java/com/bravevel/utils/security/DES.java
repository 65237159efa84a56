/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, with ciphertext written
 * as uppercase hex. DESKeySpec takes the key string's bytes and uses their first 8 bytes. Both
 * directions build the same 8-byte IV from one literal, and that shared IV is what lets decrypt
 * invert encrypt. Any exception is printed and swallowed, and the input comes back unchanged, so a
 * return equal to the argument can mean failure.
 */
package com.bravevel.utils.security;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {
    public static final String ALGORITHM = "DES";

    public static String encrypt(String key, String data) {
        // A null input returns null instead of throwing.
        if (data == null)
            return null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());//根据密钥创建一个DESKeySpec类型的数据
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);//返回实现指定转换的 SecretKeyFactory 对象
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());//根据"IV"生成初始化参数
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] bytes = cipher.doFinal(data.getBytes());
            return toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so the caller gets the plaintext back as though it were
        // the result.
        return data;
    }

    public static String decrypt(String key, String data) {
        if (data == null)
            return null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            // The hex text is turned into bytes first, then fromHex decodes each pair of
            // characters into one ciphertext byte.
            return new String(cipher.doFinal(fromHex(data.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private static String toHex(byte[] arrb) {
        StringBuilder sb = new StringBuilder();
        int n2 = 0;
        while (arrb != null && n2 < arrb.length) {
            // Masking with 255 maps a negative byte into 0–255; -1 becomes "ff", and 10 becomes
            // "a", which the branch below pads to "0a".
            String string = Integer.toHexString(255 & arrb[n2]);
            if (string.length() == 1) {
                sb.append('0');
            }
            sb.append(string);
            ++n2;
        }
        // The uppercase output matches what fromHex accepts, since parseInt reads either case.
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    private static byte[] fromHex(byte[] arrb) {
        // An odd-length input throws here, and decrypt catches it and returns its argument
        // unchanged.
        if (arrb.length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        byte[] arrby = new byte[arrb.length / 2];
        int n2 = 0;
        while (n2 < arrb.length) {
            // Each two-character window is parsed in base 16, and the cast wraps it into a byte;
            // "FF" gives 255, which becomes (byte) -1.
            String string = new String(arrb, n2, 2);
            arrby[n2 / 2] = (byte) Integer.parseInt(string, 16);
            n2 += 2;
        }
        return arrby;
    }
}
