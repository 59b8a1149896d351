/*
 * Converts text to and from encoded forms chosen by a string method code: pass-through, Base64, or
 * delegation to AndroidDes3Util.
 */
package com.quabeza.paopao.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 解码工具类
 */

public class DeCodeUtil {

    //普通加密
    public static final String MTD_NORMAL = "11";
    //BASE64加密
    public static final String MTD_NORMAL_BASE64 = "12";
    //JSON普通加密
    public static final String MTD_JSON_NORMAL = "21";
    //JSON BASE64加密
    public static final String MTD_JSON_BASE64 = "22";
    //JSON DES3加密
    public static final String MTD_JSON_3DES = "1";

    /**
     * 加密
     *
     * @param plainText 需要加密的内容
     * @param mtd       选择使用的工具
     * @return 加密结果
     */
    public static String encode(String plainText, String mtd) {
        String encode = "";
        // Only codes 22 and 1 are encoded; every other code, including the plain ones, returns an
        // empty string. A null mtd throws NullPointerException from the string switch.
        switch (mtd) {
            case MTD_JSON_BASE64:
                byte[] data = plainText.getBytes();
                // The DEFAULT flag inserts line breaks in long output, which Base64.decode with
                // DEFAULT accepts.
                encode = Base64.encodeToString(data, Base64.DEFAULT);
                break;

            case MTD_JSON_3DES:
                encode = AndroidDes3Util.encode(plainText);
                break;

        }
        return encode;
    }


    /**
     * 解密
     *
     * @param encode 加密内容
     * @param mtd    选择使用的解密工具
     * @return 解密的结果
     */
    public static String decode(String encode, String mtd) {
        String plainText = "";
        // Unknown codes match no case and return an empty string.
        switch (mtd) {
            case MTD_JSON_NORMAL:
            case MTD_NORMAL:
                // 未加密，原样返回
                plainText = encode;
                break;
            case MTD_JSON_BASE64:
            case MTD_NORMAL_BASE64:
                byte[] decode = Base64.decode(encode, Base64.DEFAULT);
                try {
                    // Decoded bytes are read as UTF-8; if that conversion fails, the result stays
                    // an empty string.
                    plainText = new String(decode, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            case MTD_JSON_3DES:
                plainText = AndroidDes3Util.decode(encode);
                break;
        }

        return plainText;
    }
}
