/*
 * Holds the shop and runner of a finished order for the review screens, with every field kept as a
 * string.
 */
package com.quabeza.paopao.bean.response.personal.comment;

/**
 * What the review screens show of the order being reviewed; finishTime in ms.
 */
public class DetailsResp {
    /**
     * Both ids are strings here, unlike the int shopId of CommentResp, so an empty-or-null test
     * works the same way for shop and runner.
     */
    private String shopId;
    private String shopName;
    private String shopIcon;
    private String guardId;
    private String guardImage;
    private String realName;
    /**
     * finishTime is milliseconds held as text, so it needs Long.parseLong before formatting. For
     * example, "60000" is one minute after the epoch, and a null or empty value throws.
     */
    private String finishTime;
    private String type;
    private String lineLongTime;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getGuardId() {
        return guardId;
    }

    public String getGuardImage() {
        return guardImage;
    }

    public String getRealName() {
        return realName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getType() {
        return type;
    }

    public String getLineLongTime() {
        return lineLongTime;
    }
}
