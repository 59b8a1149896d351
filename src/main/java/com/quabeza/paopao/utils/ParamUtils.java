package com.quabeza.paopao.utils;

/**
 * 请求参数编码：返回值作为 data 参数，与 mtd 一起发送（同 RequestSigner.sign）。
 */
public class ParamUtils {

    public static String encode(String json, String mtd) {
        return DeCodeUtil.encode(json, mtd);
    }
}
