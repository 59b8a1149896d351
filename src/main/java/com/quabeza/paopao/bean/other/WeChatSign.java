package com.quabeza.paopao.bean.other;

/**
 * WeChat re-pay answer, plain JSON: {"code","data":{pay parameters}}.
 */
public class WeChatSign {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** The pay parameters, as bean.response.cate.WeChatSign holds them. */
    public static class DataBean extends com.quabeza.paopao.bean.response.cate.WeChatSign {
    }
}
