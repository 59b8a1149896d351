/*
 * Holds app-wide constants used across requests and screens. The server and image base addresses
 * are resolved once from JVM system properties when the class is first loaded, so changing a
 * property afterwards has no effect. The rest are action and type codes sent as strings or ints,
 * order status codes, and precompiled regular expressions for phone numbers and names.
 */
package com.quabeza.paopao.utils;

import java.util.regex.Pattern;

public class Constants {
    public static final String APP_ID = "wx0000000000000000";
    //服务器地址：系统属性 paopao.server（不是编译期常量，不会被内联）
    public static final String BASE_URL = System.getProperty("paopao.server", "http://203.0.113.15:16619");
    /**
     * Built from BASE_URL during class initialisation, so it must stay declared after BASE_URL;
     * that way BASE_URL is already set when this field is computed.
     */
    public static final String DOWNLOAD_URL = BASE_URL + "/uicp/qa/download/delivery";
    //图片地址：系统属性 paopao.image；只设置了 paopao.server 时为其下的 /rcs/
    public static final String BASE_IMAGE_URL = System.getProperty("paopao.image",
            System.getProperty("paopao.server") == null ? "http://203.0.113.15:16618/rcs/" : BASE_URL + "/rcs/");
    public static final String MY_CODE = "/uicp/qa/cusShareActi/show?";
    public static final String MOB_SMS = "000000";
    public static final String LOGIN_ACTION = "WECHAT_RESULT_LOGIN";
    public static final String PAY_ACTION = "WECHAT_RESULT_PAY";
    public static final String PORT_TYPE = "1";

    public static final String WECHAT_LOGIN = "1";
    public static final int PERSON_TYPE = 2;


    public static final String SOURCE_TYPE = "1";
    public static final int DATA_NEAR_BY_SHOPS = 1;

    public static final String TYPE_COMMENT_RUNNING = "0";
    public static final String TYPE_COMMENT_CATE = "1";
    //用户信息修改类型
    public static final String TYPE_UPDATE_NICKNAME = "1";
    public static final String TYPE_UPDATE_USERICON = "2";
    public static final String TYPE_UPDATE_PASSWORD = "3";
    public static final String TYPE_UPDATE_FORGET = "4";
    //任务类型
    //配送
    public static final String RUNTYPE_DELIVER = "0";
    //代取
    public static final String RUNTYPE_GET = "1";
    //代购
    public static final String RUNTYPE_BUY = "2";
    //排队
    public static final String RUNTYPE_LINE = "3";

    //订单中心状态
    public static final int STATUS_ALL = 0;
    public static final int STATUS_TO_BE_DETERMINED = 1;
    public static final int STATUS_UNDERWAY = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int ORDER_TAKE = 1;
    public static final int ORDER_RUN = 2;

    //正则表达式
    public static final Pattern pattern = Pattern.compile("^1(3[0-9]|4[579]|5[0-35-9]|6[6]|7[01345678]|8[0-9]|9[89])\\d{8}$");
    /**
     * Matches each run of characters that are not ASCII letters, digits or CJK ideographs in the
     * range U+4E00 to U+9FA5, so any find() hit means the text contains a disallowed character.
     */
    public static final Pattern name_pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]+");

}
