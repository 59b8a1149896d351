/*
 * Both methods give the same result as DeCodeUtil.encode(json, mtd); signPostData simply calls
 * sign.
 */
package com.quabeza.paopao.utils;

/**
 * 请求参数编码：返回值作为 data 参数，与 mtd 一起发送（同 DeCodeUtil.encode）。
 */
public class RequestSigner {

    public static String sign(String json, String mtd) {
        return DeCodeUtil.encode(json, mtd);
    }

    public static String signPostData(String json, String mtd) {
        return sign(json, mtd);
    }
}
