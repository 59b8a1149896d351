package com.quabeza.paopao.bean.response.common;

/**
 * 通用返回：data 为按 mtd 编码的 JSON 文本，用 DeCodeUtil.decode(data, mtd) 解出。
 */
public class DataResp {
    private int code;
    private String msg;
    private String mtd;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMtd() {
        return mtd;
    }

    public String getData() {
        return data;
    }
}
