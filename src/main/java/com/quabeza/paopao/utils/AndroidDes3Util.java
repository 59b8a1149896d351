/*
 * Encrypts a UTF-8 string with 3DES into Base64 text, and reverses it. Key, IV and transformation
 * are read once from system properties when the class loads. Each call builds a fresh Cipher
 * through cipher(). Any failure, including null input or a bad key, comes out as
 * IllegalStateException.
 */
package com.quabeza.paopao.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加解密（mtd "1"）。密钥、向量和算法可由系统属性 paopao.des3.key / paopao.des3.iv /
 * paopao.des3.transformation 设置，服务端使用同一个类。
 */
public class AndroidDes3Util {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    // 24字节密钥
    private static final String KEY = System.getProperty("paopao.des3.key", "paopao-stand-in-3des-key");
    // 8字节向量
    private static final String IV = System.getProperty("paopao.des3.iv", "01234567");
    /**
     * An ECB transformation skips the IV; any other mode uses it.
     */
    private static final String TRANSFORMATION = System.getProperty("paopao.des3.transformation", "DESede/CBC/PKCS5Padding");

    /**
     * 加密
     *
     * @param plainText 明文
     * @return Base64编码的密文
     */
    public static String encode(String plainText) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(UTF_8));
            // NO_WRAP keeps the Base64 output on one line.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("3DES encode failed", e);
        }
    }

    /**
     * 解密
     *
     * @param encryptText Base64编码的密文
     * @return 明文
     */
    public static String decode(String encryptText) {
        try {
            // DEFAULT decoding also accepts Base64 text that contains line breaks.
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT));
            return new String(out, UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("3DES decode failed", e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // DESedeKeySpec uses the first 24 key bytes and throws when there are fewer.
        javax.crypto.SecretKey key = factory.generateSecret(new DESedeKeySpec(KEY.getBytes(UTF_8)));
        if (TRANSFORMATION.contains("/ECB/")) {
            cipher.init(mode, key);
        } else {
            // The IV must be 8 bytes long, or init throws.
            cipher.init(mode, key, new IvParameterSpec(IV.getBytes(UTF_8)));
        }
        return cipher;
    }
}
