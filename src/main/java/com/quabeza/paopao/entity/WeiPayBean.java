package com.quabeza.paopao.entity;

import com.quabeza.paopao.bean.response.cate.WeChatSign;

/**
 * 微信支付参数（the older screens' name for WeChatSign）
 */
public class WeiPayBean extends WeChatSign {
}
